/* Stand-in for the host application (see README): not the plug-in's code. */
package star.common;

import star.base.neo.ClientServerObjectKey;

/** A part or a part surface. */
public class GeometryObject extends SimulationObject {
  public GeometryObject(ClientServerObjectKey key) {
    super(key);
  }
}
