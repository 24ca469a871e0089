/*
 * Checks the journal lines that client calls record and the symbols that name objects in them. A
 * symbol is built from the root down: an object without a parent is "simulation", and each other
 * object is whatever its parent's journalChild gives for it.
 */
package star.extruder;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import star.common.EnumeratedOptionInput;

import star.meshing.MeshOperationManager;

class JournalTest {
  /**
   * Expected symbol of the operation: the manager names a child by a cast and getObject with its
   * presentation name.
   */
  private static final String OPERATION = "((SurfaceExtruderOperation) simulation.get(MeshOperationManager.class).getObject(\"Surface Extruder\"))";

  private static SurfaceExtruderOperation operation(Host host) {
    return (SurfaceExtruderOperation) host.sim.get(MeshOperationManager.class)
        .createSurfaceExtruderOperation(List.of(host.block), "Surface Extruder", true);
  }

  @Test
  void aJournaledCallNamesItsObjectByThePathOfGetters() {
    Host host = new Host();
    SurfaceExtruderOperation op = operation(host);

    op.getCustomControlsManager().createSurfaceExtruderCustomControl();

    List<String> journal = host.sim.getJournal();
    // The variable suffix is the journal's size before the line is added, so "_0" means this is
    // the first entry.
    assertEquals("SurfaceExtruderCustomControl surfaceExtruderCustomControl_0 = " + OPERATION
        + ".getCustomControlsManager().createSurfaceExtruderCustomControl();", journal.get(journal.size() - 1));
    assertEquals("((SurfaceExtruderDirection) " + OPERATION + ".getSurfaceExtruderControls().getObject(\"Direction Mode\"))"
        + ".getUserSpecifiedDirection()",
        op.getSurfaceExtruderControls().get(SurfaceExtruderDirection.class).getUserSpecifiedDirection().asJournalSymbol());
  }

  @Test
  void aClientsPropertyChangeIsJournaledButNotTheServersNorARefusedOne() {
    Host host = new Host(ExtruderModel.class);
    List<String> journal = host.sim.getJournal();

    host.option("Inlet").setTypeOption(new EnumeratedOptionInput<>(ExtrusionTypeValue.Type.CONSTANT_RATE));
    assertEquals(List.of(host.option("Inlet").asJournalSymbol() + ".getType().setSelected(1);"), journal);

    ExtrudeBoundaryValues values = host.values("Inlet");
    // Zero layers is refused, so this call leaves no line; only the two lines below follow the
    // first.
    values.setNumLayers(0);
    values.setNewRegionName("Fluid 2");
    assertEquals(List.of(values.asJournalSymbol() + ".getNewRegionTypeOption().setSelected(1);",
        values.asJournalSymbol() + ".setNewRegionName(\"Fluid 2\");"), journal.subList(1, journal.size()));
  }

  @Test
  void aChildThePluginDoesNotNameFallsBackToTheHostsDefault() {
    Host host = new Host();
    SurfaceExtruderOperation op = operation(host);

    // Output parts get the host's default of get with the class name.
    assertEquals(OPERATION + ".get(GeometryPartGroup.class)", op.journalChild(op.getOutputParts()));
    assertEquals(OPERATION + ".getPartSurfaces()", op.journalChild(op.getPartSurfaces()));
  }
}
