/*
 * Tests, with JUnit 5, how a boundary's extrusion option and its parameter values behave in a Host
 * simulation that has the extruder model enabled. Each test builds a fresh Host and reaches a
 * boundary's ExtrudeBoundaryOption and ExtrudeBoundaryValues through Host.option and Host.values.
 * It changes them, then checks the result and the messages left in the shared error manager that
 * Host.lastError reads. A refusal is checked both by its message and by the unchanged index or
 * value, so a change that went through despite a message would still fail.
 */
package star.extruder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import star.base.neo.StringVector;
import star.common.CoordinateInput;
import star.common.EnumeratedOptionInput;
import star.common.ScalarPhysicalQuantityInput;
import star.common.Units;
import star.meshing.MeshOperationManager;
import star.meshing.MesherBase;

class BoundaryExtrusionTest {
  /**
   * Wraps one enum constant in an option input so that setTypeOption can be called with a single
   * value.
   */
  private static EnumeratedOptionInput<ExtrusionTypeValue.Type> type(ExtrusionTypeValue.Type t) {
    return new EnumeratedOptionInput<>(t);
  }

  /**
   * Does the same for the new-region type, which setNewRegionType takes as an option input.
   */
  private static EnumeratedOptionInput<NewRegionTypeOption.Type> region(NewRegionTypeOption.Type t) {
    return new EnumeratedOptionInput<>(t);
  }

  @Test
  void modelSwitchesSolverAndVolumeMesher() {
    Host host = new Host(ExtruderModel.class);
    ExtruderModel model = (ExtruderModel) host.physics.getModelManager().hasModel(ExtruderModel.class);
    model.setFrozenBoundaries(true);
    model.setCheckValidity(true);
    assertTrue(model.getFrozenBoundaries() && model.getCheckValidity());
    assertNotNull(host.physics.has(ExtruderSolver.class));

    // The operation is built on the block, and the volume mesher is then read back from it.
    VolumeExtruderOperation op = (VolumeExtruderOperation) host.sim.get(MeshOperationManager.class)
        .createVolumeExtruderOperation(List.of(host.block), "Volume Extruder");
    // The mesher must point back to the operation that holds it, so the two are linked in both
    // directions.
    ExtruderMesher mesher = op.get(ExtruderMesher.class);
    assertEquals(MesherBase.MesherType.VOLUME_MESHER, mesher.getMesherType());
    assertSame(op, mesher.getOperation());
    assertNotNull(mesher.getSource());
  }

  @Test
  void allowedTypeIsSetAnnouncedAndTheValuesFollowIt() {
    Host host = new Host(ExtruderModel.class);
    ExtrudeBoundaryOption option = host.option("Inlet");
    List<String> heard = new ArrayList<>();
    // Records property names so the test can check that a type change is announced under the name
    // Type.
    option.addPropertyChangeListener(e -> heard.add(e.getPropertyName()));
    // Before any type is set the values object is the base class, and each later type puts a
    // subclass in its place, so Host.values is read again after every change instead of keeping a
    // reference.
    assertEquals(ExtrudeBoundaryValues.class, host.values("Inlet").getClass());

    option.setTypeOption(type(ExtrusionTypeValue.Type.CONSTANT_RATE));
    assertEquals(ExtrusionTypeValue.Type.CONSTANT_RATE, option.getTypeOption().getSelectedElement());
    assertTrue(heard.contains("Type"));
    assertEquals(ExtrudeBoundaryCoordinateValues.class, host.values("Inlet").getClass());

    option.setTypeOption(type(ExtrusionTypeValue.Type.CONSTANT_RATE_NORMAL));
    assertEquals(ExtrudeBoundaryNormalValues.class, host.values("Inlet").getClass());
    // Both normal-based types start with the simulation's laboratory coordinate system.
    assertSame(host.sim.getLaboratoryCoordinateSystem(), host.values("Inlet").getBoundaryExtrusionCoordinateSystem());

    option.setTypeOption(type(ExtrusionTypeValue.Type.OUTWARD_SUBSURFACE));
    assertEquals(ExtrudeBoundaryNonNormalValues.class, host.values("Inlet").getClass());
    assertSame(host.sim.getLaboratoryCoordinateSystem(), host.values("Inlet").getBoundaryExtrusionCoordinateSystem());
  }

