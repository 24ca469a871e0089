/* Stand-in for the host application (see README): not the plug-in's code. */
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class GeometryPartManager extends ClientServerObjectManager<GeometryPart> {
  public GeometryPartManager(ClientServerObjectKey key) {
    super(key);
  }

  public GeometryPart createPart(String name) {
    return createObject(GeometryPart.class, name);
  }
}
