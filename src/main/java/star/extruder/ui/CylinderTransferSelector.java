/*
 * Deprecated two-list transfer selector titled "Cylindrical Boundaries". The source list is a
 * CylinderSelector, and the boundaries moved to the target list can be turned into tree nodes for
 * the simulation view. The constructor that takes a simulation builds an empty source list and
 * then calls update on it.
 */
package star.extruder.ui;

import java.util.Collection;
import java.util.Iterator;

import org.openide.nodes.Node;

import star.common.Boundary;
import star.common.Simulation;
import star.coremodule.SimulationProcessObject;
import star.coremodule.ui.SimulationDependent;
import star.coremodule.ui.TransferSelector;
import star.locale.Localizer;
import star.locale.annotation.StarField;

@Deprecated
public class CylinderTransferSelector extends TransferSelector {

    @StarField("Cylindrical Boundaries")
    private static final String TITLE = Localizer.getField("TITLE");

    public CylinderTransferSelector(Simulation aSimulation) {
        // Refreshes the source list right after construction, so the selector shows items without
        // a separate update call.
        this();
        ((SimulationDependent) getFromSelector()).update(aSimulation);
    }

    public CylinderTransferSelector(Collection<Boundary> boundaries) {
        super(TITLE, new CylinderSelector(boundaries));
    }

    public CylinderTransferSelector() {
        super(TITLE, new CylinderSelector());
    }

    public void update(Simulation newSimulation) {
        ((SimulationDependent) getFromSelector()).update(newSimulation);
    }

    /**
     * Builds an array with one entry per item in the target list, in iteration order. Three moved
     * boundaries give an array of length 3.
     */
    public Node[] getSelectedBoundaryNodes(SimulationProcessObject simDataObj) {
        CylinderSelector bs = (CylinderSelector) getFromSelector();
        Collection<?> c = getToSelector().getAllItems();
        Iterator<?> it = c.iterator();
        Node[] na = new Node[c.size()];
        for (int i = 0; it.hasNext(); i++) {
            // Every item in the target list must be a Boundary, or the cast fails.
            Boundary b = (Boundary) it.next();
            // Entries may be null when a boundary has no node, since getNodeForBoundary can return
            // null.
            na[i] = bs.getNodeForBoundary(b, simDataObj);
        }
        return na;
    }

    public void setFromSelected(Object b) {
        ((CylinderSelector) getFromSelector()).setSelected(b);
    }
}
