/*
 * Model holding two extruder-wide flags, FrozenBoundaries and CheckValidity, as plain boolean
 * properties read and written by key without validation. The boundary setters in
 * ExtrudeBoundaryOption and ExtrudeBoundaryValues look this model up with hasModel. When it is
 * absent, they skip both their checks and their changes.
 */
package star.extruder;

import star.base.neo.ClientServerObjectKey;
import star.common.Model;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display="Extruder", hint = "Extruder")
public class ExtruderModel
       extends Model

{
    public ExtruderModel(ClientServerObjectKey key)
    {
        super(key);
    }

    @StarBeanProperty(display="Frozen Boundaries",
                      hint="Extrude using the original boundaries")
    public boolean getFrozenBoundaries()
    {
        return getBoolean("FrozenBoundaries");
    }

    /**
     * No property change is fired and no check is made, so any boolean is stored.
     */
    public void setFrozenBoundaries(boolean newValue)
    {
        set("FrozenBoundaries", newValue);
    }


    @StarBeanProperty(display="Check Validity",
                      hint="Check the validity of the normal extruded mesh and take corrective actions")
    public boolean getCheckValidity()
    {
        return getBoolean("CheckValidity");
    }

    /**
     * Same pattern as the frozen-boundaries setter: the getter and setter share the key
     * CheckValidity.
     */
    public void setCheckValidity(boolean newValue)
    {
        set("CheckValidity", newValue);
    }

}
