/*
 * Deprecated abstract panel built on a cylinder transfer selector. Setting the selected items also
 * selects the first of them in the source list, and updateOptions highlights the chosen
 * boundaries' nodes in the simulation view.
 */
package star.extruder.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

import org.openide.nodes.Node;

import star.common.Boundary;
import star.coremodule.ui.EntitiesPanel;

/**
 *
 * @deprecated
 */
@Deprecated
public abstract class CylindersPanel extends EntitiesPanel {

    private ArrayList<Boundary> _selectedBoundaries = null;

    protected CylindersPanel(Collection<Boundary> availableBoundaries, Collection<Boundary> selectedBoundaries) {
        super(new CylinderTransferSelector(availableBoundaries));
        // Copies the given selection, so later changes to the caller's collection are not seen.
        _selectedBoundaries = new ArrayList<Boundary>(selectedBoundaries);
    }

    @Override
    public void setSelectedItems(Vector<?> items) {
        super.setSelectedItems(items);
        // Only the first item is marked in the source list, and an empty vector leaves that list's
        // selection unchanged.
        if (items.size() > 0) {
            ((CylinderTransferSelector) _selector).setFromSelected(items.elementAt(0));
        }
    }

    public void updateOptions() {
        // Turns the boundaries in the target list into tree nodes and selects them in the
        // simulation view.
        Node[] bn = ((CylinderTransferSelector) _selector).getSelectedBoundaryNodes(_simDataObj);
        if (bn != null) {
            _simDataObj.getSimulationProcessNode().getSimulationView().selectNodes(bn);
        }
    }
}
