/* Stand-in for the host application (see README): not the plug-in's code. */
package star.common;

import java.util.ArrayList;
import java.util.List;

import star.base.neo.ClientServerObject;
import star.base.neo.CsoKeyProvider;
import star.base.neo.NeoProperty;
import star.extruder.GenCylOption;
import star.meshing.MeshConditionManager;

/** Which simulation objects an object selector offers, given its context. */
public abstract class FilterModel {
  /** The part surfaces of the context parts. */
  public static final FilterModel SurfacesForExtruderFilterModel = new FilterModel() {
    @Override
    protected void collect(Simulation sim, CsoKeyProvider[] context, NeoProperty map, List<ClientServerObject> out) {
      for (CsoKeyProvider p : context) {
        out.addAll(((GeometryPart) p).getPartSurfaces());
      }
    }
  };

  /** The geometry parts. */
  public static final FilterModel GeometryPartsFilterModel = new FilterModel() {
    @Override
    protected void collect(Simulation sim, CsoKeyProvider[] context, NeoProperty map, List<ClientServerObject> out) {
      out.addAll(sim.getGeometryPartManager().getObjects());
    }
  };

  public static final FilterModel VolumeExtruderInputPartsFilterModel = GeometryPartsFilterModel;

  /** The boundaries that carry a GenCylOption in the continuum of the context's "Model". */
  public static final FilterModel CylindersFilterModel = new FilterModel() {
    @Override
    protected void collect(Simulation sim, CsoKeyProvider[] context, NeoProperty map, List<ClientServerObject> out) {
      Continuum continuum = ((Model) map.get("Model")).getContinuum();
      for (Region r : sim.getRegionManager().getObjects()) {
        for (Boundary b : r.getBoundaryManager().getBoundaries()) {
          if (r.getMeshContinuum() == continuum && b.get(MeshConditionManager.class).has(GenCylOption.class) != null) {
            out.add(b);
          }
        }
      }
    }
  };

  protected abstract void collect(Simulation sim, CsoKeyProvider[] context, NeoProperty map, List<ClientServerObject> out);

  public List<ClientServerObject> getObjects(Simulation sim, CsoKeyProvider[] context, NeoProperty map) {
    List<ClientServerObject> out = new ArrayList<>();
    collect(sim, context, map, out);
    return out;
  }
}
