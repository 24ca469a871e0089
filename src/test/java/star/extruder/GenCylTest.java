/*
 * Tests the generalized cylinder model in a Host with GenCylModel enabled. It covers choosing an
 * extrusion law on a boundary's GenCylOption, the limits each parameters class keeps, and the
 * journaled enableOptionOnBoundaries call. It also covers the Manage Cylinders and Clear all
 * entries of the model node's menu. Parameters are read as the first object in a boundary's
 * MeshValueManager, which a law change replaces. Menu entries are reached by selecting the model
 * node and running the action with the matching name.
 */
package star.extruder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;
import org.openide.util.actions.CallableSystemAction;

import star.base.neo.ClientServerObject;
import star.common.Boundary;
import star.common.EnumeratedOptionInput;
import star.extruder.GenCylExtrusionType.Type;
import star.extruder.ui.GenCylModelNode;
import star.meshing.MeshValueManager;
import star.vis.Scene;

class GenCylTest {
  private final Host host = new Host(GenCylModel.class);
  private final GenCylModel model = (GenCylModel) host.physics.getModelManager().hasModel(GenCylModel.class);

  private void law(String boundary, Type type) {
    // A law change replaces the boundary's values object, so callers read the values again
    // afterwards.
    host.genCyl(boundary).setTypeOption(new EnumeratedOptionInput<>(type));
  }

  private ClientServerObject values(String boundary) {
    // Takes the boundary's first value object, which the tests use as the parameters object for
    // the current law.
    return host.boundary(boundary).get(MeshValueManager.class).getObjects().iterator().next();
  }

  private Vector<Boundary> boundaries(String... names) {
    Vector<Boundary> v = new Vector<>();
    for (String n : names) {
      v.add(host.boundary(n));
    }
    return v;
  }

  private List<String> enabled() {
    List<String> names = new ArrayList<>();
    for (String b : new String[] {"Inlet", "Outlet", "Pipe", "Walls"}) {
      GenCylOption o = host.genCyl(b);
      // A boundary counts when its type is not DISABLE; one with a type but without the Enabled
      // flag is listed with a note, so the two cases can be told apart.
      if (o.getType().getSelected() != GenCylExtrusionType.DISABLE) {
        names.add(b + (o.getBoolean("Enabled") ? "" : " (not enabled)"));
      }
    }
    return names;
  }

  /** Picks the named entry of the model node's right-click menu, as the user does. */
  private void menu(String name) {
    host.select(model);
    assertInstanceOf(GenCylModelNode.class, host.node(model));
    for (Action a : host.node(model).getActions(true)) {
      // Action lists can hold null entries for separators, so nulls are skipped before the name is
      // compared.
      if (a != null && name.equals(a.getValue(Action.NAME))) {
        ((CallableSystemAction) a).performAction();
        return;
      }
    }
    throw new AssertionError("No " + name + " in the menu");
  }

  /** The text of the warning that Manage Cylinders shows, closed after reading. */
  private String warning() throws Exception {
    menu("Manage Cylinders");
    JDialog d = Host.dialog("Warning");
    assertNotNull(d, "no warning");
    String text = Host.find(d, JTextArea.class, t -> true).getText();
    // The dialog is closed after reading, so the next call finds only its own warning by title.
    Host.click(d, "Close");
    return text;
  }

  @Test
  void lawChoiceSetsTheLawAndTheParametersFollowIt() {
    List<String> heard = new ArrayList<>();
    host.genCyl("Inlet").addPropertyChangeListener(e -> heard.add(e.getPropertyName()));

    law("Inlet", Type.CONSTANT);
    assertEquals("Constant", host.genCyl("Inlet").getTypeOption().toString());
    assertInstanceOf(GenCylConstantExtrusionValues.class, values("Inlet"));

    law("Inlet", Type.SYMMETRIC_HYPERBOLIC_TANGENT);
    assertEquals("Symmetric hyperbolic tangent", host.genCyl("Inlet").getTypeOption().toString());
    assertInstanceOf(GenCylNonConstantExtrusionValues.class, values("Inlet"));
    // Each law change is announced once under GenCylExtrusionLaw, so two changes give two events.
    assertEquals(List.of("GenCylExtrusionLaw", "GenCylExtrusionLaw"), heard);
  }

  @Test
  void everyParametersClassRefusesFewerThanFiveLayers() {
    law("Inlet", Type.CONSTANT);
    law("Pipe", Type.SYMMETRIC_HYPERBOLIC_TANGENT);
    GenCylConstantExtrusionValues constant = (GenCylConstantExtrusionValues) values("Inlet");
    GenCylNonConstantExtrusionValues nonConstant = (GenCylNonConstantExtrusionValues) values("Pipe");
    GenCylExtrusionValues plain = (GenCylExtrusionValues) values("Walls");
    // Setters and getters of the three classes are paired by position, so the same checks run on
    // each.
    List<IntConsumer> set = List.of(constant::setNumLayers, nonConstant::setNumLayers, plain::setNumLayers);
    List<IntSupplier> get = List.of(constant::getNumLayers, nonConstant::getNumLayers, plain::getNumLayers);
    for (int i = 0; i < 3; i++) {
      set.get(i).accept(7);
      // 7 is stored first so a refused 4 can be seen leaving 7 in place; 5 is the smallest count
      // accepted.
      int before = Host.errors().size();
      set.get(i).accept(4);
      assertEquals(7, get.get(i).getAsInt());
      assertEquals(before + 1, Host.errors().size());
      assertEquals("Number of Layers  must be >= 5", Host.lastError());
      set.get(i).accept(5);
      assertEquals(5, get.get(i).getAsInt());
    }
  }

