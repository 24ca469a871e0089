/*
 * Action that clears the generalized-cylinder options. It passes an empty list to the selected
 * scene's highlighting, asks the Manage Cylinders action to deselect the scene's boundaries, and
 * then sends the model a command that disables the option on boundaries.
 */
package star.extruder.ui;

import java.util.Vector;

import org.openide.util.actions.SystemAction;

import star.base.neo.NeoProperty;
import star.coremodule.actions.ActiveSimulationAction;
import star.extruder.GenCylModel;
import star.locale.annotation.StarAction;
import star.vis.Scene;

@StarAction(display = "Clear all Generalized Cylinder Options")
public class DeleteGenCylOptionAction extends ActiveSimulationAction {

    private GenCylModel _model = null;

    public void performAction() {
        Scene scene = getSimulationProcessObject().getSimulation().getSceneManager().getSelectedScene();
        if (scene != null) {
            // An empty list is passed, so no part is named for highlighting.
            Vector selectedBoundaries = new Vector();
            scene.highlightPart(selectedBoundaries);
        }

        // Reuses the shared Manage Cylinders action instance for its scene deselection helper.
        FindCylindersAction action = SystemAction.get(star.extruder.ui.FindCylindersAction.class);
        if (action != null) {
            action.deselectAllBoundariesFromScene();
        }
        // The model is looked up from the action context and sent as the "Model" argument of the
        // disable command.
        _model = (GenCylModel) lookupObject(star.extruder.GenCylModel.class);

        NeoProperty disableOptionArgs = new NeoProperty();
        disableOptionArgs.put("Model", _model);
        _model.execute("DisableGenCylOptionOnBoundaries", disableOptionArgs);
    }
}
