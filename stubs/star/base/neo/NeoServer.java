/* Stand-in for the host application (see README): not the plug-in's code. */
package star.base.neo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import star.common.Boundary;
import star.common.Continuum;
import star.common.Coordinate;
import star.common.CoordinateInput;
import star.common.GeometryObject;
import star.common.GeometryObjectGroup;
import star.common.GeometryPart;
import star.common.GeometryPartGroup;
import star.common.GeometryPartManager;
import star.common.InternalTag;
import star.common.Model;
import star.common.PartSurface;
import star.common.Region;
import star.common.ScalarPhysicalQuantity;
import star.common.Simulation;
import star.extruder.ExtrudeBoundaryCoordinateValues;
import star.extruder.ExtrudeBoundaryNonNormalValues;
import star.extruder.ExtrudeBoundaryNormalValues;
import star.extruder.ExtrudeBoundaryOption;
import star.extruder.ExtrudeBoundaryValues;
import star.extruder.ExtruderInternalSurfaceTag;
import star.extruder.ExtruderMesher;
import star.extruder.ExtruderModel;
import star.extruder.ExtruderSolver;
import star.extruder.ExtrusionTypeValue;
import star.extruder.GenCylConstantExtrusionValues;
import star.extruder.GenCylExtrusionType;
import star.extruder.GenCylExtrusionValues;
import star.extruder.GenCylModel;
import star.extruder.GenCylNonConstantExtrusionValues;
import star.extruder.GenCylOption;
import star.extruder.NewRegionTypeOption;
import star.extruder.SurfaceExtruderControlsManager;
import star.extruder.SurfaceExtruderCustomControl;
import star.extruder.SurfaceExtruderCustomControlsManager;
import star.extruder.SurfaceExtruderDirection;
import star.extruder.SurfaceExtruderDistance;
import star.extruder.SurfaceExtruderOperation;
import star.extruder.SurfaceExtruderUserSpecifiedDirection;
import star.extruder.VolumeExtruderControlsManager;
import star.extruder.VolumeExtruderCustomControl;
import star.extruder.VolumeExtruderCustomControlsManager;
import star.extruder.VolumeExtruderOperation;
import star.meshing.MeshConditionManager;
import star.meshing.MeshOperationManager;
import star.meshing.MeshValueManager;
import star.meshing.MesherPartDescriptionSource;

/**
 * The server half: answers each command from the objects' state and builds the objects that the
 * plug-in's getters read. Host state it reads: a boundary's "Interface" and "NewRegionUsers", a
 * region's "MadeByExtrusion", the simulation's "ParallelMeshing", a continuum's "RemesherRun" and
 * the representations. The extrusion values' class follows the type: Constant rate gives
 * ExtrudeBoundaryCoordinateValues, Constant rate normal ExtrudeBoundaryNormalValues, Outward
 * subsurface ExtrudeBoundaryNonNormalValues, any other ExtrudeBoundaryValues. The generalized
 * cylinder values' class follows the law: Constant gives GenCylConstantExtrusionValues, Symmetric
 * hyperbolic tangent GenCylNonConstantExtrusionValues, None GenCylExtrusionValues.
 */
public class NeoServer {
  public NeoProperty execute(ClientServerObject target, String command, NeoProperty args) {
    NeoProperty answer = new NeoProperty();
    target.getObjectRegistry().asServer(() -> answer(target, command, args, answer));
    return answer;
  }

