/*
 * Boundary-level switch for the generalized cylinder and its extrusion law. The law is a child
 * object stored under GenCylExtrusionLaw. getType fetches it, and the Extrusion Law property reads
 * and writes its selected input through getType. journalChild names that child by its getter.
 */
package star.extruder;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.EnumeratedOptionInput;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "Generalized Cylinder Extrusion Type",
          visualId = "BoundaryConditionNodeIcon",
          hint = "Enable Generalized Cylinder with points' distribution law")
public class GenCylOption extends ClientServerObject
{

    public GenCylOption(ClientServerObjectKey key)
    {
        super(key);
    }

    public void setEnabled(boolean newValue)
    {
        set("Enabled", newValue);
    }


    public GenCylExtrusionType getType()
    {
        return (GenCylExtrusionType) getClientServerObject("GenCylExtrusionLaw");
    }

    @StarBeanProperty(display = "Extrusion Law",
                      hint = "The type of spacing law")
    public EnumeratedOptionInput getTypeOption()
    {
        return getType().getSelectedInput();
    }

    public void setTypeOption(EnumeratedOptionInput v)
    {
        getType().setSelectedInput(v);
        // The selection changes on the child, so this object fires the change under the child's
        // key, letting views of this bean's Extrusion Law property refresh.
        firePropertyChange("GenCylExtrusionLaw");
    }

    /**
     * Provide the journal string for a child of this one.
     * @param child Child to interrogate.
     * @return Journal string for given child.
     */
    public String journalChild(ClientServerObject child)
    {
        String j = asJournalSymbol() + ".";

        // The match is by identity against getType(). Any other child takes the inherited journal
        // string, which replaces the prefix built above.
        if (child == getType())
        {
            j += "getType()";
        }
        else
        {
            j = super.journalChild(child);
        }

        return j;
    }

}
