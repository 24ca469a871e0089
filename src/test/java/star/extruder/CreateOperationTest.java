/*
 * Drives the create dialogs for surface and volume extruder operations as a user would. It selects
 * parts together with the Mesh Operations node in the host tree and runs the matching New type on
 * that node. It then fills the dialog's Swing controls, found through Host.find, and presses OK.
 * The tests share one Host and its MeshOperationManager. They check the new operation's inputs,
 * modes, distance and side effects, or check that a bad distance leaves the dialog open with
 * nothing created.
 */
package star.extruder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.openide.nodes.Node;
import org.openide.util.datatransfer.NewType;

import star.common.GeometryPart;
import star.common.ui.DoubleWithUnitsField;
import star.coremodule.objectselector.ObjectSelector;
import star.coremodule.objectselector.ObjectSelectorField;
import star.meshing.MeshOperationManager;

class CreateOperationTest {
  private final Host host = new Host();
  private final MeshOperationManager ops = host.sim.get(MeshOperationManager.class);

  /** Selects the parts and Mesh Operations, then picks New → the given type there. */
  private JDialog newOperation(String type, String title, Object... parts) throws Exception {
    // The manager node is selected together with the parts, so the dialog opens with those parts
    // already chosen, as the volume test checks.
    Node manager = host.node(ops);
    List<Node> selected = new ArrayList<>();
    for (Object p : parts) {
      selected.add(host.node(p));
    }
    selected.add(manager);
    host.view().selectNodes(selected.toArray(new Node[0]));
    // Every New type whose name matches is run, and the dialog it opens is then looked up by
    // title, which gives null if none opened.
    for (NewType t : manager.getNewTypes()) {
      if (t.getName().equals(type)) {
        t.create();
      }
    }
    return Host.dialog(title);
  }

  private JDialog surfaceDialog(String distance, String units) throws Exception {
    // The field's defaults, 0.1 in m, are checked before they are replaced, so a changed default
    // fails here and not in later assertions.
    JDialog d = newOperation("Surface Extruder", "Create Surface Extruder Operation", host.block);
    DoubleWithUnitsField field = Host.find(d, DoubleWithUnitsField.class, f -> true);
    assertEquals("0.1", Host.find(field, JTextField.class, f -> true).getText());
    Host.find(field, JTextField.class, f -> true).setText(distance);
    JComboBox<?> unitBox = Host.find(field, JComboBox.class, c -> true);
    assertEquals("m", unitBox.getSelectedItem().toString());
    // The unit is chosen by its printed label; if no label matches, the box keeps m.
    for (int i = 0; i < unitBox.getItemCount(); i++) {
      if (unitBox.getItemAt(i).toString().equals(units)) {
        unitBox.setSelectedIndex(i);
      }
    }
    return d;
  }

  private static JComboBox<?> combo(JDialog d, String first) {
    // The dialog holds more than one combo box, so each is identified by its first entry.
    return Host.find(d, JComboBox.class, c -> c.getItemCount() > 0 && first.equals(c.getItemAt(0)));
  }

  @Test
  void surfaceExtruderDialogMakesTheOperationWithItsSettings() throws Exception {
    JDialog d = surfaceDialog("5", "mm");
    @SuppressWarnings("unchecked")
    JList<Object> surfaces = Host.find(Host.find(d, ObjectSelectorField.class, f -> true), JList.class, l -> true);
    // Selecting the whole list first shows that it holds exactly the block's part surfaces in
    // order; the next selection keeps surfaces 0 and 2.
    surfaces.setSelectionInterval(0, surfaces.getModel().getSize() - 1);
    assertEquals(host.block.getPartSurfaces(), surfaces.getSelectedValuesList());
    surfaces.setSelectedIndices(new int[] {0, 2});
    combo(d, "Single New Part").setSelectedItem("Per Part");
    combo(d, "All Pertinent Sides").setSelectedItem("Single Side");
    Host.find(d, JCheckBox.class, b -> b.getText().equals("Create Volume Extruder Operation From Output Parts")).setSelected(true);
    Host.find(d, JCheckBox.class, b -> b.getText().equals("Execute Surface Extruder Operation Upon Creation")).setSelected(true);

    // Host.click also lets the event queue run, so the operation exists before the checks below.
    Host.click(d, "OK");

    assertTrue(ops.getBoolean("ExtruderLibraryLoaded"));
    SurfaceExtruderOperation op = (SurfaceExtruderOperation) ops.getObject("Surface Extruder");
    assertEquals(List.of(host.block), op.getInputGeometryObjects().getObjects());
    List<?> chosen = List.of(host.block.getPartSurfaces().get(0), host.block.getPartSurfaces().get(2));
    assertEquals(chosen, op.getPartSurfaces().getObjects());
    assertEquals(SurfaceExtruderOperation.OutputMode.PER_PART, op.getOutputMode());
    assertEquals(SurfaceExtruderOperation.PreExecuteMode.SINGLE, op.getPreExecuteMode());
    SurfaceExtruderDistance distance = op.getSurfaceExtruderControls().get(SurfaceExtruderDirection.class).getExtrusionDistance();
    assertEquals("5.0 mm", distance.toString());
    // Executing on creation runs the operation once, so the count is 1 and an output part named
    // after the operation and its input part exists.
    assertEquals(1, op.getInt("ExecutionCount"));
    GeometryPart output = host.sim.getGeometryPartManager().getObject("Surface Extruder Block");
    assertEquals(List.of(output), op.getOutputParts().getObjects());
    // With Single Side chosen, the output's first surface is named Sides.
    assertEquals("Sides", output.getPartSurfaces().get(0).getPresentationName());
    // The checked volume option creates a volume operation whose input is the surface operation's
    // output part.
    VolumeExtruderOperation volume = (VolumeExtruderOperation) ops.getObject("Volume Extruder");
    assertEquals(List.of(output), volume.getInputGeometryObjects().getObjects());
    // A successful OK disposes the dialog.
    assertFalse(d.isDisplayable());
  }

  @Test
  void surfaceExtruderDialogRefusesANonPositiveDistance() throws Exception {
    JDialog d = surfaceDialog("0", "m");

    Host.click(d, "OK");

    // A zero distance is refused with a message, nothing is created, and the dialog stays visible.
    assertEquals("Extrusion Distance must be > 0", Host.lastError());
    assertTrue(ops.getObjects().isEmpty());
    assertTrue(d.isVisible());
  }

  @Test
  void volumeExtruderDialogMakesTheOperationOnTheSelectedParts() throws Exception {
    GeometryPart other = host.sim.getGeometryPartManager().createPart("Other");
    JDialog d = newOperation("Volume Extruder", "Create Volume Extruder Operation", host.block);
    @SuppressWarnings("unchecked")
    JList<Object> parts = Host.find(Host.find(d, ObjectSelector.class, f -> true), JList.class, l -> true);
    // The list offers both parts but starts with only the tree-selected block chosen, and this
    // dialog has no check boxes at all.
    assertEquals(2, parts.getModel().getSize());
    assertEquals(List.of(host.block), parts.getSelectedValuesList());
    assertNull(Host.find(d, JCheckBox.class, b -> true));
    parts.setSelectedIndices(new int[] {0, 1});

    Host.click(d, "OK");

    VolumeExtruderOperation op = (VolumeExtruderOperation) ops.getObject("Volume Extruder");
    assertEquals(List.of(host.block, other), op.getInputGeometryObjects().getObjects());
    // A new volume operation holds its controls and its custom controls manager as children.
    assertTrue(op.getChildren().containsAll(List.of(op.getVolumeExtruderControls(), op.getCustomControlsManager())));
  }
}
