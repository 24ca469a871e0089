/* Stand-in for the host application (see README): not the plug-in's code. */
package star.meshing.ui;

import star.meshing.OutputPartsMeshOperation;

public class OutputPartsMeshOperationNode extends MeshOperationNode {
  public OutputPartsMeshOperationNode(OutputPartsMeshOperation op) {
    super(op);
  }
}
