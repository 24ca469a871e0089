package star.extruder;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JTree;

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
    Class.forName("ExtruderExample").getMethod("main", String[].class).invoke(null, (Object) new String[0]);
    Host.settle();
    SimulationProcessObject spo = SimulationProcessObject.getActive();
    JFrame window = null;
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
    assertEquals(2, tree.getModel().getChildCount(modelsNode));
    assertTrue(tree.getModel().getChild(modelsNode, 0) instanceof ExtruderModelNode);
    assertTrue(tree.getModel().getChild(modelsNode, 1) instanceof GenCylModelNode);
    window.dispose();
  }

  @Test
  void highlightSelectsTheBoundariesThatExtrude() throws Exception {
    Host host = new Host(ExtruderModel.class);
    host.fluid.getBoundaryManager().createObject(Boundary.class, "No Conditions");
    host.option("Inlet").getType().setSelected(ExtrusionTypeValue.CONSTANT_RATE);
    host.option("Walls").getType().setSelected(ExtrusionTypeValue.OUTWARD_SUBSURFACE);
    Node modelNode = host.select(host.physics.getModelManager().hasModel(ExtruderModel.class));

    JMenuItem highlight = (JMenuItem) host.view().menuFor(modelNode).getComponent(0);
    assertEquals(HighlightExtrudedBoundariesAction.class.getAnnotation(star.locale.annotation.StarAction.class).display(), highlight.getText());
    highlight.doClick();

    Node[] selected = host.view().getSelectedNodes();
    assertArrayEquals(new Node[] {host.node(host.boundary("Inlet")), host.node(host.boundary("Walls"))}, selected);
    assertTrue(selected[0] instanceof BoundaryNode);
  }
}