  @Test
  void stretchingBelowOneIsRefusedByNonConstantWhateverTheLawAndByPlainWhateverAnotherBoundarysLaw() {
    law("Pipe", Type.SYMMETRIC_HYPERBOLIC_TANGENT);
    law("Inlet", Type.CONSTANT);
    GenCylNonConstantExtrusionValues nonConstant = (GenCylNonConstantExtrusionValues) values("Pipe");
    // Walls has no law set, so it holds the plain class, and its limit of 1.0 applies even though
    // other boundaries have laws.
    GenCylExtrusionValues plain = (GenCylExtrusionValues) values("Walls");
    plain.setStretching(2.0);
    plain.setStretching(0.5);
    assertEquals(2.0, plain.getStretching());
    assertEquals("Stretching must be >= 1.0", Host.lastError());
    plain.setStretching(1.0);
    assertEquals(1.0, plain.getStretching());

    int before = Host.errors().size();
    nonConstant.setStretching(2.0);
    nonConstant.setStretching(0.5);
    assertEquals(2.0, nonConstant.getStretching());
    // The refused 0.5 adds exactly one message, checked as the part of the list added after the
    // earlier count.
    assertEquals(List.of("Stretching must be >= 1.0"), Host.errors().subList(before, Host.errors().size()));
    nonConstant.setStretching(1.0);
    assertEquals(1.0, nonConstant.getStretching());
  }

  @Test
  void enableOptionOnBoundariesIsJournaledThenEnablesAndClears() {
    // Walls is enabled first, so the second call can show it being cleared.
    model.enableOptionOnBoundaries(boundaries("Walls"), new Vector<>());
    List<String> journalWhenEnabled = new ArrayList<>();
    // The listener records the journal's last line when Inlet's type changes, showing that the
    // call is journaled before any option is enabled.
    host.genCyl("Inlet").getType().addPropertyChangeListener("Selected",
        e -> journalWhenEnabled.add(host.sim.getJournal().get(host.sim.getJournal().size() - 1)));

    model.enableOptionOnBoundaries(boundaries("Inlet", "Pipe"), boundaries("Walls"));

    // The expected line uses the journal symbols of the model and boundaries, with the boundaries
    // to enable first and those to clear second.
    String line = model.asJournalSymbol() + ".enableOptionOnBoundaries(new NeoObjectVector(new Object[] {"
        + host.boundary("Inlet").asJournalSymbol() + ", " + host.boundary("Pipe").asJournalSymbol()
        + "}), new NeoObjectVector(new Object[] {" + host.boundary("Walls").asJournalSymbol() + "}));";
    assertEquals(line, host.sim.getJournal().get(host.sim.getJournal().size() - 1));
    assertEquals(List.of(line), journalWhenEnabled);
    assertEquals(List.of("Inlet", "Pipe"), enabled());
    assertFalse(host.genCyl("Walls").getBoolean("Enabled"));
  }

  @Test
  void manageCylindersWarnsParallelThenRepresentationThenRemesher() throws Exception {
    // The warnings come in a fixed order: parallel meshing, then a missing surface representation,
    // then a remesher that has not run; each cause is removed in turn to reach the next.
    host.sim.set("ParallelMeshing", true);
    assertEquals("Manage Cylinder is not available in parallel meshing", warning());
    host.sim.set("ParallelMeshing", false);
    assertEquals("No surface representation available. Generate the surface mesh first.", warning());
    host.sim.getRepresentationManager().createSurfaceRep("Remeshed");
    assertEquals("Please run the Surface Remesher before the Manage Cylinders command", warning());
  }

  @Test
  void manageCylindersPreselectsEnabledAndApplyEnablesSelectedAndClearsDropped() throws Exception {
    host.sim.getRepresentationManager().createSurfaceRep("Remeshed");
    // Both a surface representation and RemesherRun are needed before the dialog opens instead of
    // a warning.
    host.physics.set("RemesherRun", true);
    model.enableOptionOnBoundaries(boundaries("Inlet", "Walls"), new Vector<>());

    menu("Manage Cylinders");
    JDialog d = Host.dialog("Manage Cylinders");
    JList<?> list = Host.find(d, JList.class, l -> true);
    // The list shows all four boundaries of the region, with Pipe third and the enabled ones
    // preselected.
    assertEquals(4, list.getModel().getSize());
    assertEquals(host.boundary("Pipe"), list.getModel().getElementAt(2));
    assertEquals(boundaries("Inlet", "Walls"), list.getSelectedValuesList());

    // Choosing Inlet and Pipe and pressing Apply enables those two and clears Walls, which was
    // dropped.
    list.setSelectedIndices(new int[] {0, 2});
    Host.click(d, "Apply");

    assertEquals(List.of("Inlet", "Pipe"), enabled());
    assertFalse(host.genCyl("Walls").getBoolean("Enabled"));
  }

  @Test
  void clearAllEmptiesTheSceneHighlightAndSelectionAndDisablesEveryOption() {
    model.enableOptionOnBoundaries(boundaries("Inlet", "Walls"), new Vector<>());
    Scene scene = host.sim.getSceneManager().getSelectedScene();
    scene.highlightPart(boundaries("Inlet"));
    scene.selectBoundaries(boundaries("Inlet", "Walls"));

    // Clear all also empties the selected scene's highlight and boundary selection, besides
    // disabling every option.
    menu("Clear all Generalized Cylinder Options");

    assertEquals(List.of(), scene.getHighlighted());
    assertEquals(List.of(), scene.getSelectedBoundaries());
    assertEquals(List.of(), enabled());
  }
}
