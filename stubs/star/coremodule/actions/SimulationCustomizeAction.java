/* Stand-in for the host application (see README): not the plug-in's code. */
package star.coremodule.actions;

import javax.swing.JDialog;

import org.openide.explorer.propertysheet.PropertySheet;
import org.openide.nodes.Node;

import star.locale.annotation.StarAction;

/** Shows the selected node's property sheet. */
@StarAction(display = "Properties")
public class SimulationCustomizeAction extends ActiveSimulationAction {
  @Override
  public void performAction() {
    for (Node n : getSelectedNodes()) {
      PropertySheet sheet = new PropertySheet();
      sheet.setNodes(new Node[] {n});
      JDialog d = new JDialog((java.awt.Frame) null, n.getDisplayName() + " - Properties", false);
      d.add(sheet);
      d.setSize(420, 360);
      d.setVisible(true);
    }
  }
}
