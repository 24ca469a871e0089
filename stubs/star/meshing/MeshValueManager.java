/* Stand-in for the host application (see README): not the plug-in's code. */
package star.meshing;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class MeshValueManager extends ClientServerObjectManager<ClientServerObject> {
  public MeshValueManager(ClientServerObjectKey key) {
    super(key);
  }
}
