/* Stand-in for the host application (see README): not the plug-in's code. */
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class ContinuumManager extends ClientServerObjectManager<Continuum> {
  public ContinuumManager(ClientServerObjectKey key) {
    super(key);
  }

  public Continuum createContinuum(String name) {
    Continuum c = createObject(Continuum.class, name);
    c.addChild("Models", ModelManager.class).setPresentationName("Models");
    return c;
  }
}
