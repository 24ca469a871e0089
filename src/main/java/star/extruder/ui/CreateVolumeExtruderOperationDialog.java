/*
 * Dialog that creates a volume extruder operation on the parts chosen in the base part-selector
 * dialog. Candidate parts are limited by a volume-extruder filter, and the option to execute on
 * creation is turned off.
 */
package star.extruder.ui;

import java.util.Collection;

import star.common.FilterModel;
import star.common.GeometryObject;
import star.locale.Localizer;
import star.locale.annotation.StarDialog;
import star.locale.annotation.StarField;
import star.meshing.MeshOperation;
import star.meshing.MeshOperationManager;
import star.meshing.ui.CreateOperationPartSelectorDialog;

@StarDialog(title = "Create Volume Extruder Operation")
public class CreateVolumeExtruderOperationDialog extends CreateOperationPartSelectorDialog {
    @StarField("Volume Extruder")
    private final static String VOLUME_EXTRUDER_OP = Localizer.getField("VOLUME_EXTRUDER_OP");

    public CreateVolumeExtruderOperationDialog(MeshOperationManager manager, Collection<GeometryObject> rightClickedParts) {
        super(manager, rightClickedParts);

        // Restricts the parts offered by the base selector to those the volume extruder accepts as
        // input.
        setFilterModel(FilterModel.VolumeExtruderInputPartsFilterModel);
    }

    @Override
    protected MeshOperation createMeshOperationSpecific() {
        return _operationManager.createVolumeExtruderOperation(_selectedParts, VOLUME_EXTRUDER_OP, true);
    }

    @Override
    protected boolean allowExecuteOnCreation() {
        return false;
    }
}
