/* Stand-in for the host application (see README): not the plug-in's code. */
package star.common;

import java.util.ArrayList;
import java.util.Collection;

/** The editable selection of a geometry object group. */
public class DynamicQuerySelectorInput {
  private Collection<GeometryObject> _objects;

  public DynamicQuerySelectorInput(GeometryObjectGroup group) {
    _objects = group.getObjects();
  }

  public Collection<GeometryObject> getObjects() {
    return _objects;
  }

  public void setObjects(Collection<? extends GeometryObject> objects) {
    _objects = new ArrayList<>(objects);
  }

  public void applyTo(GeometryObjectGroup group) {
    group.setObjects(_objects);
  }

  @Override
  public String toString() {
    return _objects.toString();
  }
}
