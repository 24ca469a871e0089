/*
 * Enumerated option listing the extrusion laws, coded 0 for DISABLE through 5 for
 * OUTWARD_SUBSURFACE. The nested Type enum carries each law's integer code and a display name
 * fetched from Localizer when the enum initializes. The deprecated int constants repeat the same
 * codes for callers that compare integers. ExtrudeBoundaryOption holds one of these as its Type
 * child and changes it through setSelectedInput.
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

@StarBean(display="Extrusion Type", hint = "Extrusion type")
public class ExtrusionTypeValue
       extends EnumeratedOption<ExtrusionTypeValue.Type>

{

    /**
     * Each int constant must equal the code of the Type constant with the same name; for example,
     * CONSTANT_RATE and Type.CONSTANT_RATE are both 1. Otherwise integer and enum comparisons
     * disagree.
     */
    @Deprecated
    public static final int DISABLE = 0;
    @Deprecated
    public static final int CONSTANT_RATE = 1;
    @Deprecated
    public static final int CONSTANT_RATE_NORMAL = 2;
    @Deprecated
    public static final int HYPERBOLIC_TANGENT = 3;
    @Deprecated
    public static final int SYMMETRIC_HYPERBOLIC_TANGENT = 4;
    @Deprecated
    public static final int OUTWARD_SUBSURFACE = 5;

    public ExtrusionTypeValue(ClientServerObjectKey key)
    {
        super(key);
    }


    public enum Type
        implements Localizable, SerializableEnum
    {
        @StarField("None")                      DISABLE(0),
        @StarField("Constant rate")             CONSTANT_RATE(1),
        @StarField("Constant rate normal")      CONSTANT_RATE_NORMAL(2),
        @StarField("Hyperbolic tangent")        HYPERBOLIC_TANGENT(3),
        @StarField("Symmetric hyperbolic tangent")
                                                SYMMETRIC_HYPERBOLIC_TANGENT(4),
        @StarField("Outward subsurface")        OUTWARD_SUBSURFACE(5);

        /**
         * value is the code exposed through SerializableEnum.getValue. presentationName is
         * computed once per constant and then reused.
         */
        private final int value;
        private final String presentationName;

        Type(int value)
        {
            this.value = value;
            // Looked up by the constant's name(), so renaming a constant changes which localized
            // field supplies its display text.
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

    /**
     * Overridden only to attach the property annotation. It returns the superclass result
     * unchanged.
     */
    @StarBeanProperty(display="Extrusion Type", hint = "Method used to control the type of extrusion law")
    @Override
    public EnumeratedOptionInput<Type> getSelectedInput()
    {
        return super.getSelectedInput();
    }
}
