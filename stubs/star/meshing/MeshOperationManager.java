/* Stand-in for the host application (see README): not the plug-in's code. */
package star.meshing;

import java.util.Collection;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;
import star.base.neo.NeoProperty;
import star.common.Simulation;

public class MeshOperationManager extends ClientServerObjectManager<MeshOperation> {
  public MeshOperationManager(ClientServerObjectKey key) {
    super(key);
  }

  public Simulation getSimulation() {
    return Simulation.getInstance(this);
  }

  /** The extruder classes are in this process already: the server only notes the request. */
  public void loadExtruderLibrary() {
    execute("LoadExtruderLibrary");
  }

  public MeshOperation createSurfaceExtruderOperation(Collection<?> parts, String name, boolean uniqueName) {
    return create("SurfaceExtruderOperation", parts, name, uniqueName);
  }

  public MeshOperation createVolumeExtruderOperation(Collection<?> parts, String name) {
    return createVolumeExtruderOperation(parts, name, true);
  }

  public MeshOperation createVolumeExtruderOperation(Collection<?> parts, String name, boolean uniqueName) {
    return create("VolumeExtruderOperation", parts, name, uniqueName);
  }

  private MeshOperation create(String type, Collection<?> parts, String name, boolean uniqueName) {
    String candidate = name;
    for (int i = 2; uniqueName && hasObject(candidate) != null; i++) {
      candidate = name + " " + i;
    }
    NeoProperty args = new NeoProperty();
    args.put("Parts", parts);
    args.put("Name", candidate);
    return (MeshOperation) execute("Create" + type, args).getObjectKey(type, getObjectRegistry()).getObject();
  }
}
