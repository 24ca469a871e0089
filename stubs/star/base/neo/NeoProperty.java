/* Stand-in for the host application (see README): not the plug-in's code. */
package star.base.neo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

/** Named arguments of a command, or the named values of its answer. */
public class NeoProperty extends LinkedHashMap<String, Object> {
  public boolean getBoolean(String name) {
    return Boolean.TRUE.equals(get(name));
  }

  public String getString(String name) {
    Object v = get(name);
    return v == null ? "" : v.toString();
  }

  public ClientServerObjectKey getObjectKey(String name, ObjectRegistry registry) {
    Object v = get(name);
    return v instanceof ClientServerObject ? ((ClientServerObject) v).getKey() : (ClientServerObjectKey) v;
  }

  public List<? extends ClientServerObject> getObjectVector(String name, ObjectRegistry registry) {
    List<ClientServerObject> objects = new ArrayList<>();
    for (Object o : (Collection<?>) get(name)) {
      objects.add(o instanceof ClientServerObjectKey ? ((ClientServerObjectKey) o).getObject() : (ClientServerObject) o);
    }
    return objects;
  }
}
