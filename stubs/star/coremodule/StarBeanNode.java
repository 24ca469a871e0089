/* Stand-in for the host application (see README): not the plug-in's code. */
package star.coremodule;

import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observer;

import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.nodes.Sheet;
import org.openide.util.actions.SystemAction;

import star.base.neo.ClientServerObject;
import star.base.neo.NeoException;
import star.coremodule.ui.SimulationView;
import star.locale.annotation.StarBeanProperty;

/**
 * The host's tree node for a bean: its children are the bean's getChildren(), in the order of the
 * bean's getChildrenComparator() where it has one; its property sheet lists the bean's
 * {@code @StarBeanProperty} getters that are not hidden, each with the editor that the annotation
 * names, else the one registered for its type.
 */
public class StarBeanNode extends AbstractNode {
  private final Object _bean;
  private final Map<String, Boolean> _writeAllowed = new HashMap<>();
  private final PropertyChangeListener _listener;
  private final Observer _observer = (o, arg) -> updateChildrenNodes();

  public StarBeanNode(Object bean, ClientServerObject object) {
    super(new BeanChildren(object));
    _bean = bean;
    setDisplayName(object.getPresentationName());
    _listener = e -> {
      if ("Children".equals(e.getPropertyName())) {
        updateChildrenNodes();
      } else if ("PresentationName".equals(e.getPropertyName())) {
        setDisplayName(object.getPresentationName());
      } else if (listsProperty(e.getPropertyName())) {
        firePropertyChange(e.getPropertyName(), null, null);
      }
    };
    object.addPropertyChangeListener(_listener);
    object.getChangedObservable().addObserver(_observer);
  }

  public StarBeanNode(ClientServerObject bean) {
    this(bean, bean);
  }

  public Object getBean() {
    return _bean;
  }

  /** The plug-in's or host's node class for the bean: a.b.ui.XNode for a.b.X or its nearest superclass. */
  public static Node createNode(Object bean) {
    for (Class<?> c = bean.getClass(); c != null; c = c.getSuperclass()) {
      try {
        Class<?> nodeClass = Class.forName(c.getPackageName() + ".ui." + c.getSimpleName() + "Node");
        for (Constructor<?> k : nodeClass.getConstructors()) {
          if (k.getParameterCount() == 1 && k.getParameterTypes()[0].isInstance(bean)) {
            return (Node) k.newInstance(bean);
          }
        }
      } catch (ClassNotFoundException e) {
        // no node class for this one: try its superclass
      } catch (InstantiationException | IllegalAccessException | InvocationTargetException e) {
        throw new NeoException(e);
      }
    }
    return new StarBeanNode((ClientServerObject) bean);
  }

  /** The node of the given bean anywhere under the given node, or null. */
  public static Node getNode(Node parent, Object bean) {
    if (parent instanceof StarBeanNode && ((StarBeanNode) parent).getBean() == bean) {
      return parent;
    }
    for (Node child : parent.getChildren().getNodes(true)) {
      Node found = getNode(child, bean);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  public BeanChildren getChildrenNodes() {
    return (BeanChildren) getChildren();
  }

  public void updateChildrenNodes() {
    getChildrenNodes().reload();
  }

  public SimulationView getSimulationView() {
    Node n = this;
    while (n.getParentNode() != null) {
      n = n.getParentNode();
    }
    return ((SimulationProcessNode) n).getSimulationView();
  }

  /** Whether the property sheet lists a property of that name. */
  private boolean listsProperty(String name) {
    for (PropertySet set : getPropertySets()) {
      for (Node.Property<?> p : set.getProperties()) {
        if (p.getName().equals(name)) {
          return true;
        }
      }
    }
    return false;
  }

  public void setPropertyWriteAllowed(String name, boolean allowed) {
    _writeAllowed.put(name, allowed);
    firePropertySetsChange(null, null);
  }

  @Override
  protected SystemAction[] createActions() {
    return new SystemAction[0];
  }

  @Override
  protected Sheet createSheet() {
    Sheet sheet = Sheet.createDefault();
    for (Method getter : _bean.getClass().getMethods()) {
      StarBeanProperty p = getter.getAnnotation(StarBeanProperty.class);
      if (p != null && !p.hidden() && !getter.isBridge() && getter.getParameterCount() == 0 && getter.getName().startsWith("get")) {
        sheet.get(Sheet.PROPERTIES).put(new BeanProperty(getter, p));
      }
    }
    return sheet;
  }

  private class BeanProperty extends Node.Property<Object> {
    private final Method _getter;
    private Method _setter;
    private PropertyEditor _editor;

    @SuppressWarnings("unchecked")
    BeanProperty(Method getter, StarBeanProperty p) {
      super((Class<Object>) getter.getReturnType());
      _getter = getter;
      setName(getter.getName().substring(3));
      setDisplayName(p.display());
      setShortDescription(p.hint());
      for (Method m : _bean.getClass().getMethods()) {
        if (m.getName().equals("set" + getName()) && m.getParameterCount() == 1
            && m.getParameterTypes()[0].isAssignableFrom(getter.getReturnType())
            && (_setter == null || _setter.getParameterTypes()[0].isAssignableFrom(m.getParameterTypes()[0]))) {
          _setter = m;
        }
      }
      if (p.editor() != Object.class) {
        try {
          _editor = (PropertyEditor) p.editor().getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
          throw new NeoException(e);
        }
        if (getter.getReturnType() == boolean.class && _editor.getTags() != null) {
          // the NetBeans sheet shows a boolean's own names for its values, not a check box
          setValue("stringValues", _editor.getTags());
        }
      }
    }

    @Override
    public PropertyEditor getPropertyEditor() {
      return _editor != null ? _editor : super.getPropertyEditor();
    }

    @Override
    public boolean canRead() {
      return true;
    }

    @Override
    public Object getValue() throws IllegalAccessException, InvocationTargetException {
      return _getter.invoke(_bean);
    }

    @Override
    public boolean canWrite() {
      return _setter != null && !Boolean.FALSE.equals(_writeAllowed.get(getName()));
    }

    @Override
    public void setValue(Object value) throws IllegalAccessException, InvocationTargetException {
      _setter.invoke(_bean, value);
    }
  }

  /** The nodes of a bean's children. */
  public static class BeanChildren extends Children.Keys<Object> {
    private final ClientServerObject _object;

    BeanChildren(ClientServerObject object) {
      _object = object;
    }

    @Override
    protected void addNotify() {
      reload();
    }

    @SuppressWarnings("unchecked")
    void reload() {
      List<Object> keys = new ArrayList<>(_object.getChildren());
      // while the server builds an object, a child its getChildren() names may not exist yet
      keys.removeIf(java.util.Objects::isNull);
      try {
        keys.sort((Comparator<Object>) _object.getClass().getMethod("getChildrenComparator").invoke(_object));
      } catch (NoSuchMethodException e) {
        // no order of its own: the bean's order stands
      } catch (IllegalAccessException | InvocationTargetException e) {
        throw new NeoException(e);
      }
      setKeys(keys);
    }

    @Override
    protected Node[] createNodes(Object key) {
      return new Node[] {createNode(key)};
    }

    /** The node of the given child bean, or null. */
    public Node getNode(Object bean) {
      reload();
      for (Node n : getNodes(true)) {
        if (((StarBeanNode) n).getBean() == bean) {
          return n;
        }
      }
      return null;
    }
  }
}
