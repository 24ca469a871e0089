/* Stand-in for the host application (see README): not the plug-in's code. */
package star.meshing;

import star.base.neo.ClientServerObjectKey;
import star.common.GeometryObjectGroup;
import star.common.SimulationObject;

/**
 * A mesh operation on its input parts. The server counts its runs in "ExecutionCount" and its
 * input-part repairs in "RepairCount".
 */
public class MeshOperation extends SimulationObject {
  public MeshOperation(ClientServerObjectKey key) {
    super(key);
  }

  public GeometryObjectGroup getInputGeometryObjects() {
    return (GeometryObjectGroup) getClientServerObject("InputParts");
  }

  public void execute() {
    execute("ExecuteMeshOperation");
  }

  public void startInputPartsRepair() {
    execute("RepairInputParts");
  }
}
