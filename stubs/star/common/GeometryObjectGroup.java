/* Stand-in for the host application (see README): not the plug-in's code. */
package star.common;

import java.util.ArrayList;
import java.util.Collection;

import star.base.neo.ClientServerObjectKey;

/** A chosen set of geometry objects, kept in its "Objects" property. */
public class GeometryObjectGroup extends SimulationObject {
  public GeometryObjectGroup(ClientServerObjectKey key) {
    super(key);
  }

  @SuppressWarnings("unchecked")
  public Collection<GeometryObject> getObjects() {
    Object objects = getProperty("Objects");
    return objects == null ? new ArrayList<>() : new ArrayList<>((Collection<GeometryObject>) objects);
  }

  public void setObjects(Collection<? extends GeometryObject> objects) {
    set("Objects", new ArrayList<GeometryObject>(objects));
  }
}
