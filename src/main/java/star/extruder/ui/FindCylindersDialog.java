/*
 * Shows a dialog whose panel lists boundaries through the cylinders filter, with the boundaries
 * that FindEnabledCylindersCommand reports as enabled already selected, and writes the user's
 * choice back on apply. The panel builds its selector only on the first update call. onApply reads
 * _sim and _cylSelector, so update must have run before it. Apply asks the server for the enabled
 * set again, compares it with the selection, and sets each boundary's GenCylOption type on the
 * client. It then sends both the selected boundaries and the dropped ones to
 * EnableGenCylOptionOnBoundaries.
 */
package star.extruder.ui;

import java.awt.BorderLayout;
import java.util.List;
import java.util.Vector;

import star.base.neo.NeoCommandHelper;
import star.base.neo.NeoProperty;
import star.common.Boundary;
import star.common.FilterModel;
import star.common.Simulation;
import star.coremodule.SimulationProcessObject;
import star.coremodule.objectselector.ObjectSelector;
import star.coremodule.objectselector.SelectorDescriptor;
import star.coremodule.objectselector.SelectorUtils;
import star.coremodule.ui.OkCancelSimulationDialog;
import star.coremodule.ui.SimpleSimulationPanel;
import star.coremodule.ui.SimulationPanel;
import star.extruder.GenCylExtrusionType;
import star.extruder.GenCylModel;
import star.extruder.GenCylOption;
import star.locale.annotation.StarDialog;
import star.meshing.MeshConditionManager;

/**
 * The <code>FindCylindersDialog</code> class lets the user choose the boundaries
 * on which cylinder generation is enabled.
 */

@StarDialog(title = "Manage Cylinders")
public class FindCylindersDialog extends OkCancelSimulationDialog {

  /**
   * Model passed to every server command and to the selector context; set once by the constructor.
   */
  private GenCylModel _model = null;

  /**
   * Constructor for <code>FindCylindersDialog</code>.
   */
  public FindCylindersDialog(GenCylModel model) {
    _model = model;
  }

  /**
   * Create a simulation panel for this dialog.
   *
   * @return the created panel
   */
  protected SimulationPanel createPanel() {
    return new Panel();
  }

  // *********************************************************************
  // Inner class
  // *********************************************************************
  /**
   * The <code>Panel</code> class models the Panel to display the dialog.
   */
  private class Panel extends SimpleSimulationPanel {

    /**
     * Null until the first update builds it, and it also serves as the flag that keeps later
     * updates from rebuilding the layout.
     */
    private ObjectSelector _cylSelector = null;
    /**
     * Captured in update and reused in onApply to turn selector entries back into Boundary
     * objects.
     */
    private Simulation _sim = null;

    /**
     * Constructor for Panel
     */
    public Panel() {
      // Do nothing
    }

    @Override
    public void update(SimulationProcessObject simDataObj) {
      super.update(simDataObj);
      if (_cylSelector == null) {
        setLayout(new BorderLayout());

        _sim = simDataObj.getSimulation();

        NeoProperty args = new NeoProperty();
        args.put("Model", _model);
        // Blocking call; its EnabledCylinders vector is resolved through the model's object
        // registry into the boundaries shown as already selected.
        NeoProperty selected_response = _model.executeAndWait("FindEnabledCylindersCommand", args);
        List<Boundary> enabledBoundaries = (List<Boundary>)selected_response.getObjectVector("EnabledCylinders", _model.getObjectRegistry());

        FilterModel filterModel = FilterModel.CylindersFilterModel;
        NeoProperty context = new NeoProperty();
        context.put("Model", _model);

        // The context map carries the model to the filter, and the boundaries enabled right now
        // become the selector's initial selection.
        SelectorDescriptor descriptor =
            new SelectorDescriptor.Builder(_sim, filterModel)
              .contextMap(context)
              .selected(enabledBoundaries)
              .build();

        _cylSelector = new ObjectSelector(descriptor);


        add(_cylSelector, BorderLayout.CENTER);
      }
    }

    /**
     * Makes the enabled set match the selector: selected boundaries get the Constant law, boundaries
     * that were enabled but are no longer selected get None, and the server command then receives
     * both lists.
     */
    public void onApply() {
      NeoProperty args = new NeoProperty();
      args.put("Model", _model);
      // The enabled set is fetched again here, so the comparison uses the server's current state
      // rather than the list captured when the panel was built.
      NeoProperty finder_response = _model.executeAndWait("FindEnabledCylindersCommand", args);
      List<Boundary> oldSelectedBoundaries = (List<Boundary>)finder_response.getObjectVector("EnabledCylinders", _model.getObjectRegistry());

      List<Boundary> selectedBoundaries = SelectorUtils.createObjects(_sim, _cylSelector.getSelected());

      // Example: if A and B were enabled and the user now selects B and C, clearBoundaries holds
      // only A, while B and C stay in the selected list.
      Vector clearBoundaries = new Vector();
      for (int i = 0; i < oldSelectedBoundaries.size(); i++) {
        Boundary b = (Boundary)oldSelectedBoundaries.get(i);
        if (!selectedBoundaries.contains(b)) {
          clearBoundaries.add(b);
        }
      }

      // A boundary can never land in both lists, because clearBoundaries only takes old boundaries
      // that are absent from the selection.
      for (int i = 0; i < selectedBoundaries.size(); i++) {
        Boundary b = (Boundary)selectedBoundaries.get(i);
        ((GenCylOption)((MeshConditionManager)b.get(MeshConditionManager.class)).get(GenCylOption.class)).getType().setSelected(GenCylExtrusionType.CONSTANT);
      }

      for (int i = 0; i < clearBoundaries.size(); i++) {
        Boundary b = (Boundary)clearBoundaries.get(i);
        ((GenCylOption)((MeshConditionManager)b.get(MeshConditionManager.class)).get(GenCylOption.class)).getType().setSelected(GenCylExtrusionType.DISABLE);
      }

      NeoProperty enableOptionArgs = new NeoProperty();
      enableOptionArgs.put("Model", _model);
      NeoCommandHelper.addClientServerObjectsTo(enableOptionArgs, "CylindersBoundaries", selectedBoundaries);
      NeoCommandHelper.addClientServerObjectsTo(enableOptionArgs, "DisableBoundaries", clearBoundaries);
      // This call uses execute rather than executeAndWait, so onApply returns without waiting for
      // the server's response.
      _model.execute("EnableGenCylOptionOnBoundaries", enableOptionArgs);
    }
  }
}
