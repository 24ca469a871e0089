/* Stand-in for the host application (see README): not the plug-in's code. */
package star.coremodule;

import star.common.Simulation;
import star.coremodule.ui.SimulationView;

/** The root node of a simulation's tree; it holds the view. */
public class SimulationProcessNode extends StarBeanNode {
  private final SimulationView _view = new SimulationView(this);

  public SimulationProcessNode(Simulation sim) {
    super(sim);
  }

  @Override
  public SimulationView getSimulationView() {
    return _view;
  }
}
