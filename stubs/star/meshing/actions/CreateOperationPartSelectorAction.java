/* Stand-in for the host application (see README): not the plug-in's code. */
package star.meshing.actions;

import java.util.ArrayList;
import java.util.Collection;

import star.common.GeometryObject;
import star.coremodule.StarBeanNode;
import star.coremodule.actions.ActiveSimulationAction;
import star.meshing.MeshOperationManager;
import star.meshing.ui.CreateOperationPartSelectorDialog;

/** Shows a create-operation dialog for the mesh operation manager and the selected parts. */
public abstract class CreateOperationPartSelectorAction extends ActiveSimulationAction {
  protected MeshOperationManager _manager;
  protected Collection<GeometryObject> _rightClickedParts;

  protected abstract CreateOperationPartSelectorDialog createDialogSpecific();

  @Override
  public void performAction() {
    _manager = getSimulationProcessObject().getSimulation().get(MeshOperationManager.class);
    _rightClickedParts = new ArrayList<>();
    for (org.openide.nodes.Node n : getSelectedNodes()) {
      if (((StarBeanNode) n).getBean() instanceof GeometryObject) {
        _rightClickedParts.add((GeometryObject) ((StarBeanNode) n).getBean());
      }
    }
    createDialogSpecific().showDialog(getSimulationProcessObject());
  }
}
