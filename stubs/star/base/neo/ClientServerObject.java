/* Stand-in for the host application (see README): not the plug-in's code. */
package star.base.neo;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

import star.locale.annotation.StarBean;

/**
 * The client's mirror of one server object: named properties, named child objects, a parent and a
 * key in the registry. Both halves live in this process; commands go to the registry's server.
 */
public class ClientServerObject implements CsoKeyProvider {
  private final ClientServerObjectKey _key;
  private ClientServerObject _parent;
  private String _presentationName;
  private final Map<String, Object> _properties = new LinkedHashMap<>();
  private final Map<String, ClientServerObject> _children = new LinkedHashMap<>();
  private final PropertyChangeSupport _changes = new PropertyChangeSupport(this);
  private final Observable _changed = new Observable() {
    @Override
    public void notifyObservers(Object arg) {
      setChanged();
      super.notifyObservers(arg);
    }
  };

  public ClientServerObject(ClientServerObjectKey key) {
    _key = key;
  }

  @Override
  public ClientServerObjectKey getKey() {
    return _key;
  }

  public ObjectRegistry getObjectRegistry() {
    return _key.getRegistry();
  }

  public ClientServerObject getParent() {
    return _parent;
  }

  public boolean isConnected() {
    return getObjectRegistry() != null && getObjectRegistry().contains(this);
  }

  /** Creates a child object of the given class, held under the given name. */
  public <T extends ClientServerObject> T addChild(String name, Class<T> type) {
    T child = getObjectRegistry().create(type);
    ((ClientServerObject) child)._parent = this;
    _children.put(name, child);
    _changes.firePropertyChange("Children", null, child);
    return child;
  }

  protected void removeChild(ClientServerObject child) {
    _children.values().remove(child);
    getObjectRegistry().unregister(child);
    _changes.firePropertyChange("Children", child, null);
  }

  protected Collection<ClientServerObject> getChildObjects() {
    return new ArrayList<>(_children.values());
  }

  /** The children shown under this object: none for a plain object. */
  public Collection<Object> getChildren() {
    return new ArrayList<>();
  }

  public ClientServerObject getClientServerObject(String name) {
    Object value = _properties.get(name);
    return value instanceof ClientServerObject ? (ClientServerObject) value : _children.get(name);
  }

  public <T> T has(Class<T> type) {
    for (ClientServerObject child : _children.values()) {
      if (type.isInstance(child)) {
        return type.cast(child);
      }
    }
    return null;
  }

  public <T> T get(Class<T> type) {
    T child = has(type);
    if (child == null) {
      throw new NeoException("No " + type.getSimpleName() + " under " + getPresentationName());
    }
    return child;
  }

  public String getPresentationName() {
    if (_presentationName != null) {
      return _presentationName;
    }
    StarBean bean = getClass().getAnnotation(StarBean.class);
    return bean != null ? bean.display() : getClass().getSimpleName();
  }

  public void setPresentationName(String name) {
    String old = getPresentationName();
    _presentationName = name;
    _changes.firePropertyChange("PresentationName", old, name);
  }

  @Override
  public String toString() {
    return getPresentationName();
  }

  /** Stores a property and tells the listeners under its name; a client's change is journaled. */
  public void set(String name, Object value) {
    Object old = _properties.put(name, value);
    ObjectRegistry registry = getObjectRegistry();
    if (registry != null && !registry.isServerWriting() && hasSetter(name)) {
      registry.getJournal().add(asJournalSymbol() + ".set" + name + "(" + toJournal(value) + ");");
    }
    _changes.firePropertyChange(name, old, value);
  }

  /** Whether this object's class has a public one-argument setter for the property. */
  private boolean hasSetter(String name) {
    return Arrays.stream(getClass().getMethods()).anyMatch(m -> m.getName().equals("set" + name) && m.getParameterCount() == 1);
  }

