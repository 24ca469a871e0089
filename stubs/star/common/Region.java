/* Stand-in for the host application (see README): not the plug-in's code. */
package star.common;

import java.util.ArrayList;
import java.util.Collection;

import star.base.neo.ClientServerObjectKey;

/** A region of the simulation: its boundaries and the continuum it meshes with. */
public class Region extends SimulationObject {
  public Region(ClientServerObjectKey key) {
    super(key);
  }

  public BoundaryManager getBoundaryManager() {
    return get(BoundaryManager.class);
  }

  public Continuum getMeshContinuum() {
    return (Continuum) getClientServerObject("MeshContinuum");
  }

  public void setMeshContinuum(Continuum continuum) {
    set("MeshContinuum", continuum);
  }

  @Override
  public Collection<Object> getChildren() {
    Collection<Object> children = new ArrayList<>();
    children.add(getBoundaryManager());
    return children;
  }
}
