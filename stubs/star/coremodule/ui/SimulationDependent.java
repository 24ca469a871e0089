/* Stand-in for the host application (see README): not the plug-in's code. */
package star.coremodule.ui;

import star.common.Simulation;

public interface SimulationDependent {
  void update(Simulation sim);
}