  private void answer(ClientServerObject target, String command, NeoProperty args, NeoProperty answer) {
    switch (command) {
      case "EnableModel":
        enableModel((Continuum) target, args.getString("Model"));
        break;
      case "ExtrudeBoundaryOptionAllowed":
        answerExtrusionAllowed((Boundary) args.get("Boundary"), ((Number) args.get("NewEBO")).intValue(), answer);
        break;
      case "NewRegionInUse":
        answer.put("ByWho", ((Boundary) args.get("Boundary")).getString("NewRegionUsers"));
        answer.put("InUse", !answer.getString("ByWho").isEmpty());
        break;
      case "EnableGenCylOptionOnBoundaries":
        setGenCyl(args.getObjectVector("CylindersBoundaries", null), true);
        setGenCyl(args.getObjectVector("DisableBoundaries", null), false);
        break;
      case "DisableGenCylOptionOnBoundaries":
        setGenCyl(cylinderBoundaries((Model) args.get("Model"), false), false);
        break;
      case "FindEnabledCylindersCommand":
        answer.put("EnabledCylinders", cylinderBoundaries((Model) args.get("Model"), true));
        break;
      case "CheckIfGenerationIsParallel":
        answer.put("GenerationIsParallel", Simulation.getInstance(target).getBoolean("ParallelMeshing"));
        break;
      case "CheckRepresentation":
        answer.put("HasRepresentation", Simulation.getInstance(target).getRepresentationManager().hasSurfaceRep() != null);
        break;
      case "CheckRemesherBeforeManageCommand":
        answer.put("AllowManageCylinders", ((Continuum) args.get("MeshContinuum")).getBoolean("RemesherRun"));
        break;
      case "CreateSurfaceExtruderCustomControl":
        answer.put("SurfaceExtruderCustomControl", createCustomControl((ClientServerObjectManager<?>) target, SurfaceExtruderCustomControl.class).getKey());
        break;
      case "CreateVolumeExtruderCustomControl":
        answer.put("VolumeExtruderCustomControl", createCustomControl((ClientServerObjectManager<?>) target, VolumeExtruderCustomControl.class).getKey());
        break;
      case "LoadExtruderLibrary":
        target.set("ExtruderLibraryLoaded", true);
        break;
      case "CreateSurfaceExtruderOperation":
        answer.put("SurfaceExtruderOperation", createSurfaceExtruder((MeshOperationManager) target, args).getKey());
        break;
      case "CreateVolumeExtruderOperation":
        answer.put("VolumeExtruderOperation", createVolumeExtruder((MeshOperationManager) target, args).getKey());
        break;
      case "ExecuteMeshOperation":
        target.set("ExecutionCount", target.getInt("ExecutionCount") + 1);
        if (target instanceof SurfaceExtruderOperation) {
          extrude((SurfaceExtruderOperation) target);
        }
        break;
      case "RepairInputParts":
        target.set("RepairCount", target.getInt("RepairCount") + 1);
        break;
      default:
        throw new NeoException("Unknown command " + command);
    }
  }

  /** The server's reaction to a change: its writes are its own. */
  private static PropertyChangeListener reaction(ClientServerObject o, Consumer<PropertyChangeEvent> react) {
    return e -> o.getObjectRegistry().asServer(() -> react.accept(e));
  }

  private static List<Boundary> boundaries(Continuum continuum) {
    List<Boundary> boundaries = new ArrayList<>();
    for (Region r : Simulation.getInstance(continuum).getRegionManager().getObjects()) {
      if (r.getMeshContinuum() == continuum) {
        boundaries.addAll(r.getBoundaryManager().getBoundaries());
      }
    }
    return boundaries;
  }

  private void enableModel(Continuum continuum, String className) {
    Class<? extends Model> type;
    try {
      type = Class.forName(className).asSubclass(Model.class);
    } catch (ClassNotFoundException e) {
      throw new NeoException(e);
    }
    continuum.getModelManager().createObject(type, null);
    if (type == ExtruderModel.class) {
      continuum.addChild("ExtruderSolver", ExtruderSolver.class);
    }
    for (Boundary b : boundaries(continuum)) {
      MeshConditionManager conditions = b.get(MeshConditionManager.class);
      if (type == ExtruderModel.class) {
        ExtrusionTypeValue t = conditions.createObject(ExtrudeBoundaryOption.class, null).addChild("Type", ExtrusionTypeValue.class);
        t.addPropertyChangeListener("Selected", reaction(b, e -> extrusionValues(b, t.getSelected())));
        extrusionValues(b, 0);
      } else if (type == GenCylModel.class) {
        GenCylExtrusionType law = conditions.createObject(GenCylOption.class, null).addChild("GenCylExtrusionLaw", GenCylExtrusionType.class);
        law.addPropertyChangeListener("Selected", reaction(b, e -> genCylValues(b, law.getSelected())));
        genCylValues(b, 0);
      }
    }
  }

  private static void extrusionValues(Boundary b, int type) {
    Class<? extends ExtrudeBoundaryValues> cls = type == 1 ? ExtrudeBoundaryCoordinateValues.class
        : type == 2 ? ExtrudeBoundaryNormalValues.class
        : type == 5 ? ExtrudeBoundaryNonNormalValues.class : ExtrudeBoundaryValues.class;
    MeshValueManager values = b.get(MeshValueManager.class);
    ExtrudeBoundaryValues old = values.has(ExtrudeBoundaryValues.class);
    if (old != null && old.getClass() == cls) {
      return;
    }
    ExtrudeBoundaryValues v = values.createObject(cls, null);
    v.addChild("Magnitude", ScalarPhysicalQuantity.class).setValue(0.1);
    v.addChild("DirectionCoordinate", Coordinate.class).setInput(new CoordinateInput(0, 0, 1));
    v.addChild("NewRegionTypeOption", NewRegionTypeOption.class);
    boolean ecs = cls == ExtrudeBoundaryNormalValues.class || cls == ExtrudeBoundaryNonNormalValues.class;
    v.set(ecs ? "ECSys" : "BoundaryExtrusionCoordinateSystem", Simulation.getInstance(b).getLaboratoryCoordinateSystem());
    v.set("NumLayers", 1);
    v.set("Stretching", 1.0);
    v.set("NewRegionName", "");
    v.set("BoundaryNames", new StringVector(b.getPresentationName()));
    if (old != null) {
      v.copyProperties(old);
      values.remove(old);
    }
  }

