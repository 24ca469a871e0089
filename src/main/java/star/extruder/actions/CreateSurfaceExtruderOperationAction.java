/*
 * Supplies the "Surface Extruder" menu action: when the base part-selector action asks for its
 * dialog, the manager first loads the extruder library, then a surface extruder dialog opens,
 * seeded with the right-clicked parts.
 */
package star.extruder.actions;

import star.extruder.ui.CreateSurfaceExtruderOperationDialog;
import star.locale.annotation.StarAction;
import star.meshing.actions.CreateOperationPartSelectorAction;
import star.meshing.ui.CreateOperationPartSelectorDialog;

@StarAction(display = "Surface Extruder")
public class CreateSurfaceExtruderOperationAction extends CreateOperationPartSelectorAction {
    @Override
    protected CreateOperationPartSelectorDialog createDialogSpecific() {
        // The library is loaded before the dialog is built, so the extruder operation types exist
        // when the dialog later creates one.
        _manager.loadExtruderLibrary();

        return new CreateSurfaceExtruderOperationDialog(_manager, _rightClickedParts);
    }

    @Override
    protected String iconResource() {
        return String.format("star/meshing/icons/SurfaceExtruderOperationIcon.png");
    }

}
