/* Stand-in for the host application (see README): not the plug-in's code. */
package star.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;
import star.base.neo.ObjectRegistry;
import star.meshing.MeshOperationManager;
import star.vis.SceneManager;

/**
 * The simulation and its managers. Host state that the server reads: "ParallelMeshing" (the
 * simulation meshes in parallel).
 */
public class Simulation extends ClientServerObject {
  private final UnitsManager _units = new UnitsManager();

  public Simulation(ClientServerObjectKey key) {
    super(key);
  }

  /** A new, empty simulation in a registry of its own, with its managers and laboratory system. */
  public static Simulation create(String name) {
    Simulation sim = new ObjectRegistry().create(Simulation.class);
    sim.setPresentationName(name);
    sim.addChild("Parts", GeometryPartManager.class).setPresentationName("Parts");
    sim.addChild("MeshOperations", MeshOperationManager.class).setPresentationName("Mesh Operations");
    sim.addChild("Regions", RegionManager.class).setPresentationName("Regions");
    sim.addChild("Continua", ContinuumManager.class).setPresentationName("Continua");
    sim.addChild("Scenes", SceneManager.class).setPresentationName("Scenes");
    sim.addChild("Representations", RepresentationManager.class).setPresentationName("Representations");
    sim.addChild("Tags", TagManager.class).setPresentationName("Tags");
    ClientServerObjectManager<?> systems = sim.addChild("CoordinateSystems", CoordinateSystemManager.class);
    systems.setPresentationName("Coordinate Systems");
    systems.createObject(CoordinateSystem.class, "Laboratory");
    return sim;
  }

  public static Simulation getInstance(ClientServerObject object) {
    ClientServerObject o = object;
    while (!(o instanceof Simulation)) {
      o = o.getParent();
    }
    return (Simulation) o;
  }

  public List<String> getJournal() {
    return getObjectRegistry().getJournal();
  }

  public GeometryPartManager getGeometryPartManager() {
    return get(GeometryPartManager.class);
  }

  public RegionManager getRegionManager() {
    return get(RegionManager.class);
  }

  public ContinuumManager getContinuumManager() {
    return get(ContinuumManager.class);
  }

  public SceneManager getSceneManager() {
    return get(SceneManager.class);
  }

  public RepresentationManager getRepresentationManager() {
    return get(RepresentationManager.class);
  }

  public TagManager getTagManager() {
    return get(TagManager.class);
  }

  public CoordinateSystem getLaboratoryCoordinateSystem() {
    return get(CoordinateSystemManager.class).getObject("Laboratory");
  }

  public UnitsManager getUnitsManager() {
    return _units;
  }

  @Override
  public Collection<Object> getChildren() {
    return new ArrayList<>(List.of(getGeometryPartManager(), get(MeshOperationManager.class), getRegionManager(),
        getContinuumManager(), getSceneManager()));
  }
}
