/* Stand-in for the host application (see README): not the plug-in's code. */
package star.common;

import star.base.neo.ClientServerObjectKey;

/**
 * A boundary of a region. The host state that the server reads: "Interface" (tied to an interface)
 * and "NewRegionUsers" (who uses the region that its extrusion made).
 */
public class Boundary extends SimulationObject {
  public Boundary(ClientServerObjectKey key) {
    super(key);
  }
}
