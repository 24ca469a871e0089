/* Stand-in for the host application (see README): not the plug-in's code. */
package star.coremodule.objectselector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import star.base.neo.CsoKeyProvider;
import star.common.Simulation;

public final class SelectorUtils {
  private SelectorUtils() {
  }

  /** The simulation's objects for the selected entries. */
  @SuppressWarnings("unchecked")
  public static <T> List<T> createObjects(Simulation sim, Collection<? extends CsoKeyProvider> selected) {
    List<T> objects = new ArrayList<>();
    for (CsoKeyProvider p : selected) {
      objects.add((T) p.getKey().getObject());
    }
    return objects;
  }
}
