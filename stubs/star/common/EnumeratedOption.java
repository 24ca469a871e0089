/* Stand-in for the host application (see README): not the plug-in's code. */
package star.common;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.Localizable;
import star.base.neo.SerializableEnum;

/** An option that stores the int value of its selected enum element under "Selected". */
public class EnumeratedOption<T extends Enum<T> & SerializableEnum & Localizable> extends ClientServerObject {
  private Class<T> _elementType;

  public EnumeratedOption(ClientServerObjectKey key) {
    super(key);
  }

  /** A detached option holding the given element, as an input hands it on. */
  @SuppressWarnings("unchecked")
  EnumeratedOption(T selected) {
    super(new ClientServerObjectKey(null, 0));
    _elementType = (Class<T>) selected.getDeclaringClass();
    setSelected(selected);
  }

  @SuppressWarnings("unchecked")
  private Class<T> getElementType() {
    for (Class<?> c = getClass(); _elementType == null; c = c.getSuperclass()) {
      Type t = c.getGenericSuperclass();
      if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == EnumeratedOption.class) {
        _elementType = (Class<T>) ((ParameterizedType) t).getActualTypeArguments()[0];
      }
    }
    return _elementType;
  }

  public int getSelected() {
    return getInt("Selected");
  }

  public void setSelected(int value) {
    set("Selected", value);
  }

  public void setSelected(T element) {
    setSelected(element.getValue());
  }

  public T getSelectedElement() {
    for (T e : getElementType().getEnumConstants()) {
      if (e.getValue() == getSelected()) {
        return e;
      }
    }
    return null;
  }

  public EnumeratedOptionInput<T> getSelectedInput() {
    return new EnumeratedOptionInput<>(getSelectedElement());
  }

  public void setSelectedInput(EnumeratedOptionInput<T> input) {
    setSelected(input.getSelectedElement());
  }

  /** The int value of the element with the given presentation name, or -1. */
  public int getOption(String presentationName) {
    for (T e : getElementType().getEnumConstants()) {
      if (e.getPresentationName().equals(presentationName)) {
        return e.getValue();
      }
    }
    return -1;
  }
}