  @Test
  void refusedTypeChangesAreReportedAndKeepTheType() {
    Host host = new Host(ExtruderModel.class);
    // Marking the boundary as an interface makes the model refuse the change, and the selected
    // index stays at 0, the starting type.
    host.boundary("Inlet").set("Interface", true);
    host.option("Inlet").setTypeOption(type(ExtrusionTypeValue.Type.CONSTANT_RATE));
    assertTrue(Host.lastError().contains("associated with an interface"));
    assertEquals(0, host.option("Inlet").getType().getSelected());

    // A region flagged as made by extrusion forbids extruding its boundaries again, and the
    // message is matched exactly, trailing space and newline included.
    host.fluid.set("MadeByExtrusion", true);
    host.option("Outlet").setTypeOption(type(ExtrusionTypeValue.Type.CONSTANT_RATE));
    assertEquals("Recursive extrusion is not allowed \n", Host.lastError());
    assertEquals(0, host.option("Outlet").getType().getSelected());

    host.fluid.set("MadeByExtrusion", false);
    // Pipe is first moved to index 3, so the refused disable below shows up as the index staying
    // at 3 rather than falling back to 0.
    host.option("Pipe").setTypeOption(type(ExtrusionTypeValue.Type.HYPERBOLIC_TANGENT));
    // Naming a user of the new region makes disabling fail, and the message ends with that user's
    // name.
    host.boundary("Pipe").set("NewRegionUsers", "Interface 1");
    host.option("Pipe").setTypeOption(type(ExtrusionTypeValue.Type.DISABLE));
    assertTrue(Host.lastError().startsWith("Extrusion cannot be disabled"));
    assertTrue(Host.lastError().endsWith("Interface 1"));
    assertEquals(3, host.option("Pipe").getType().getSelected());
  }

  @Test
  void withoutTheModelTheTypeIsSetUnchecked() {
    Host host = new Host(ExtruderModel.class);
    // With the extruder model removed, the interface flag no longer blocks the change: the type
    // moves to index 1 and no message is added.
    host.physics.getModelManager().remove(host.physics.getModelManager().hasModel(ExtruderModel.class));
    host.boundary("Inlet").set("Interface", true);
    // The error list is a process-wide singleton shared by all tests, so only its growth is
    // compared.
    int errors = Host.errors().size();

    host.option("Inlet").setTypeOption(type(ExtrusionTypeValue.Type.CONSTANT_RATE));

    assertEquals(1, host.option("Inlet").getType().getSelected());
    assertEquals(errors, Host.errors().size());
  }

  @Test
  void parametersAreStoredAsGiven() {
    Host host = new Host(ExtruderModel.class);
    // The normal type is set first so that Host.values returns the normal subclass, which has the
    // direction and magnitude setters.
    host.option("Walls").setTypeOption(type(ExtrusionTypeValue.Type.CONSTANT_RATE_NORMAL));
    ExtrudeBoundaryNormalValues values = (ExtrudeBoundaryNormalValues) host.values("Walls");
    values.setDirectionCoordinateInput(new CoordinateInput(1, 0, 0));
    values.setMagnitudeInput(new ScalarPhysicalQuantityInput(5, Units.LENGTH.get(1)));
    values.setNumLayers(4);
    values.setStretching(2.0);
    values.setAverageNormalOption(true);
    values.setBoundaryNames(new StringVector("Walls", "Pipe"));

    assertEquals(1.0, values.getDirectionCoordinateInput().getVector0());
    // The magnitude keeps its unit: 5 given with the length unit at index 1 prints as 5.0 mm.
    assertEquals("5.0 mm", values.getMagnitudeInput().toString());
    assertEquals(4, values.getNumLayers());
    assertEquals(2.0, values.getStretching());
    assertTrue(values.getAverageNormalOption());
    assertEquals(List.of("Walls", "Pipe"), values.getBoundaryNames());
  }

