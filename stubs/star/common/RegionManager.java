/* Stand-in for the host application (see README): not the plug-in's code. */
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class RegionManager extends ClientServerObjectManager<Region> {
  public RegionManager(ClientServerObjectKey key) {
    super(key);
  }

  public Region createRegion(String name, Continuum continuum) {
    Region r = createObject(Region.class, name);
    r.addChild("Boundaries", BoundaryManager.class).setPresentationName("Boundaries");
    getObjectRegistry().asServer(() -> r.setMeshContinuum(continuum));
    return r;
  }
}
