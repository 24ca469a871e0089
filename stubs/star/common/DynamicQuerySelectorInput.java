/* Stand-in for the host application (see README): not the plug-in's code. */
package star.common;

import java.util.ArrayList;
import java.util.Collection;

/** The editable selection of a geometry object group. */
public class DynamicQuerySelectorInput {
  private final GeometryObjectGroup _group;
  private Collection<GeometryObject> _objects;

  public DynamicQuerySelectorInput(GeometryObjectGroup group) {
    _group = group;
    _objects = group.getObjects();
  }

  public GeometryObjectGroup getGroup() {
    return _group;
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

  /** The property sheet sets a value only where it differs from the one it shows. */
  @Override
  public boolean equals(Object o) {
    return o instanceof DynamicQuerySelectorInput && _objects.equals(((DynamicQuerySelectorInput) o)._objects);
  }

  @Override
  public int hashCode() {
    return _objects.hashCode();
  }

  @Override
  public String toString() {
    return _objects.toString();
  }
}
