/* Stand-in for the host application (see README): not the plug-in's code. */
package star.coremodule.actions;

import org.openide.nodes.Node;

import star.coremodule.StarBeanNode;
import star.locale.annotation.StarAction;

@StarAction(display = "Refresh")
public class RefreshAction extends ActiveSimulationAction {
  @Override
  public void performAction() {
    for (Node n : getSelectedNodes()) {
      ((StarBeanNode) n).updateChildrenNodes();
    }
  }
}
