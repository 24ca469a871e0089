/* Stand-in for the host application (see README): not the plug-in's code. */
package star.meshing;

import star.base.neo.ClientServerObjectKey;
import star.common.ConditionManager;

public class MeshConditionManager extends ConditionManager {
  public MeshConditionManager(ClientServerObjectKey key) {
    super(key);
  }
}
