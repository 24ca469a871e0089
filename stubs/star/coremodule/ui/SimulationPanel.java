/* Stand-in for the host application (see README): not the plug-in's code. */
package star.coremodule.ui;

import javax.swing.JPanel;

import star.coremodule.SimulationProcessObject;

public class SimulationPanel extends JPanel {
  public void update(SimulationProcessObject simDataObj) {
  }

  public void onApply() {
  }
}
