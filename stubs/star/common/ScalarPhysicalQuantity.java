/* Stand-in for the host application (see README): not the plug-in's code. */
package star.common;

import star.base.neo.ClientServerObjectKey;

/** A value with its units ("Value", "Units"). */
public class ScalarPhysicalQuantity extends SimulationObject {
  public ScalarPhysicalQuantity(ClientServerObjectKey key) {
    super(key);
  }

  public double getValue() {
    return getDouble("Value");
  }

  public void setValue(double value) {
    set("Value", value);
  }

  public Units getUnits() {
    Object units = getProperty("Units");
    return units == null ? Units.METER : (Units) units;
  }

  public void setUnits(Units units) {
    set("Units", units);
  }

  public ScalarPhysicalQuantityInput getInput() {
    return new ScalarPhysicalQuantityInput(getValue(), getUnits());
  }

  public void setInput(ScalarPhysicalQuantityInput input) {
    setUnits(input.getUnits());
    setValue(input.getValue());
  }

  @Override
  public String toString() {
    return getValue() + " " + getUnits();
  }
}
