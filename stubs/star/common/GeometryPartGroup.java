/* Stand-in for the host application (see README): not the plug-in's code. */
package star.common;

import star.base.neo.ClientServerObjectKey;

public class GeometryPartGroup extends GeometryObjectGroup {
  public GeometryPartGroup(ClientServerObjectKey key) {
    super(key);
  }
}
