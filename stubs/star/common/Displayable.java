/* Stand-in for the host application (see README): not the plug-in's code. */
package star.common;

import java.util.Collection;

public interface Displayable {
  Collection<?> getObjectsToDisplay();
}
