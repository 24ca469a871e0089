/*
 * Vertical list of boundary items, presumably cylinders, that can refresh its contents from a
 * boundary collection given when it is built. The other constructors only pass list options to the
 * base class, and a getter maps a boundary to its node in the simulation tree.
 */
package star.extruder.ui;

import java.util.Collection;
import java.util.Vector;

import javax.swing.event.ListSelectionListener;

import star.common.Boundary;
import star.common.Simulation;
import star.common.ui.BoundaryNode;
import star.coremodule.SimulationProcessObject;
import star.coremodule.StarBeanNode;
import star.coremodule.ui.LocalizedVerticalList;
import star.coremodule.ui.SimulationDependent;
import star.locale.annotation.StarList;

@SuppressWarnings("unchecked")
@StarList(name = "Available Cylinders", mnemonic = 'A')
/**
 * <p>
 * A List with items of <code>Boundary</code> objects.</p>
 */
public class CylinderSelector extends LocalizedVerticalList implements SimulationDependent {

    /**
     * A copy of the boundaries given to the first constructor. The other constructors leave it
     * unset.
     */
    private Vector _boundaries;

    public CylinderSelector(Collection<Boundary> boundaries) {
        super(true);
        // Copies the collection, so later changes to the caller's collection do not alter the
        // list.
        _boundaries = new Vector<Boundary>(boundaries);
    }

    public CylinderSelector() {
        super(true);
    }

    public CylinderSelector(boolean named) {
        // Passes an empty name when named is true and null otherwise.
        super(named ? "" : null, true);
    }

    public CylinderSelector(ListSelectionListener selectedAction) {
        super(selectedAction, true);
    }

    @Override
    public void update(Simulation sim) {
        // Ignores the simulation argument and reloads the list from the stored boundaries.
        replaceItemsWith(_boundaries);
    }

    public BoundaryNode getNodeForBoundary(Boundary b, SimulationProcessObject simDataObj) {
        // A null boundary gives a null node instead of a lookup in the simulation tree.
        if (b == null) {
            return null;
        }
        return (BoundaryNode) StarBeanNode.getNode(simDataObj.getSimulationProcessNode(), b);
    }
}
