/* Stand-in for the host application (see README): not the plug-in's code. */
package star.coremodule.actions;

import java.io.IOException;

import org.openide.nodes.Node;

import star.base.neo.NeoException;

/** Creates the first of the selected node's new types. */
public class NewObjectAction extends ActiveSimulationAction {
  @Override
  public void performAction() {
    for (Node n : getSelectedNodes()) {
      try {
        n.getNewTypes()[0].create();
      } catch (IOException e) {
        throw new NeoException(e);
      }
    }
  }
}
