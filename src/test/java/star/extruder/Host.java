/*
 * Builds the small simulation the tests share and adds Swing helpers that find dialogs and
 * components and press buttons. The simulation has a Block part with three surfaces, a Fluid
 * region with four boundaries in Physics 1, the models passed in, and one scene. Tree work goes
 * through the SimulationProcessObject made in the constructor. Error checks read the process-wide
 * NeoErrorManager singleton, so tests compare counts or the last message rather than expecting an
 * empty list.
 */
package star.extruder;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.openide.nodes.Node;

import star.base.neo.NeoErrorManager;
import star.common.Boundary;
import star.common.Continuum;
import star.common.GeometryPart;
import star.common.Region;
import star.common.Simulation;
import star.coremodule.SimulationProcessObject;
import star.coremodule.StarBeanNode;
import star.coremodule.ui.SimulationView;
import star.meshing.MeshConditionManager;
import star.meshing.MeshValueManager;

/** The host's part for the tests: a small stand-in simulation, as the example builds it, and Swing helpers. */
final class Host {
  final Simulation sim = Simulation.create("Test");
  final GeometryPart block = sim.getGeometryPartManager().createPart("Block");
  final Continuum physics = sim.getContinuumManager().createContinuum("Physics 1");
  final Region fluid = sim.getRegionManager().createRegion("Fluid", physics);
  final SimulationProcessObject spo;

  Host(Class<?>... models) {
    for (String s : new String[] {"Inlet", "Outlet", "Walls"}) {
      block.createPartSurface(s);
    }
    for (String b : new String[] {"Inlet", "Outlet", "Pipe", "Walls"}) {
      fluid.getBoundaryManager().createBoundary(b);
    }
    // Each class passed in must be a Model subclass; otherwise asSubclass throws
    // ClassCastException.
    for (Class<?> m : models) {
      physics.enable(m.asSubclass(star.common.Model.class));
    }
    sim.getSceneManager().createScene("Scene 1");
    spo = new SimulationProcessObject(sim);
    // Every open window is disposed, so a dialog left open earlier cannot be found by its title.
    for (Window w : Window.getWindows()) {
      w.dispose();
    }
  }

  Boundary boundary(String name) {
    return fluid.getBoundaryManager().getObject(name);
  }

  ExtrudeBoundaryOption option(String boundary) {
    return boundary(boundary).get(MeshConditionManager.class).get(ExtrudeBoundaryOption.class);
  }

  ExtrudeBoundaryValues values(String boundary) {
    return boundary(boundary).get(MeshValueManager.class).get(ExtrudeBoundaryValues.class);
  }

  GenCylOption genCyl(String boundary) {
    return boundary(boundary).get(MeshConditionManager.class).get(GenCylOption.class);
  }

  SimulationView view() {
    return spo.getSimulationProcessNode().getSimulationView();
  }

  Node node(Object bean) {
    // Looks up the node shown for the bean under this Host's process node.
    return StarBeanNode.getNode(spo.getSimulationProcessNode(), bean);
  }

  /** Selects the bean's node, as a click in the tree would. */
  Node select(Object bean) {
    Node n = node(bean);
    view().selectNodes(new Node[] {n});
    return n;
  }

  static List<String> errors() {
    return NeoErrorManager.getSingleton().getMessages();
  }

  static String lastError() {
    List<String> e = errors();
    // Returns null when no message has been recorded yet.
    return e.isEmpty() ? null : e.get(e.size() - 1);
  }

  /** Lets the event queue run what was queued on it. */
  static void settle() throws Exception {
    // invokeAndWait on an empty task returns only after the events queued before it have run; it
    // throws an Error if called on the event thread itself.
    SwingUtilities.invokeAndWait(() -> { });
  }

  static JDialog dialog(String title) throws Exception {
    settle();
    for (Window w : Window.getWindows()) {
      // Only a visible dialog with exactly this title counts; null comes back if none matches, so
      // callers assert on it.
      if (w instanceof JDialog && w.isVisible() && title.equals(((JDialog) w).getTitle())) {
        return (JDialog) w;
      }
    }
    return null;
  }

  /**
   * Searches the component tree depth first, returns the first match in child order, and returns
   * null if nothing matches.
   */
  static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test) {
    for (Component c : root.getComponents()) {
      if (type.isInstance(c) && test.test(type.cast(c))) {
        return type.cast(c);
      }
      if (c instanceof Container) {
        T found = find((Container) c, type, test);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  static void click(Container root, String text) throws Exception {
    // If no button has the text, find returns null and doClick throws NullPointerException;
    // settling afterwards lets the work the click queued finish.
    find(root, AbstractButton.class, b -> text.equals(b.getText())).doClick();
    settle();
  }
}
