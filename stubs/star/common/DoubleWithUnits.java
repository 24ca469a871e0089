/* Stand-in for the host application (see README): not the plug-in's code. */
package star.common;

public class DoubleWithUnits {
  private final double _value;
  private final Units _units;

  public DoubleWithUnits(double value, Units units) {
    _value = value;
    _units = units;
  }

  public double getValue() {
    return _value;
  }

  public Units getUnits() {
    return _units;
  }
}
