/* Stand-in for the host application (see README): not the plug-in's code. */
package star.meshing.ui;

import java.util.ArrayList;
import java.util.List;

import org.openide.util.actions.SystemAction;

import star.base.neo.ui.ClientServerObjectNode;
import star.coremodule.actions.SimulationCustomizeAction;
import star.meshing.MeshOperation;
import star.meshing.actions.ExecuteMeshOperationAction;

/** A mesh operation's node; its menu is its manipulation actions. */
public class MeshOperationNode extends ClientServerObjectNode {
  public MeshOperationNode(MeshOperation op) {
    super(op);
  }

  protected List<SystemAction> getManipulationActions() {
    List<SystemAction> acts = new ArrayList<>();
    acts.add(SystemAction.get(ExecuteMeshOperationAction.class));
    acts.add(SystemAction.get(SimulationCustomizeAction.class));
    return acts;
  }

  @Override
  protected SystemAction[] createActions() {
    return getManipulationActions().toArray(new SystemAction[0]);
  }
}
