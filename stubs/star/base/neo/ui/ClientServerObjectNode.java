/* Stand-in for the host application (see README): not the plug-in's code. */
package star.base.neo.ui;

import star.base.neo.ClientServerObject;
import star.coremodule.StarBeanNode;

public class ClientServerObjectNode extends StarBeanNode {
  public ClientServerObjectNode(Object bean, ClientServerObject object) {
    super(bean, object);
  }

  public ClientServerObjectNode(ClientServerObject bean) {
    super(bean);
  }
}
