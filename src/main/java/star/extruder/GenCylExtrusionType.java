/*
 * Enumerated choice of point-spacing law for the generalized cylinder mesher: none, constant or
 * symmetric hyperbolic tangent. Besides storing the selection, setSelectedInput copies it as a
 * deprecated int code into the static GenCylExtrusionValues.extrusion_type. That static field is
 * shared across all instances and holds the last value written there. The setTo helpers select by
 * passing a Type constant to setSelected.
 */
package star.extruder;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.Localizable;
import star.base.neo.SerializableEnum;
import star.common.EnumeratedOption;
import star.common.EnumeratedOptionInput;
import star.locale.Localizer;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.locale.annotation.StarField;

//Generalized Cylinder extrusion type


@StarBean(display="GenCyl Extrusion Law", hint = "Point spacing option")
public class GenCylExtrusionType
       extends EnumeratedOption<GenCylExtrusionType.Type>

{

    /**
     * The codes mirror Type: DISABLE 0, CONSTANT 1, SYMMETRIC_HYPERBOLIC_TANGENT 2. They differ
     * from ExtrusionTypeValue, where 2 means CONSTANT_RATE_NORMAL, so the two sets of codes cannot
     * be mixed.
     */
    @Deprecated
    public static final int DISABLE = 0;
    @Deprecated
    public static final int CONSTANT = 1;
    @Deprecated
    public static final int SYMMETRIC_HYPERBOLIC_TANGENT = 2;

    public GenCylExtrusionType(ClientServerObjectKey key)
    {
        super(key);
     }

    public enum Type
        implements Localizable, SerializableEnum
    {
        @StarField("None")
        DISABLE(0),
        @StarField("Constant")
        CONSTANT(1),
        @StarField("Symmetric hyperbolic tangent")
        SYMMETRIC_HYPERBOLIC_TANGENT(2);

        private final int value;
        private final String presentationName;

        /**
         * The display name comes from Localizer, keyed by the constant's name, when the enum class
         * initializes.
         */
        Type(int value)
        {
            this.value = value;
            this.presentationName = Localizer.getField(name());
        }


        /**
         * Get the integer representation of the enumerated
         * and modelling option type.
         */
        @Override
        public int getValue()
        {
            return value;
        }

        @Override
        public String getPresentationName()
        {
            return presentationName;
        }

    }

    @Override
    public void setSelectedInput(EnumeratedOptionInput<Type> input)
    {
        super.setSelectedInput(input);
        // The element is read back through the input's option after super.setSelectedInput has
        // run. CONSTANT writes 1 and SYMMETRIC_HYPERBOLIC_TANGENT writes 2, while DISABLE writes
        // nothing and leaves whatever an earlier selection stored.
        if (input.getEnumeratedOption().getSelectedElement() ==  Type.CONSTANT)
        {
            GenCylExtrusionValues.extrusion_type = CONSTANT;
        }
        else if (input.getEnumeratedOption().getSelectedElement() ==  Type.SYMMETRIC_HYPERBOLIC_TANGENT)
        {
            GenCylExtrusionValues.extrusion_type = SYMMETRIC_HYPERBOLIC_TANGENT;
        }
    }

    /**
     * The helpers call setSelected with a Type constant instead of going through the
     * setSelectedInput override above.
     */
    public void setToDisabled()
    {
        setSelected(Type.DISABLE);
    }

    public void setToConstant()
    {
        setSelected(Type.CONSTANT);
    }

    public void setToSymHypTan()
    {
        setSelected(Type.SYMMETRIC_HYPERBOLIC_TANGENT);
    }

    /**
     * Overridden only to attach the property annotation shown for the law choice. It returns the
     * superclass result.
     */
    @StarBeanProperty(display="Gen Cyl Extrusion Law", hint = "Method used to control the point spacing along the cylinder")
    @Override
    public EnumeratedOptionInput<Type> getSelectedInput()
    {
        return super.getSelectedInput();
    }
}
