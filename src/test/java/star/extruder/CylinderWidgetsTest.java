/*
 * Checks the generalized-cylinder boundary panel through a subclass that reaches its protected
 * selector. The test fills the available list, moves a chosen boundary across, and then selects it
 * in the host tree through updateOptions.
 */
package star.extruder;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collection;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.openide.nodes.Node;

import star.common.Boundary;
import star.extruder.ui.CylinderTransferSelector;
import star.extruder.ui.CylindersPanel;

class CylinderWidgetsTest {
  /** The caller's subclass, as another module would write it. */
  private static class Panel extends CylindersPanel {
    Panel(Collection<Boundary> available, Collection<Boundary> selected) {
      super(available, selected);
    }

    CylinderTransferSelector selector() {
      // The cast relies on the panel having made a CylinderTransferSelector for its protected
      // _selector field.
      return (CylinderTransferSelector) _selector;
    }
  }

  @Test
  void updateOptionsSelectsTheChosenBoundariesInTheTree() {
    Host host = new Host(GenCylModel.class);
    Boundary inlet = host.boundary("Inlet");
    Boundary pipe = host.boundary("Pipe");
    Panel panel = new Panel(List.of(inlet, pipe), List.of());
    // After update with the simulation, the available side still holds only the two boundaries
    // passed to the constructor.
    panel.selector().update(host.sim);
    assertEquals(List.of(inlet, pipe), panel.selector().getFromSelector().getAllItems());

    // Setting the selection moves Pipe to the chosen side and also marks it selected on the
    // available side.
    panel.setSelectedItems(new Vector<>(List.of(pipe)));
    assertEquals(List.of(pipe), panel.selector().getToSelector().getAllItems());
    assertEquals(List.of(pipe), panel.selector().getFromSelector().getSelectedItems());

    panel.updateOptions();
    assertArrayEquals(new Node[] {host.node(pipe)}, host.view().getSelectedNodes());

    // A selector built from the simulation alone starts with nothing available.
    assertTrue(new CylinderTransferSelector(host.sim).getFromSelector().getAllItems().isEmpty());
  }
}
