/*
 * Checks the custom controls managers of a surface and a volume extruder operation through their
 * tree nodes. It covers making controls from the manager's New type, copying controls to the
 * clipboard, pasting them onto a manager or onto another control, and deleting them. Before each
 * test, one surface operation set to the HGrid grid type and one volume operation are made on the
 * block. Selection and expansion are read from the host view only after Host.settle.
 */
package star.extruder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.datatransfer.Transferable;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.openide.nodes.Node;

import star.common.DynamicQuerySelectorInput;
import star.common.GeometryObject;
import star.coremodule.StarBeanNode;
import star.meshing.MeshOperationManager;

class CustomControlsTest {
  private final Host host = new Host();
  private SurfaceExtruderCustomControlsManager surfaces;
  private VolumeExtruderCustomControlsManager volumes;

  @BeforeEach
  void operations() {
    MeshOperationManager operations = host.sim.get(MeshOperationManager.class);
    SurfaceExtruderOperation surface = (SurfaceExtruderOperation)
        operations.createSurfaceExtruderOperation(List.of(host.block), "Surface Extruder", true);
    surface.setGridType(SurfaceExtruderOperation.GridTypeOption.HGrid);
    surfaces = surface.getCustomControlsManager();
    volumes = ((VolumeExtruderOperation) operations.createVolumeExtruderOperation(List.of(host.block), "Volume Extruder"))
        .getCustomControlsManager();
  }

  private List<GeometryObject> surface(int i) {
    return List.of(host.block.getPartSurfaces().get(i));
  }

  private Object selected() throws Exception {
    // Settling first means any selection queued on the event thread has happened before the first
    // selected node is read.
    Host.settle();
    return ((StarBeanNode) host.view().getSelectedNodes()[0]).getBean();
  }

  private static List<String> names(Node node) {
    // getNodes(true) asks for the full child list, so the names match the manager's current
    // controls.
    return Arrays.stream(node.getChildren().getNodes(true)).map(Node::getDisplayName).collect(Collectors.toList());
  }

  @Test
  void newFromManagerNodeAddsNextIndexedEnabledControlJournaledSelectedAndExpanded() throws Exception {
    Node managerNode = host.node(surfaces);
    // Run twice, so the second control gets index 2 and the name Custom Control 2.
    managerNode.getNewTypes()[0].create();
    managerNode.getNewTypes()[0].create();

    SurfaceExtruderCustomControl second = surfaces.getObject("Custom Control 2");
    assertSame(second, selected());
    assertTrue(host.view().getExpandedNodes().contains(host.node(second)));
    assertEquals(2, second.getIndex());
    assertTrue(second.getEnable());
    assertEquals(List.of("Custom Control 1", "Custom Control 2"), names(managerNode));
    List<String> journal = host.sim.getJournal();
    // The last journal line records the creation and reaches the operation by its name through the
    // MeshOperationManager.
    assertEquals("SurfaceExtruderCustomControl surfaceExtruderCustomControl_2 = ((SurfaceExtruderOperation) "
        + "simulation.get(MeshOperationManager.class).getObject(\"Surface Extruder\")).getCustomControlsManager()"
        + ".createSurfaceExtruderCustomControl();", journal.get(journal.size() - 1));
  }

  @Test
  void pasteOfSameKindOnManagerMakesCopyNamedByManagerWithAllProperties() throws Exception {
    VolumeExtruderCustomControl original = volumes.createVolumeExtruderCustomControl();
    original.setParts(surface(0));
    original.setEnable(false);

    // Pasting a volume control onto its own manager adds a control named Copy of plus the original
    // name, carrying the parts and the disabled flag, and selects it.
    host.node(volumes).getPasteTypes(host.node(original).clipboardCopy())[0].paste();

    VolumeExtruderCustomControl copy = volumes.getObject("Copy of Custom Control 1");
    assertEquals(2, volumes.getObjects().size());
    assertEquals(surface(0), copy.getParts());
    assertFalse(copy.getEnable());
    assertSame(copy, selected());
  }

