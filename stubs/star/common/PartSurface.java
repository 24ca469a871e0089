/* Stand-in for the host application (see README): not the plug-in's code. */
package star.common;

import java.util.ArrayList;
import java.util.List;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

/** A surface of a geometry part, with its tags. */
public class PartSurface extends GeometryObject {
  public PartSurface(ClientServerObjectKey key) {
    super(key);
  }

  public GeometryPart getPart() {
    return (GeometryPart) getParent();
  }

  @SuppressWarnings("unchecked")
  public List<ClientServerObject> getTags() {
    Object tags = getProperty("Tags");
    return tags == null ? new ArrayList<>() : (List<ClientServerObject>) tags;
  }
}
