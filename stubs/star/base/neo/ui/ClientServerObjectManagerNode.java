/* Stand-in for the host application (see README): not the plug-in's code. */
package star.base.neo.ui;

import star.base.neo.ClientServerObjectManager;

public class ClientServerObjectManagerNode extends ClientServerObjectNode {
  public ClientServerObjectManagerNode(ClientServerObjectManager<?> manager) {
    super(manager);
  }
}
