/* Stand-in for the host application (see README): not the plug-in's code. */
package star.common;

/** The simulation's preferred units: metres for a length. */
public class UnitsManager {
  public Units getPreferredUnits(int[] dimensions) {
    return dimensions[0] == 1 ? Units.METER : new Units("", 1.0);
  }
}
