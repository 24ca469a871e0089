/* Stand-in for the host application (see README): not the plug-in's code. */
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class InternalTag extends ClientServerObject {
  public InternalTag(ClientServerObjectKey key) {
    super(key);
  }
}
