/*
 * Scalar physical quantity that holds the distance by which surfaces are extruded, edited through
 * a bounded input that only accepts values above zero.
 */
package star.extruder;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ScalarRange;
import star.common.BoundedScalarInput;
import star.common.BoundedScalarInputEditor;
import star.common.ScalarPhysicalQuantity;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

/**
 * Extrusion distance
 */
@StarBean(display = "Extrusion Distance",
          hint = "Specifies the distance by which the Part Surfaces are extruded")
public class SurfaceExtruderDistance extends ScalarPhysicalQuantity
{

    public SurfaceExtruderDistance(ClientServerObjectKey key)
    {
        super(key);
    }

    /**
     * @return Bounded scalar input bean
     */
    @StarBeanProperty(display = "Extrusion Distance",
                      editor = BoundedScalarInputEditor.class,
                      hint = "Specifies the distance by which the Part Surfaces are to be extruded",
                      autolink = false)
    public BoundedScalarInput getInput()
    {
        // A new input is built on every read, with the greater-than-zero range converted into this
        // quantity's current units so the bound matches the units shown.
        return new BoundedScalarInput(ScalarRange.GREATER_THAN_ZERO.convertOutput(getUnits()), this);
    }

    /**
     * @param input The input bean
     */
    public void setInput(BoundedScalarInput input)
    {
        // Edits reach the quantity only when the input applies itself to this object here.
        input.applyTo(this);
    }
}
