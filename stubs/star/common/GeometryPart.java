/* Stand-in for the host application (see README): not the plug-in's code. */
package star.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

/** A geometry part and its part surfaces. */
public class GeometryPart extends GeometryObject {
  private int _surfaces = 0;

  public GeometryPart(ClientServerObjectKey key) {
    super(key);
  }

  public PartSurface createPartSurface(String name) {
    PartSurface s = addChild("#" + (++_surfaces), PartSurface.class);
    s.setPresentationName(name);
    return s;
  }

  public List<PartSurface> getPartSurfaces() {
    List<PartSurface> surfaces = new ArrayList<>();
    for (ClientServerObject o : getChildObjects()) {
      surfaces.add((PartSurface) o);
    }
    return surfaces;
  }

  public void removePartSurfaces() {
    for (PartSurface s : getPartSurfaces()) {
      removeChild(s);
    }
  }

  @Override
  public Collection<Object> getChildren() {
    return new ArrayList<>(getPartSurfaces());
  }
}
