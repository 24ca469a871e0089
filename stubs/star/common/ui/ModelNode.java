/* Stand-in for the host application (see README): not the plug-in's code. */
package star.common.ui;

import java.beans.IntrospectionException;

import star.base.neo.ui.ClientServerObjectNode;
import star.common.Model;

public class ModelNode extends ClientServerObjectNode {
  public ModelNode(Model model) throws IntrospectionException {
    super(model);
  }
}
