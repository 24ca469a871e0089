/* Stand-in for the host application (see README): not the plug-in's code. */
package star.common;

import java.util.Arrays;

import star.base.neo.NeoJournableArgument;

public class CoordinateInput implements NeoJournableArgument {
  private final double[] _v;

  public CoordinateInput(double v0, double v1, double v2) {
    _v = new double[] {v0, v1, v2};
  }

  public double getVector0() {
    return _v[0];
  }

  public double getVector1() {
    return _v[1];
  }

  public double getVector2() {
    return _v[2];
  }

  @Override
  public String toJournalString() {
    return "new CoordinateInput(" + _v[0] + ", " + _v[1] + ", " + _v[2] + ")";
  }

  /** The property sheet sets a value only where it differs from the one it shows. */
  @Override
  public boolean equals(Object o) {
    return o instanceof CoordinateInput && Arrays.equals(_v, ((CoordinateInput) o)._v);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(_v);
  }

  @Override
  public String toString() {
    return "[" + _v[0] + ", " + _v[1] + ", " + _v[2] + "]";
  }
}
