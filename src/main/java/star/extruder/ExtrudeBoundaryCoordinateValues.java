/*
 * Boundary extrusion parameters that expose the thickness quantity as a hidden input and map child
 * objects to journal expressions. Both the magnitude and the direction child are fetched by name
 * through getClientServerObject, so "Magnitude" and "DirectionCoordinate" must match the keys the
 * underlying object holds.
 */
package star.extruder;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.ScalarPhysicalQuantity;
import star.common.ScalarPhysicalQuantityInput;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display="Extrusion Parameters",
          hint = "Parameters to drive the extruder")
public class ExtrudeBoundaryCoordinateValues
       extends ExtrudeBoundaryValues

{
    public ExtrudeBoundaryCoordinateValues(ClientServerObjectKey key)
    {
        super(key);
    }

    public  ScalarPhysicalQuantity getMagnitude()
    {
        return (ScalarPhysicalQuantity)getClientServerObject("Magnitude");
    }

    /**
     * Hidden from the property sheet. The value is the Magnitude child's own input object, so
     * editing it edits that child.
     */
    @StarBeanProperty(hidden=true, display="Magnitude",
                      hint = "The thickness of the extruded mesh")
    public  ScalarPhysicalQuantityInput  getMagnitudeInput()
    {
        return getMagnitude().getInput();
    }

    @Override
    public String journalChild(ClientServerObject child)
    {
        // Children are matched by identity, not equals. For example, the magnitude child becomes
        // the parent's journal symbol followed by ".getMagnitude()". Any other child is handed to
        // the superclass.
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