  @Test
  void badParametersAreRefusedAndTheOldValuesKept() {
    Host host = new Host(ExtruderModel.class);
    ExtrudeBoundaryValues values = host.values("Inlet");
    // Valid values are stored first so that each refusal below can be checked against them.
    values.setNumLayers(5);
    values.setStretching(1.5);
    values.setNewRegionName("Layer");

    values.setNumLayers(0);
    // The expected text has two spaces after Layers and is matched exactly.
    assertEquals("Number of Layers  must be > 0", Host.lastError());
    values.setStretching(0.0);
    assertEquals("Stretching must be > 0.0", Host.lastError());
    // An empty region name is refused like the zero values above, and the old name stays.
    values.setNewRegionName("");
    assertEquals("Please insert a non-empty name", Host.lastError());

    assertEquals(5, values.getNumLayers());
    assertEquals(1.5, values.getStretching());
    assertEquals("Layer", values.getNewRegionName());
  }

  @Test
  void newRegionNeedsASurfaceRepresentationAndStaysWhileUsed() {
    Host host = new Host(ExtruderModel.class);
    ExtrudeBoundaryValues values = host.values("Inlet");

    // A wall-boundaries region cannot be chosen before a surface representation exists, so the
    // choice stays at index 0.
    values.setNewRegionType(region(NewRegionTypeOption.Type.WALL_BOUNDARIES));
    assertTrue(Host.lastError().startsWith("No Initial Surface representation found."));
    assertEquals(0, values.getNewRegionTypeOption().getSelected());

    // Once a surface representation exists, the copy-boundaries choice is accepted.
    host.sim.getRepresentationManager().createSurfaceRep("Remeshed Surface");
    values.setNewRegionType(region(NewRegionTypeOption.Type.COPY_BOUNDARIES));
    assertEquals(NewRegionTypeOption.Type.COPY_BOUNDARIES, values.getNewRegionType().getSelectedElement());

    // A named user of the new region blocks the switch to NONE, so the index stays at 2, the
    // copy-boundaries entry, and the message ends with the user's name.
    host.boundary("Inlet").set("NewRegionUsers", "Physics 2");
    values.setNewRegionType(region(NewRegionTypeOption.Type.NONE));
    assertTrue(Host.lastError().endsWith("Physics 2"));
    assertEquals(2, values.getNewRegionTypeOption().getSelected());

    // The boolean switch maps onto the type index: false gives 0 and true gives 1.
    values.setExtruderNewRegionOption(false);
    assertEquals(0, values.getNewRegionTypeOption().getSelected());
    values.setExtruderNewRegionOption(true);
    assertEquals(1, values.getNewRegionTypeOption().getSelected());
  }

  @Test
  void aNewRegionNameSwitchesTheOptionOn() {
    Host host = new Host(ExtruderModel.class);
    ExtrudeBoundaryValues values = host.values("Outlet");
    List<String> heard = new ArrayList<>();
    values.addPropertyChangeListener(e -> heard.add(e.getPropertyName()));

    // Setting a name while the new-region option is off first switches the option on to index 1,
    // announced as NewRegionType, and only then stores the name, announced as NewRegionName; the
    // list comparison checks that order.
    values.setNewRegionName("Outlet Layer");

    assertEquals(1, values.getNewRegionTypeOption().getSelected());
    assertEquals(List.of("NewRegionType", "NewRegionName"), heard);
    assertEquals("Outlet Layer", values.getNewRegionName());
  }
}
