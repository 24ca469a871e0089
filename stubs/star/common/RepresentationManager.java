/* Stand-in for the host application (see README): not the plug-in's code. */
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

/** The simulation's mesh representations; here each one is a surface representation. */
public class RepresentationManager extends ClientServerObjectManager<ClientServerObject> {
  public RepresentationManager(ClientServerObjectKey key) {
    super(key);
  }

  public ClientServerObject createSurfaceRep(String name) {
    return createObject(ClientServerObject.class, name);
  }

  /** A surface representation, or null where none exists. */
  public Object hasSurfaceRep() {
    return getObjects().isEmpty() ? null : getObjects().iterator().next();
  }
}
