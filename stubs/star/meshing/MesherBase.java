/* Stand-in for the host application (see README): not the plug-in's code. */
package star.meshing;

import star.base.neo.ClientServerObjectKey;
import star.common.SimulationObject;

public class MesherBase extends SimulationObject {
  public enum MesherType { SURFACE_MESHER, VOLUME_MESHER }

  public MesherBase(ClientServerObjectKey key) {
    super(key);
  }
}
