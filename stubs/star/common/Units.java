/* Stand-in for the host application (see README): not the plug-in's code. */
package star.common;

import java.util.List;

import star.base.neo.NeoJournableArgument;

/** A unit with its name and its factor to SI. */
public class Units implements NeoJournableArgument {
  public static final Units METER = new Units("m", 1.0);
  public static final List<Units> LENGTH = List.of(METER, new Units("mm", 0.001), new Units("cm", 0.01), new Units("in", 0.0254));

  private final String _name;
  private final double _factor;

  public Units(String name, double factor) {
    _name = name;
    _factor = factor;
  }

  public String getPresentationName() {
    return _name;
  }

  public double getFactor() {
    return _factor;
  }

  @Override
  public String toJournalString() {
    return "new Units(\"" + _name + "\", " + _factor + ")";
  }

  @Override
  public String toString() {
    return _name;
  }
}
