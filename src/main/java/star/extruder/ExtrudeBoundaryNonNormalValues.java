/*
 * Parameters displayed as outward subsurface extrusion. The coordinate system is read from a child
 * named ECSys, and the direction input is hidden from the property sheet. The inherited
 * setBoundaryExtrusionCoordinateSystem still writes the BoundaryExtrusionCoordinateSystem
 * property, a different key from the one the overridden getter reads.
 */
package star.extruder;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.Coordinate;
import star.common.CoordinateInput;
import star.common.CoordinateSystem;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display="Outward Subsurface Extrusion Parameters",
          hint = "Parameters to drive the extruder")
public class ExtrudeBoundaryNonNormalValues
       extends ExtrudeBoundaryValues

{
    public ExtrudeBoundaryNonNormalValues(ClientServerObjectKey key)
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
     * Overrides the base accessor, so every caller that asks this object for its extrusion
     * coordinate system receives ECSys.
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

    /**
     * Redeclared with hidden=true so that the direction vector, visible at index 2 in the base
     * class, is not shown for this type.
     */
    @StarBeanProperty(hidden=true, display="Direction Magnitude",
                      hint = "Direction Magnitude")
    public CoordinateInput getDirectionCoordinateInput()
    {
        return getDirectionCoordinate().getInput();
    }

    @Override
    public String journalChild(ClientServerObject child)
    {
        // Same identity-based mapping as the base class for magnitude and direction. Any other
        // child, including the new-region option, falls through to the base class.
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