  private static void genCylValues(Boundary b, int law) {
    Class<? extends ClientServerObject> cls = law == 1 ? GenCylConstantExtrusionValues.class
        : law == 2 ? GenCylNonConstantExtrusionValues.class : GenCylExtrusionValues.class;
    MeshValueManager values = b.get(MeshValueManager.class);
    ClientServerObject old = null;
    for (ClientServerObject o : values.getObjects()) {
      if (o instanceof GenCylExtrusionValues || o instanceof GenCylConstantExtrusionValues || o instanceof GenCylNonConstantExtrusionValues) {
        old = o;
      }
    }
    if (old != null && old.getClass() == cls) {
      return;
    }
    ClientServerObject v = values.createObject(cls, null);
    v.set("NumLayers", 5);
    v.set("Stretching", 1.0);
    if (old != null) {
      v.copyProperties(old);
      values.remove(old);
    }
  }

  private static void answerExtrusionAllowed(Boundary b, int newType, NeoProperty answer) {
    String why = null;
    if (newType != 0 && b.getBoolean("Interface")) {
      why = "Interface";
    } else if (newType != 0 && ((Region) b.getParent().getParent()).getBoolean("MadeByExtrusion")) {
      why = "Recursive";
    } else if (newType == 0 && !b.getString("NewRegionUsers").isEmpty()) {
      why = "InUse";
      answer.put("ByWho", b.getString("NewRegionUsers"));
    }
    answer.put("Allowed", why == null);
    if (why != null) {
      answer.put("Why", why);
    }
  }

  /** The boundaries with a GenCylOption in the model's continuum; with enabledOnly, those whose law is not None. */
  private static List<ClientServerObject> cylinderBoundaries(Model model, boolean enabledOnly) {
    List<ClientServerObject> found = new ArrayList<>();
    for (Boundary b : boundaries(model.getContinuum())) {
      GenCylOption o = b.get(MeshConditionManager.class).has(GenCylOption.class);
      if (o != null && (!enabledOnly || o.getType().getSelected() != GenCylExtrusionType.DISABLE)) {
        found.add(b);
      }
    }
    return found;
  }

  private static void setGenCyl(List<? extends ClientServerObject> boundaries, boolean enable) {
    for (ClientServerObject b : boundaries) {
      GenCylOption o = b.get(MeshConditionManager.class).get(GenCylOption.class);
      o.setEnabled(enable);
      if (!enable || o.getType().getSelected() == GenCylExtrusionType.DISABLE) {
        o.getType().setSelected(enable ? GenCylExtrusionType.CONSTANT : GenCylExtrusionType.DISABLE);
      }
    }
  }

  private static <T extends ClientServerObject> T createCustomControl(ClientServerObjectManager<?> manager, Class<T> type) {
    int index = 0;
    for (Object o : manager.getObjects()) {
      index = Math.max(index, ((ClientServerObject) o).getInt("Index"));
    }
    index++;
    String name = "Custom Control " + index;
    for (int i = 2; manager.hasObject(name) != null; i++) {
      name = "Custom Control " + index + " (" + i + ")";
    }
    T control = manager.createObject(type, name);
    control.set("Index", index);
    control.set("Enable", true);
    control.addChild("PartSurfaces", GeometryObjectGroup.class);
    if (type == SurfaceExtruderCustomControl.class) {
      surfaceControls(control.addChild("ControlsManager", SurfaceExtruderControlsManager.class));
    } else {
      control.addChild("ControlsManager", VolumeExtruderControlsManager.class);
    }
    return control;
  }

  private static void surfaceControls(SurfaceExtruderControlsManager controls) {
    SurfaceExtruderDirection direction = controls.createObject(SurfaceExtruderDirection.class, null);
    SurfaceExtruderUserSpecifiedDirection user = direction.addChild("UserSpecifiedDirection", SurfaceExtruderUserSpecifiedDirection.class);
    user.addChild("Direction", Coordinate.class).setInput(new CoordinateInput(0, 0, 1));
    user.set(SurfaceExtruderUserSpecifiedDirection.KEY_COORDINATE_SYSTEM, Simulation.getInstance(controls).getLaboratoryCoordinateSystem());
    direction.addChild("ExtrusionDistance", SurfaceExtruderDistance.class).setValue(0.1);
    direction.addPropertyChangeListener("DirectionMode", reaction(direction, e -> {
      NeoProperty args = new NeoProperty();
      args.put("DirectionMode", e.getNewValue());
      direction.notifyOptionChanged(args);
    }));
  }