  /**
   * A value as journal text: a string quoted, a number or boolean as it is, an enum constant by
   * its class and name, a server object by its symbol, a collection as an object vector, an input
   * by its constructor.
   */
  static String toJournal(Object value) {
    if (value instanceof String) {
      return "\"" + ((String) value).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    } else if (value instanceof Enum) {
      Class<?> type = ((Enum<?>) value).getDeclaringClass();
      return type.getName().substring(type.getPackageName().length() + 1).replace('$', '.') + "." + ((Enum<?>) value).name();
    } else if (value instanceof ClientServerObject) {
      return ((ClientServerObject) value).asJournalSymbol();
    } else if (value instanceof NeoJournableArgument) {
      return ((NeoJournableArgument) value).toJournalString();
    } else if (value instanceof Collection) {
      List<String> texts = new ArrayList<>();
      for (Object o : (Collection<?>) value) {
        texts.add(toJournal(o));
      }
      return "new NeoObjectVector(new Object[] {" + String.join(", ", texts) + "})";
    }
    return String.valueOf(value);
  }

  public Object getProperty(String name) {
    return _properties.get(name);
  }

  public boolean getBoolean(String name) {
    return Boolean.TRUE.equals(_properties.get(name));
  }

  public int getInt(String name) {
    Object v = _properties.get(name);
    return v == null ? 0 : ((Number) v).intValue();
  }

  public double getDouble(String name) {
    Object v = _properties.get(name);
    return v == null ? 0.0 : ((Number) v).doubleValue();
  }

  public String getString(String name) {
    Object v = _properties.get(name);
    return v == null ? "" : v.toString();
  }

  public StringVector getStringVector(String name) {
    Object v = _properties.get(name);
    return v == null ? new StringVector() : (StringVector) v;
  }

  /** The stored constant, or the one whose value is 0 where none was stored. */
  public <E extends Enum<E>> Object getEnum(String name, Class<E> type) {
    Object v = _properties.get(name);
    if (v != null) {
      return v;
    }
    for (E e : type.getEnumConstants()) {
      if (((SerializableEnum) e).getValue() == 0) {
        return e;
      }
    }
    return null;
  }

  /**
   * Copies the bean properties (those with a public setter, so not the server's own such as an
   * index) and, child by child, those of the named children.
   */
  public void copyProperties(ClientServerObject other) {
    for (Map.Entry<String, Object> e : other._properties.entrySet()) {
      if (!hasSetter(e.getKey())) {
        continue;
      }
      set(e.getKey(), e.getValue() instanceof Collection ? new ArrayList<>((Collection<?>) e.getValue()) : e.getValue());
    }
    for (Map.Entry<String, ClientServerObject> e : other._children.entrySet()) {
      ClientServerObject mine = _children.get(e.getKey());
      if (mine != null) {
        mine.copyProperties(e.getValue());
      }
    }
  }

  public void addPropertyChangeListener(PropertyChangeListener l) {
    _changes.addPropertyChangeListener(l);
  }

  public void addPropertyChangeListener(String name, PropertyChangeListener l) {
    _changes.addPropertyChangeListener(name, l);
  }

  public void removePropertyChangeListener(PropertyChangeListener l) {
    _changes.removePropertyChangeListener(l);
  }

  public void firePropertyChange(String name) {
    _changes.firePropertyChange(name, null, null);
  }

  public Observable getChangedObservable() {
    return _changed;
  }

  public NeoProperty execute(String command) {
    return execute(command, new NeoProperty());
  }

  public NeoProperty execute(String command, NeoProperty args) {
    return getObjectRegistry().getServer().execute(this, command, args);
  }

  public NeoProperty executeAndWait(String command, NeoProperty args) {
    return execute(command, args);
  }

  /** The journal text that names this object: its parent's name for it. */
  public String asJournalSymbol() {
    return _parent == null ? "simulation" : _parent.journalChild(this);
  }

  /** The host's default: a child is found by its class. */
  public String journalChild(ClientServerObject child) {
    return asJournalSymbol() + ".get(" + child.getClass().getSimpleName() + ".class)";
  }

  public void methodToJournal(String method, NeoJournableArgument[] args) {
    List<String> texts = new ArrayList<>();
    for (NeoJournableArgument a : args) {
      texts.add(a.toJournalString());
    }
    getObjectRegistry().getJournal().add(asJournalSymbol() + "." + method + "(" + String.join(", ", texts) + ");");
  }

  public void methodToJournal(String method, ClientServerObject created, Class<?> type) {
    List<String> journal = getObjectRegistry().getJournal();
    String name = Character.toLowerCase(type.getSimpleName().charAt(0)) + type.getSimpleName().substring(1) + "_" + journal.size();
    journal.add(type.getSimpleName() + " " + name + " = " + asJournalSymbol() + "." + method + "();");
  }
}
