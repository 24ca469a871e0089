/* Stand-in for the host application (see README): not the plug-in's code. */
package star.common;

import java.util.ArrayList;
import java.util.Collection;

import star.base.neo.ClientServerObjectKey;

/**
 * A boundary of a region. The host state that the server reads: "Interface" (tied to an interface)
 * and "NewRegionUsers" (who uses the region that its extrusion made). Its children are its mesh
 * conditions and mesh values.
 */
public class Boundary extends SimulationObject {
  public Boundary(ClientServerObjectKey key) {
    super(key);
  }

  @Override
  public Collection<Object> getChildren() {
    return new ArrayList<>(getChildObjects());
  }
}
