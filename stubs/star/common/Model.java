/* Stand-in for the host application (see README): not the plug-in's code. */
package star.common;

import star.base.neo.ClientServerObjectKey;

public class Model extends SimulationObject {
  public Model(ClientServerObjectKey key) {
    super(key);
  }

  public Continuum getContinuum() {
    return (Continuum) getParent().getParent();
  }
}
