/* Stand-in for the host application (see README): not the plug-in's code. */
package star.base.neo;

import star.common.Units;

/** An interval of values, each end open or closed. */
public class ScalarRange {
  public static final ScalarRange GREATER_THAN_ZERO = new ScalarRange(0.0, Double.POSITIVE_INFINITY, false, true);

  private final double _min;
  private final double _max;
  private final boolean _includeMin;
  private final boolean _includeMax;

  public ScalarRange(double min, double max, boolean includeMin, boolean includeMax) {
    _min = min;
    _max = max;
    _includeMin = includeMin;
    _includeMax = includeMax;
  }

  /** The same range given in the given units. */
  public ScalarRange convertOutput(Units units) {
    return new ScalarRange(_min / units.getFactor(), _max / units.getFactor(), _includeMin, _includeMax);
  }

  public boolean contains(double v) {
    return (_includeMin ? v >= _min : v > _min) && (_includeMax ? v <= _max : v < _max);
  }

  @Override
  public String toString() {
    return (_includeMin ? "[" : "(") + _min + ", " + _max + (_includeMax ? "]" : ")");
  }
}
