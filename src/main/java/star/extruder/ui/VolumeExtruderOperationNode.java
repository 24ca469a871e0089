/*
 * Shows a volume extruder mesh operation as a node whose manipulation menu lists execute,
 * input-part repair and customize.
 */
package star.extruder.ui;

import java.beans.IntrospectionException;
import java.util.LinkedList;
import java.util.List;

import org.openide.util.actions.SystemAction;

import star.coremodule.actions.SimulationCustomizeAction;
import star.extruder.VolumeExtruderOperation;
import star.meshing.actions.ExecuteMeshOperationAction;
import star.meshing.actions.StartMeshOperationInputPartsRepairAction;
import star.meshing.ui.MeshOperationNode;

public class VolumeExtruderOperationNode extends MeshOperationNode {

  public VolumeExtruderOperationNode(VolumeExtruderOperation op) throws IntrospectionException {
    super(op);
  }

  @Override
  @SuppressWarnings({"rawtypes", "unchecked"})
  protected List<SystemAction> getManipulationActions() {
    // List order is menu order; the null entry becomes a separator before customize. The raw
    // LinkedList is why the unchecked warnings are suppressed.
    List<SystemAction> acts = new LinkedList();
    acts.add(SystemAction.get(ExecuteMeshOperationAction.class));
    acts.add(SystemAction.get(StartMeshOperationInputPartsRepairAction.class));
    acts.add(null);
    acts.add(SystemAction.get(SimulationCustomizeAction.class));
    return acts;
  }
}
