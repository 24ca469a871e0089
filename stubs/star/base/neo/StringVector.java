/* Stand-in for the host application (see README): not the plug-in's code. */
package star.base.neo;

import java.util.Arrays;
import java.util.Vector;

public class StringVector extends Vector<String> {
  public StringVector(String... values) {
    super(Arrays.asList(values));
  }
}
