import star.common.Continuum;
import star.common.GeometryPart;
import star.common.Region;
import star.common.Simulation;
import star.coremodule.SimulationProcessObject;
import star.extruder.ExtruderModel;
import star.extruder.GenCylModel;

/**
 * The start: does the host's part on the stand-in (a small simulation with a region, a part, a
 * continuum with both extruder models and a surface representation) and opens the host window.
 * Everything else happens through the plug-in's nodes, menus and dialogs in that window.
 */
public class ExtruderExample {
  public static void main(String[] args) {
    Simulation sim = Simulation.create("Extruder Example");
    GeometryPart block = sim.getGeometryPartManager().createPart("Block");
    for (String s : new String[] {"Inlet", "Outlet", "Walls"}) {
      block.createPartSurface(s);
    }
    Continuum physics = sim.getContinuumManager().createContinuum("Physics 1");
    Region fluid = sim.getRegionManager().createRegion("Fluid", physics);
    for (String b : new String[] {"Inlet", "Outlet", "Pipe", "Walls"}) {
      fluid.getBoundaryManager().createBoundary(b);
    }
    physics.enable(ExtruderModel.class);
    physics.enable(GenCylModel.class);
    sim.getRepresentationManager().createSurfaceRep("Remeshed Surface");
    physics.set("RemesherRun", true);
    sim.getSceneManager().createScene("Geometry Scene 1");
    new SimulationProcessObject(sim).getSimulationProcessNode().getSimulationView().open();
  }
}