  private static SurfaceExtruderOperation createSurfaceExtruder(MeshOperationManager manager, NeoProperty args) {
    String name = args.getString("Name");
    SurfaceExtruderOperation op = manager.createObject(SurfaceExtruderOperation.class, name);
    op.addChild("InputParts", GeometryObjectGroup.class).setObjects(objects(args));
    GeometryObjectGroup surfaces = op.addChild("PartSurfaces", GeometryObjectGroup.class);
    surfaceControls(op.addChild("Controls", SurfaceExtruderControlsManager.class));
    op.addChild("CustomControls", SurfaceExtruderCustomControlsManager.class);
    op.addChild("OutputParts", GeometryPartGroup.class);
    outputParts(op);
    surfaces.addPropertyChangeListener("Objects", reaction(op, e -> outputParts(op)));
    op.addPropertyChangeListener(SurfaceExtruderOperation.OUTPUT_MODE_ENUM_PROPERTY, reaction(op, e -> outputParts(op)));
    return op;
  }

  private static VolumeExtruderOperation createVolumeExtruder(MeshOperationManager manager, NeoProperty args) {
    VolumeExtruderOperation op = manager.createObject(VolumeExtruderOperation.class, args.getString("Name"));
    op.addChild("InputParts", GeometryObjectGroup.class).setObjects(objects(args));
    op.addChild("ControlsManager", VolumeExtruderControlsManager.class);
    op.addChild("CustomControlsManager", VolumeExtruderCustomControlsManager.class);
    op.addChild("ExtruderMesher", ExtruderMesher.class).addChild("Source", MesherPartDescriptionSource.class);
    return op;
  }

  @SuppressWarnings("unchecked")
  private static Collection<GeometryObject> objects(NeoProperty args) {
    return (Collection<GeometryObject>) args.get("Parts");
  }

  /**
   * Keeps the output part group in step with the part surfaces and the output mode: one part, one
   * per input part or one per surface, made where missing; parts no longer named are removed.
   * Gives each output part the surfaces it extrudes.
   */
  private static Map<GeometryPart, List<PartSurface>> outputParts(SurfaceExtruderOperation op) {
    String name = op.getPresentationName();
    Map<String, List<PartSurface>> outputs = new LinkedHashMap<>();
    for (GeometryObject o : op.getPartSurfaces().getObjects()) {
      PartSurface s = (PartSurface) o;
      String part = op.getOutputMode() == SurfaceExtruderOperation.OutputMode.SINGLE_NEW_PART ? name
          : op.getOutputMode() == SurfaceExtruderOperation.OutputMode.PER_PART ? name + " " + s.getPart().getPresentationName()
          : name + " " + s.getPresentationName();
      outputs.computeIfAbsent(part, k -> new ArrayList<>()).add(s);
    }
    if (outputs.isEmpty()) {
      outputs.put(name, new ArrayList<>());
    }
    GeometryPartManager parts = Simulation.getInstance(op).getGeometryPartManager();
    for (GeometryObject old : op.getOutputParts().getObjects()) {
      if (!outputs.containsKey(old.getPresentationName())) {
        parts.remove((GeometryPart) old);
      }
    }
    Map<GeometryPart, List<PartSurface>> made = new LinkedHashMap<>();
    for (Map.Entry<String, List<PartSurface>> e : outputs.entrySet()) {
      made.put(parts.hasObject(e.getKey()) != null ? parts.hasObject(e.getKey()) : parts.createPart(e.getKey()), e.getValue());
    }
    op.getOutputParts().setObjects(made.keySet());
    return made;
  }

  /**
   * Fills the output parts: each gets the extruded surfaces and a "Sides" surface (only "Sides" for
   * Single Side) and the internal surfaces asked for, tagged for the volume extruder.
   */
  private static void extrude(SurfaceExtruderOperation op) {
    Simulation sim = Simulation.getInstance(op);
    InternalTag tag = sim.getTagManager().hasObject("Extruder Internal Surface");
    if (tag == null) {
      tag = sim.getTagManager().createObject(ExtruderInternalSurfaceTag.class, "Extruder Internal Surface");
    }
    for (Map.Entry<GeometryPart, List<PartSurface>> e : outputParts(op).entrySet()) {
      GeometryPart part = e.getKey();
      part.removePartSurfaces();
      if (op.getPreExecuteMode() == SurfaceExtruderOperation.PreExecuteMode.ALL_PERTINENT) {
        for (PartSurface s : e.getValue()) {
          part.createPartSurface(s.getPresentationName());
          part.createPartSurface(s.getPresentationName() + " Extruded");
        }
      }
      part.createPartSurface("Sides");
      for (int i = 1; i <= op.getInternalSurfacesOption().getValue(); i++) {
        part.createPartSurface("Internal " + i).set("Tags", new ArrayList<>(List.of(tag)));
      }
    }
  }
}
