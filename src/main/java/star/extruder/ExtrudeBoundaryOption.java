/*
 * Per-boundary extrusion switch that holds an ExtrusionTypeValue child and lets the user change
 * the extrusion law. A new type walks up the tree from this option to its boundary and region.
 * When the region's mesh continuum has an ExtruderModel, it first runs the
 * ExtrudeBoundaryOptionAllowed command to ask whether the change is permitted. A refusal is posted
 * through NeoErrorManager as a UserException and the selection stays unchanged. Otherwise the type
 * is set and a Type property change is fired.
 */
package star.extruder;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoErrorManager;
import star.base.neo.NeoProperty;
import star.base.neo.UserException;
import star.common.Boundary;
import star.common.BoundaryManager;
import star.common.EnumeratedOptionInput;
import star.common.Region;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.meshing.MeshConditionManager;

@StarBean(display="Extrusion Type",
                  hint = "Enable Extruder on this boundary",
                  visualId="BoundaryConditionNodeIcon")
public class ExtrudeBoundaryOption
       extends ClientServerObject

{
    public ExtrudeBoundaryOption(ClientServerObjectKey key)
    {
        super(key);
    }

    /**
     * Writes the Enabled flag directly, with none of the ExtrudeBoundaryOptionAllowed checking
     * that setTypeOption performs.
     */
    public void setEnabled(boolean newValue)
    {
        set("Enabled", newValue);
    }

    public ExtrusionTypeValue getType()
    {
        return (ExtrusionTypeValue)getClientServerObject("Type");
    }

    @StarBeanProperty(display="Extrusion Type",
                      hint = "The type of extrusion law")
    public EnumeratedOptionInput getTypeOption()
    {
        return getType().getSelectedInput();
    }

    public void setTypeOption(EnumeratedOptionInput v)
    {

        // Assumes the parent chain option → MeshConditionManager → Boundary → BoundaryManager →
        // Region. Any other parent type fails with ClassCastException.
        Boundary b = (Boundary) ((MeshConditionManager) getParent()).getParent();
        Region r = (Region) ((BoundaryManager) b.getParent()).getParent();
        ExtruderModel model = (ExtruderModel)
            r.getMeshContinuum().getModelManager().hasModel(ExtruderModel.class);

        if (model != null)
        {
            // The request carries the boundary, the model and the integer option code for the
            // requested law, which is looked up from the input's string form.
            NeoProperty args = new NeoProperty();
            args.put("Boundary", b);
            args.put("Model", model);
            args.put("NewEBO",  v.getEnumeratedOption().getOption(v.toString()));
            NeoProperty response =
                 execute("ExtrudeBoundaryOptionAllowed", args);
            // The Why code chooses the message. "Recursive" and "Interface" map to fixed text,
            // "InUse" appends the ByWho string, and any other code is shown as given.
            boolean allowed = response.getBoolean("Allowed");
            if (!allowed)
            {
                 String why = response.getString("Why");
                 String msg;
                 if (why.equals("Recursive"))
                 {
                     msg = "Recursive extrusion is not allowed \n";
                 }
                 else if (why.equals("Interface"))
                 {
                     msg = "Extrusion cannot be enabled \n if the boundary is " +
                           "associated with an interface "
                          ;
                 }
                 else if (why.equals("InUse"))
                 {
                     String byWho = response.getString("ByWho");
                     msg = "Extrusion cannot be disabled\n" +
                           "since the new region is being used by:\n" +
                           byWho;
                 }
                 else
                 {
                     msg = why;
                 }
                 // The error is notified, not thrown, so the method returns normally with the
                 // previous type still selected.
                 UserException e = new UserException(msg);
                 NeoErrorManager.getSingleton().notify(e);
                 return;
            }
        }

        // Reached either when no ExtruderModel exists, so no check runs, or when the command
        // allowed the change. The event lets listeners refresh the Type display.
        getType().setSelectedInput(v);
        firePropertyChange("Type");
    }

    @Override
    public String journalChild(ClientServerObject child)
    {
        String j = asJournalSymbol() + ".";
        if (child == getType())
        {
            j = j + "getType()";
        }
        else
        {
            return super.journalChild(child);
        }
        return j;
    }
}
