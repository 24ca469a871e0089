/* Stand-in for the host application (see README): not the plug-in's code. */
package star.common;

import star.base.neo.NeoErrorManager;
import star.base.neo.ScalarRange;
import star.base.neo.UserException;

/** An input whose value must lie in its range: out of range, applying it is refused. */
public class BoundedScalarInput extends ScalarPhysicalQuantityInput {
  private final ScalarRange _range;

  public BoundedScalarInput(ScalarRange range, ScalarPhysicalQuantity quantity) {
    super(quantity.getValue(), quantity.getUnits());
    _range = range;
  }

  public void applyTo(ScalarPhysicalQuantity quantity) {
    if (!_range.contains(getValue())) {
      NeoErrorManager.getSingleton().notify(new UserException("Value " + getValue() + " is out of range " + _range));
      return;
    }
    quantity.setInput(this);
  }
}
