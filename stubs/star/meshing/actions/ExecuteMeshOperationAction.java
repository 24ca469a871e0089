/* Stand-in for the host application (see README): not the plug-in's code. */
package star.meshing.actions;

import star.coremodule.actions.ActiveSimulationAction;
import star.locale.annotation.StarAction;
import star.meshing.MeshOperation;

@StarAction(display = "Execute")
public class ExecuteMeshOperationAction extends ActiveSimulationAction {
  @Override
  public void performAction() {
    ((MeshOperation) lookupObject(MeshOperation.class)).execute();
  }
}
