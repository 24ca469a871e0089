/* Stand-in for the host application (see README): not the plug-in's code. */
package star.base.neo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** An object whose children are the objects it manages, each known by its presentation name. */
public class ClientServerObjectManager<T> extends ClientServerObject {
  private int _count = 0;

  public ClientServerObjectManager(ClientServerObjectKey key) {
    super(key);
  }

  /** Creates a managed object of the given class with the given presentation name. */
  public <U extends ClientServerObject> U createObject(Class<U> type, String name) {
    U object = addChild("#" + (++_count), type);
    object.setPresentationName(name);
    return object;
  }

  @SuppressWarnings("unchecked")
  public Collection<T> getObjects() {
    List<T> objects = new ArrayList<>();
    for (ClientServerObject o : getChildObjects()) {
      objects.add((T) o);
    }
    return objects;
  }

  public T getObject(String name) {
    T o = hasObject(name);
    if (o == null) {
      throw new NeoException("No object named " + name);
    }
    return o;
  }

  public T hasObject(String name) {
    for (T o : getObjects()) {
      if (((ClientServerObject) o).getPresentationName().equals(name)) {
        return o;
      }
    }
    return null;
  }

  public void remove(T object) {
    removeChild((ClientServerObject) object);
  }

  /** A name for a copy of the given object that no managed object holds yet. */
  public String formatDisplayNameForCopy(ClientServerObject original) {
    String name = "Copy of " + original.getPresentationName();
    String candidate = name;
    for (int i = 2; hasObject(candidate) != null; i++) {
      candidate = name + " " + i;
    }
    return candidate;
  }

  @Override
  public Collection<Object> getChildren() {
    return new ArrayList<>(getObjects());
  }

  /** The host's default for a managed object: found by its presentation name. */
  @Override
  public String journalChild(ClientServerObject child) {
    return "((" + child.getClass().getSimpleName() + ") " + asJournalSymbol() + ".getObject(\"" + child.getPresentationName() + "\"))";
  }
}
