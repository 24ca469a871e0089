/* Stand-in for the host application (see README): not the plug-in's code. */
package star.common;

import star.base.neo.ClientServerObjectKey;

/** Three components, kept as a CoordinateInput under "Input". */
public class Coordinate extends SimulationObject {
  public Coordinate(ClientServerObjectKey key) {
    super(key);
  }

  public CoordinateInput getInput() {
    Object v = getProperty("Input");
    return v == null ? new CoordinateInput(0, 0, 0) : (CoordinateInput) v;
  }

  public void setInput(CoordinateInput input) {
    set("Input", input);
  }

  @Override
  public String toString() {
    return getInput().toString();
  }
}
