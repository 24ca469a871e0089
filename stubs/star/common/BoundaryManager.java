/* Stand-in for the host application (see README): not the plug-in's code. */
package star.common;

import java.util.Collection;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;
import star.meshing.MeshConditionManager;
import star.meshing.MeshValueManager;

public class BoundaryManager extends ClientServerObjectManager<Boundary> {
  public BoundaryManager(ClientServerObjectKey key) {
    super(key);
  }

  public Collection<Boundary> getBoundaries() {
    return getObjects();
  }

  public Boundary createBoundary(String name) {
    Boundary b = createObject(Boundary.class, name);
    b.addChild("MeshConditions", MeshConditionManager.class).setPresentationName("Mesh Conditions");
    b.addChild("MeshValues", MeshValueManager.class).setPresentationName("Mesh Values");
    return b;
  }
}
