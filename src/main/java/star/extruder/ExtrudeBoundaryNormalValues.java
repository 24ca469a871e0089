/*
 * Parameters displayed as normal extrusion. Like the outward subsurface variant, it redirects the
 * extrusion coordinate system to the ECSys child and hides the direction input. It also adds a
 * boolean AverageNormalOption, stored as a plain property, which is the only new setting here. The
 * getter and setter for that flag must use the same key, because nothing else links them.
 */
package star.extruder;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.Coordinate;
import star.common.CoordinateInput;
import star.common.CoordinateSystem;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display="Normal Extrusion Parameters",
                  hint = "Parameters to drive the extruder")
public class ExtrudeBoundaryNormalValues
       extends ExtrudeBoundaryValues

{
    public ExtrudeBoundaryNormalValues(ClientServerObjectKey key)
    {
        super(key);
    }

    @StarBeanProperty(hidden=true, display="Coordinate System",
                      hint = "Coordinate System")
    public CoordinateSystem getECSys()
    {
        return (CoordinateSystem) getClientServerObject("ECSys");
    }

    /**
     * Callers of the base accessor get ECSys here, not the BoundaryExtrusionCoordinateSystem
     * property that the inherited setter writes.
     */
    @Override
    public CoordinateSystem getBoundaryExtrusionCoordinateSystem()
    {
        return getECSys();
    }

    public Coordinate getDirectionCoordinate()
    {
        return (Coordinate) getClientServerObject("DirectionCoordinate");
    }

    @StarBeanProperty(hidden=true, display="Direction Magnitude",
                      hint = "Direction Magnitude")
    public CoordinateInput getDirectionCoordinateInput()
    {
        return getDirectionCoordinate().getInput();
    }

    /**
     * Stored with no validation. Any boolean is accepted, and no property change is fired here.
     */
    public void setAverageNormalOption(boolean newValue)
    {
        set("AverageNormalOption", newValue);
    }

    /**
     * Index 6 is also the index of "Specify a New Region" in the base class, so both properties
     * carry the same ordering index.
     */
    @StarBeanProperty(display="Use Average Normal",
                      hint = "Use same average normal for all face extrusions",
                      index = 6)
    public boolean getAverageNormalOption()
    {
        return getBoolean("AverageNormalOption");
    }

    @Override
    public String journalChild(ClientServerObject child)
    {
        // Identity comparison against the two child getters. Unmatched children go to the base
        // class, which also resolves the new-region option.
        String j = asJournalSymbol() + ".";
        if (child == getMagnitude())
        {
            j = j + "getMagnitude()";
        }
        else if (child==getDirectionCoordinate())
        {
            j = j + "getDirectionCoordinate()";
        }
        else
        {
            return super.journalChild(child);
        }

        return j;
    }
}
