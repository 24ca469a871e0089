/* Stand-in for the host application (see README): not the plug-in's code. */
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class CoordinateSystemManager extends ClientServerObjectManager<CoordinateSystem> {
  public CoordinateSystemManager(ClientServerObjectKey key) {
    super(key);
  }
}
