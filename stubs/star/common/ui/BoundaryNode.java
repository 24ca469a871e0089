/* Stand-in for the host application (see README): not the plug-in's code. */
package star.common.ui;

import star.base.neo.ui.ClientServerObjectNode;
import star.common.Boundary;

public class BoundaryNode extends ClientServerObjectNode {
  public BoundaryNode(Boundary boundary) {
    super(boundary);
  }
}
