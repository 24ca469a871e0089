/* Stand-in for the host application (see README): not the plug-in's code. */
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class ConditionManager extends ClientServerObjectManager<ClientServerObject> {
  public ConditionManager(ClientServerObjectKey key) {
    super(key);
  }
}
