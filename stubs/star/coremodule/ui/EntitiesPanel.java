/* Stand-in for the host application (see README): not the plug-in's code. */
package star.coremodule.ui;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JPanel;

import star.coremodule.SimulationProcessObject;

/** A transfer selector of simulation objects, for the active simulation. */
public class EntitiesPanel extends JPanel {
  protected TransferSelector _selector;
  protected SimulationProcessObject _simDataObj = SimulationProcessObject.getActive();

  public EntitiesPanel(TransferSelector selector) {
    super(new BorderLayout());
    _selector = selector;
    add(selector, BorderLayout.CENTER);
  }

  public void setSelectedItems(Vector<?> items) {
    _selector.setSelectedItems(items);
  }
}
