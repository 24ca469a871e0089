/*
 * Supplies the "Volume Extruder" menu action: the manager loads the extruder library, then a
 * volume extruder dialog opens on the right-clicked parts, and the base class shows it with this
 * icon.
 */
package star.extruder.actions;

import star.extruder.ui.CreateVolumeExtruderOperationDialog;
import star.locale.annotation.StarAction;
import star.meshing.actions.CreateOperationPartSelectorAction;
import star.meshing.ui.CreateOperationPartSelectorDialog;

@StarAction(display = "Volume Extruder")
public class CreateVolumeExtruderOperationAction extends CreateOperationPartSelectorAction {
    @Override
    protected CreateOperationPartSelectorDialog createDialogSpecific() {
        // The library is loaded before the dialog is built, so the extruder operation types exist
        // when the dialog later creates one.
        _manager.loadExtruderLibrary();

        return new CreateVolumeExtruderOperationDialog(_manager, _rightClickedParts);
    }

    @Override
    protected String iconResource() {
        return String.format("star/meshing/icons/VolumeExtruderOperationIcon.png");
    }
}
