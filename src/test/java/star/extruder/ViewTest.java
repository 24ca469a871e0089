/*
 * Checks the windowed view: the example program's tree with the plug-in's model nodes, the model
 * node's popup action that selects extruding boundaries, and the property sheet editing through
 * setters and reporting refused input.
 */
package star.extruder;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Window;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.openide.nodes.Node;

import star.common.Boundary;
import star.common.Simulation;
import star.common.ui.BoundaryNode;
import star.coremodule.SimulationProcessObject;
import star.coremodule.StarBeanNode;
import star.extruder.ui.ExtruderModelNode;
import star.extruder.ui.GenCylModelNode;
import star.extruder.ui.HighlightExtrudedBoundariesAction;

class ViewTest {
  @Test
  void theExampleOpensTheTreeWithThePluginsModelNodes() throws Exception {
    // The example is loaded by name and its static main invoked with no arguments; the cast passes
    // the array as the single argument rather than spreading it as varargs.
    Class.forName("ExtruderExample").getMethod("main", String[].class).invoke(null, (Object) new String[0]);
    Host.settle();
    SimulationProcessObject spo = SimulationProcessObject.getActive();
    JFrame window = null;
    // Keeps the last visible JFrame in window order.
    for (Window w : Window.getWindows()) {
      if (w instanceof JFrame && w.isVisible()) {
        window = (JFrame) w;
      }
    }
    JTree tree = Host.find(window.getContentPane(), JTree.class, t -> true);
    assertSame(spo.getSimulationProcessNode(), tree.getModel().getRoot());

    Simulation sim = spo.getSimulation();
    Object models = sim.getContinuumManager().getObject("Physics 1").getModelManager();
    Node modelsNode = StarBeanNode.getNode(spo.getSimulationProcessNode(), models);
    // The Models node holds exactly two children, the extruder's node first.
    assertEquals(2, tree.getModel().getChildCount(modelsNode));
    assertTrue(tree.getModel().getChild(modelsNode, 0) instanceof ExtruderModelNode);
    assertTrue(tree.getModel().getChild(modelsNode, 1) instanceof GenCylModelNode);
    window.dispose();
  }

  @Test
  void highlightSelectsTheBoundariesThatExtrude() throws Exception {
    Host host = new Host(ExtruderModel.class);
    // A boundary with no conditions, which the highlight must leave out.
    host.fluid.getBoundaryManager().createObject(Boundary.class, "No Conditions");
    host.option("Inlet").getType().setSelected(ExtrusionTypeValue.CONSTANT_RATE);
    host.option("Walls").getType().setSelected(ExtrusionTypeValue.OUTWARD_SUBSURFACE);
    Node modelNode = host.select(host.physics.getModelManager().hasModel(ExtruderModel.class));

    // The highlight is the first item, its text the action's StarAction display.
    JMenuItem highlight = (JMenuItem) host.view().menuFor(modelNode).getComponent(0);
    assertEquals(HighlightExtrudedBoundariesAction.class.getAnnotation(star.locale.annotation.StarAction.class).display(), highlight.getText());
    highlight.doClick();

    Node[] selected = host.view().getSelectedNodes();
    // Only Inlet and Walls, the two given extrusion types, in that order.
    assertArrayEquals(new Node[] {host.node(host.boundary("Inlet")), host.node(host.boundary("Walls"))}, selected);
    assertTrue(selected[0] instanceof BoundaryNode);
  }

  /**
   * Scans column 0 for a property with this display name; -1 when the sheet does not show it.
   */
  private static int row(JTable sheet, String property) {
    for (int r = 0; r < sheet.getRowCount(); r++) {
      Object p = sheet.getValueAt(r, 0);
      if (p instanceof Node.Property && ((Node.Property<?>) p).getDisplayName().equals(property)) {
        return r;
      }
    }
    return -1;
  }

  /** Types or picks a value for the property in the window's sheet, once the sheet shows it. */
  private static void edit(JTable sheet, String property, String text) throws Exception {
    // Polls up to 200 times, 10 ms apart, about two seconds, for the row to appear after a
    // selection.
    for (int i = 0; i < 200 && row(sheet, property) < 0; i++) {
      Thread.sleep(10);
      Host.settle();
    }
    // Runs on the event thread and waits, so the checks after see the committed value.
    SwingUtilities.invokeAndWait(() -> {
      sheet.editCellAt(row(sheet, property), 1);
      Component editor = sheet.getEditorComponent();
      // A choice edits through a combo box, other values through a text field.
      if (editor instanceof JComboBox) {
        ((JComboBox<?>) editor).setSelectedItem(text);
      } else {
        ((JTextField) editor).setText(text);
      }
      // Stopping the edit commits the value to the property.
      if (sheet.getCellEditor() != null) {
        sheet.getCellEditor().stopCellEditing();
      }
    });
  }

  @Test
  void theSheetBesideTheTreeEditsThroughThePluginsSettersAndTheHostsEditors() throws Exception {
    Host host = new Host(ExtruderModel.class);
    JFrame window = host.view().open();
    JTable sheet = Host.find(window.getContentPane(), JTable.class, t -> true);

    host.select(host.option("Inlet"));
    edit(sheet, "Extrusion Type", "Constant rate");
    // Choosing a constant rate swaps the boundary's values for coordinate values.
    assertTrue(host.values("Inlet") instanceof ExtrudeBoundaryCoordinateValues);

    host.select(host.values("Inlet"));
    edit(sheet, "Number of Layers", "0");
    // Zero layers is refused with this message.
    assertEquals("Number of Layers  must be > 0", Host.lastError());
    edit(sheet, "Number of Layers", "4");
    assertEquals(4, host.values("Inlet").getNumLayers());
    edit(sheet, "Direction Magnitude", "1, 0, x");
    assertEquals("Cannot read \"1, 0, x\": For input string: \"x\"", Host.lastError());
    // The unreadable coordinate is refused and the default direction kept.
    assertEquals("[0.0, 0.0, 1.0]", host.values("Inlet").getDirectionCoordinateInput().toString());
    window.dispose();
  }
}
