/* Stand-in for the host application (see README): not the plug-in's code. */
package star.meshing;

import star.base.neo.ClientServerObjectKey;
import star.common.SimulationObject;

public class MesherPartDescriptionSource extends SimulationObject {
  public MesherPartDescriptionSource(ClientServerObjectKey key) {
    super(key);
  }
}
