/* Stand-in for the host application (see README): not the plug-in's code. */
package star.meshing;

import star.base.neo.ClientServerObjectKey;
import star.common.GeometryPartGroup;

public class OutputPartsMeshOperation extends MeshOperation {
  public OutputPartsMeshOperation(ClientServerObjectKey key) {
    super(key);
  }

  public GeometryPartGroup getOutputParts() {
    return (GeometryPartGroup) getClientServerObject("OutputParts");
  }
}
