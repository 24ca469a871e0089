/*
 * Collects every boundary, across all regions of the active simulation, whose mesh conditions hold
 * an ExtrudeBoundaryOption with a type other than DISABLE. It then selects the matching tree nodes
 * in the simulation view.
 */
package star.extruder.ui;

import java.util.Iterator;
import java.util.Vector;

import org.openide.nodes.Node;

import star.common.Boundary;
import star.common.Region;
import star.coremodule.SimulationProcessObject;
import star.coremodule.StarBeanNode;
import star.coremodule.actions.ActiveSimulationAction;
import star.extruder.ExtrudeBoundaryOption;
import star.extruder.ExtrusionTypeValue;
import star.locale.annotation.StarAction;
import star.meshing.MeshConditionManager;

/**
 * The <code>HighlightExtrudedBoundariesAction</code> class selects all boundaries
 * on which extrusion is enabled.
 *
 */

@StarAction(display = "Highlight Boundaries")
public class HighlightExtrudedBoundariesAction extends ActiveSimulationAction {

  public void performAction() {
    SimulationProcessObject simDataObj = getSimulationProcessObject();

    Vector boundariesToExtrude = new Vector();

    for (Region r : simDataObj.getSimulation().getRegionManager().getObjects()) {
      for (Boundary b : r.getBoundaryManager().getBoundaries()) {
        if (b.has(MeshConditionManager.class) == null) {
          continue; // silently skip boundaries without mesh conditions
        }
        // A boundary that has mesh conditions but no extrusion option is skipped too, so the get
        // and cast on the next line only see boundaries that carry one.
        if (((MeshConditionManager)b.get(MeshConditionManager.class)).has(ExtrudeBoundaryOption.class) == null) {
          continue;
        }
        ExtrudeBoundaryOption ebo = (ExtrudeBoundaryOption)((MeshConditionManager)b.get(MeshConditionManager.class)).get(ExtrudeBoundaryOption.class);
        // Any type other than DISABLE counts as extruded.
        if (ebo.getType().getSelected() != ExtrusionTypeValue.DISABLE) {
          boundariesToExtrude.add(b);
        }
      }
    }

    // The node array is sized from the collected list, so when no boundary qualifies an empty
    // array goes to selectNodes.
    Node[] nodes = new Node[boundariesToExtrude.size()];
    int i = 0;
    Iterator it = boundariesToExtrude.iterator();
    while (it.hasNext()) {
      Boundary b = (Boundary)it.next();
      Node bn = StarBeanNode.getNode(simDataObj.getSimulationProcessNode(), b);
      nodes[i] = bn;
      i++;
    }
    getSimulationProcessObject().getSimulationProcessNode().getSimulationView().selectNodes(nodes);
  }

}
