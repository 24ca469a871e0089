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

  @Override
  public String toString() {
    return _element.getPresentationName();
  }
}
