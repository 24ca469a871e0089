/*
 * "Manage Cylinders" action that checks the generalized-cylinder model's state before choosing a
 * dialog. It runs three blocking checks in a fixed order, and the first one that fails returns a
 * warning dialog. Only when all three pass does it return the cylinder-finding dialog. It also has
 * a public helper that clears the boundary selection in the selected scene, which the
 * clear-options action calls.
 */
package star.extruder.ui;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JTextArea;

import star.base.neo.NeoGui;
import star.base.neo.NeoProperty;
import star.common.Continuum;
import star.coremodule.SimulationProcessObject;
import star.coremodule.actions.DialogAction;
import star.coremodule.ui.BasicDialog;
import star.coremodule.ui.CloseDialog;
import star.extruder.GenCylModel;
import star.locale.annotation.StarAction;
import star.locale.annotation.StarDialog;
import star.vis.Scene;

/**
 * Manages the different dialogs.
 */
@StarAction(display = "Manage Cylinders")
public class FindCylindersAction extends DialogAction {

    @StarDialog(title = "Warning")
    private class RepresentationDialog extends CloseDialog {

        private SimulationProcessObject _simProcessObj;

        @Override
        protected Component getContent(SimulationProcessObject simProcessObj) {
            _simProcessObj = simProcessObj;

            JPanel p = new JPanel();
            p.setBorder(NeoGui.createSpacedBorder(12));

            // The message sits in a read-only text area painted in the panel's background colour,
            // so it looks like a label.
            String msg = "No surface representation available. Generate the surface mesh first.";
            JTextArea text = new JTextArea(msg);
            text.setBackground(p.getBackground());
            text.setEditable(false);

            p.add(text, BorderLayout.NORTH);

            return p;
        }

        protected void onOk() {
        }
    }

    @StarDialog(title = "Warning")
    private class RunResurfacerDialog extends CloseDialog {

        private SimulationProcessObject _simProcessObj;

        @Override
        protected Component getContent(SimulationProcessObject simProcessObj) {
            _simProcessObj = simProcessObj;

            JPanel p = new JPanel();
            p.setBorder(NeoGui.createSpacedBorder(12));

            String msg = "Please run the Surface Remesher before the Manage Cylinders command";
            JTextArea text = new JTextArea(msg);
            text.setBackground(p.getBackground());
            text.setEditable(false);

            p.add(text, BorderLayout.NORTH);

            return p;
        }

        protected void onOk() {
        }
    }

    @StarDialog(title = "Warning")
    private class ParallelDialog extends CloseDialog {

        private SimulationProcessObject _simProcessObj;

        @Override
        protected Component getContent(SimulationProcessObject simProcessObj) {
            _simProcessObj = simProcessObj;

            JPanel p = new JPanel();
            p.setBorder(NeoGui.createSpacedBorder(12));

            String msg = "Manage Cylinder is not available in parallel meshing";
            JTextArea text = new JTextArea(msg);
            text.setBackground(p.getBackground());
            text.setEditable(false);

            p.add(text, BorderLayout.NORTH);

            return p;
        }

        protected void onOk() {
        }
    }

    protected BasicDialog createDialog() {
        // The model and its continuum are packed into a single argument bag, which is reused for
        // each of the three checks below.
        GenCylModel model = (GenCylModel) lookupObject(GenCylModel.class);
        Continuum mc = model.getContinuum();

        NeoProperty args = new NeoProperty();

        args.put("Model", model);
        args.put("MeshContinuum", mc);

        // Parallel generation is checked first, so it overrides the other two warnings.
        NeoProperty check_parallel_response = model.executeAndWait("CheckIfGenerationIsParallel", args);
        boolean generationIsParallel = check_parallel_response.getBoolean("GenerationIsParallel");
        if (generationIsParallel) {
            return new ParallelDialog();
        }

        // Runs only for serial generation, and a missing surface representation stops here before
        // the remesher is checked.
        NeoProperty check_representation = model.executeAndWait("CheckRepresentation", args);
        boolean hasRepresentation = check_representation.getBoolean("HasRepresentation");

        if (!hasRepresentation) {
            return new RepresentationDialog();
        }

        // Last gate: the model must report that the surface remesher has run before cylinders can
        // be managed.
        NeoProperty check_remesher_response = model.executeAndWait("CheckRemesherBeforeManageCommand", args);
        boolean allowManageCylinders = check_remesher_response.getBoolean("AllowManageCylinders");

        if (!allowManageCylinders) {
            return new RunResurfacerDialog();
        }

        // Reached only when generation is serial, a representation exists and the remesher check
        // passes.
        return new FindCylindersDialog(model);
    }

    private void disableOldConditions() {
        // Sends the same disable command that the clear-options action sends.
        GenCylModel model = (GenCylModel) lookupObject(GenCylModel.class);
        NeoProperty disableOptionArgs = new NeoProperty();
        disableOptionArgs.put("Model", model);
        model.execute("DisableGenCylOptionOnBoundaries", disableOptionArgs);
    }

    public void deselectAllBoundariesFromScene() {
        // Does nothing when no scene is selected. Otherwise it deselects exactly the boundaries
        // the scene reports as selected.
        Scene scene = getSimulationProcessObject().getSimulation().getSceneManager().getSelectedScene();
        if (scene != null) {
            scene.deselectBoundaries(scene.getSelectedBoundaries());
        }
    }
}