  @Test
  void pasteOfOtherKindOnManagerReusesControlOfThatNameElseCreatesIt() throws Exception {
    VolumeExtruderCustomControl source = volumes.createVolumeExtruderCustomControl();
    // The input is read, changed and set back, so the new objects reach the control.
    DynamicQuerySelectorInput input = source.getGeometryObjectsInput();
    input.setObjects(surface(1));
    source.setGeometryObjectsInput(input);
    source.setEnable(false);
    SurfaceExtruderCustomControl same = surfaces.createSurfaceExtruderCustomControl();
    Node managerNode = host.node(surfaces);
    Transferable copied = host.node(source).clipboardCopy();

    // Pasting a volume control onto the surface manager reuses the surface control with the same
    // name, Custom Control 1, copying the geometry objects and the enable flag without adding a
    // control.
    managerNode.getPasteTypes(copied)[0].paste();
    assertEquals(List.of(same), surfaces.getObjects());
    assertEquals(surface(1), same.getGeometryObjectsInput().getObjects());
    assertFalse(same.getEnable());

    // The clipboard content still refers to the source, so after the rename the same content makes
    // a new control named Tip, which the surface manager lacked.
    source.setPresentationName("Tip");
    managerNode.getPasteTypes(copied)[0].paste();
    SurfaceExtruderCustomControl made = surfaces.getObject("Tip");
    assertEquals(2, surfaces.getObjects().size());
    assertEquals(surface(1), made.getParts());
    assertFalse(made.getEnable());
    assertSame(made, selected());
  }

  @Test
  void pasteOntoControlOfOtherKindOverwritesItWithCopyLabelOnNameClash() throws Exception {
    SurfaceExtruderCustomControl source = surfaces.createSurfaceExtruderCustomControl();
    source.setParts(surface(2));
    source.setEnable(false);
    volumes.createVolumeExtruderCustomControl();
    VolumeExtruderCustomControl target = volumes.createVolumeExtruderCustomControl();
    Node targetNode = host.node(target);
    Transferable copied = host.node(source).clipboardCopy();

    // Pasting onto a control of the other kind overwrites it with the source's name, parts and
    // enable flag; the volume manager already has a Custom Control 1, so the name gets a copy
    // suffix and the count stays 2.
    targetNode.getPasteTypes(copied)[0].paste();
    assertEquals("Custom Control 1 copy", target.getPresentationName());
    assertEquals("Custom Control 1 copy", targetNode.getDisplayName());
    assertEquals(surface(2), target.getParts());
    assertFalse(target.getEnable());
    assertEquals(2, volumes.getObjects().size());

    source.setPresentationName("Tip");
    targetNode.getPasteTypes(copied)[0].paste();
    assertEquals("Tip", target.getPresentationName());
  }

  @Test
  void deleteRemovesControlAndCopiesOfDeletedOrDisconnectedControlsOfferNoPaste() throws Exception {
    SurfaceExtruderCustomControl deleted = surfaces.createSurfaceExtruderCustomControl();
    SurfaceExtruderCustomControl removed = surfaces.createSurfaceExtruderCustomControl();
    SurfaceExtruderCustomControl kept = surfaces.createSurfaceExtruderCustomControl();
    Node managerNode = host.node(surfaces);
    Node deletedNode = host.node(deleted);
    Transferable fromDeleted = deletedNode.clipboardCopy();
    Transferable fromRemoved = host.node(removed).clipboardCopy();

    // One control is removed through its node and one directly; both leave the manager, and the
    // survivor keeps the name Custom Control 3, so names are not renumbered.
    deletedNode.destroy();
    removed.destroy();

    assertEquals(List.of(kept), surfaces.getObjects());
    assertEquals(List.of("Custom Control 3"), names(managerNode));
    // Clipboard content taken from a destroyed control offers no paste types.
    assertEquals(0, managerNode.getPasteTypes(fromDeleted).length);
    assertEquals(0, managerNode.getPasteTypes(fromRemoved).length);
  }
}
