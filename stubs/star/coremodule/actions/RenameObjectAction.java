/* Stand-in for the host application (see README): not the plug-in's code. */
package star.coremodule.actions;

import javax.swing.JOptionPane;

import org.openide.nodes.Node;

import star.locale.annotation.StarAction;

@StarAction(display = "Rename...")
public class RenameObjectAction extends ActiveSimulationAction {
  @Override
  public void performAction() {
    for (Node n : getSelectedNodes()) {
      String name = JOptionPane.showInputDialog(null, "New name", n.getDisplayName());
      if (name != null && n.canRename()) {
        n.setName(name);
      }
    }
  }
}
