/* Stand-in for the host application (see README): not the plug-in's code. */
package star.base.neo;

import java.util.ArrayList;
import java.util.Collection;

public final class NeoCommandHelper {
  private NeoCommandHelper() {
  }

  public static void addClientServerObjectsTo(NeoProperty args, String name, Collection<?> objects) {
    args.put(name, new ArrayList<Object>(objects));
  }
}
