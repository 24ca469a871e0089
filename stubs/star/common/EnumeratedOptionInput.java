/* Stand-in for the host application (see README): not the plug-in's code. */
package star.common;

import star.base.neo.Localizable;
import star.base.neo.SerializableEnum;

/** A chosen element of an enumerated option. */
public class EnumeratedOptionInput<T extends Enum<T> & SerializableEnum & Localizable> {
  private final T _element;

  public EnumeratedOptionInput(T element) {
    _element = element;
  }

  public T getSelectedElement() {
    return _element;
  }

  public EnumeratedOption<T> getEnumeratedOption() {
    return new EnumeratedOption<>(_element);
  }

  /** The property sheet sets a value only where it differs from the one it shows. */
  @Override
  public boolean equals(Object o) {
    return o instanceof EnumeratedOptionInput && _element == ((EnumeratedOptionInput<?>) o)._element;
  }

  @Override
  public int hashCode() {
    return _element.hashCode();
  }

  @Override
  public String toString() {
    return _element.getPresentationName();
  }
}
