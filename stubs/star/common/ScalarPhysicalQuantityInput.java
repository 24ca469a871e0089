/* Stand-in for the host application (see README): not the plug-in's code. */
package star.common;

public class ScalarPhysicalQuantityInput {
  private double _value;
  private Units _units;

  public ScalarPhysicalQuantityInput(double value, Units units) {
    _value = value;
    _units = units;
  }

  public double getValue() {
    return _value;
  }

  public void setValue(double value) {
    _value = value;
  }

  public Units getUnits() {
    return _units;
  }

  public void setUnits(Units units) {
    _units = units;
  }

  /** The property sheet sets a value only where it differs from the one it shows. */
  @Override
  public boolean equals(Object o) {
    return o != null && o.getClass() == getClass() && toString().equals(o.toString());
  }

  @Override
  public int hashCode() {
    return toString().hashCode();
  }

  @Override
  public String toString() {
    return _value + " " + _units;
  }
}
