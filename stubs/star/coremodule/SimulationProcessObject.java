/* Stand-in for the host application (see README): not the plug-in's code. */
package star.coremodule;

import star.common.Simulation;

/** An open simulation with its tree; the last one made is the active one. */
public class SimulationProcessObject {
  private static SimulationProcessObject _active;
  private final Simulation _simulation;
  private final SimulationProcessNode _node;

  public SimulationProcessObject(Simulation simulation) {
    _simulation = simulation;
    _node = new SimulationProcessNode(simulation);
    _active = this;
  }

  public static SimulationProcessObject getActive() {
    return _active;
  }

  public Simulation getSimulation() {
    return _simulation;
  }

  public SimulationProcessNode getSimulationProcessNode() {
    return _node;
  }
}
