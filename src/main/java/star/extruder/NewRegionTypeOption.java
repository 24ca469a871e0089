/*
 * Enumerated option that chooses whether an extruded region is created and which kind of
 * boundaries it receives. The nested Type enum pairs each choice with a fixed integer from 0 to 2
 * and a localized label. The deprecated int constants carry the same numbers, so integer callers
 * and Type.getValue agree; for example, WALL_BOUNDARIES and Type.WALL_BOUNDARIES.getValue() are
 * both 1.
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

@StarBean(display = "Create New Region",
                  hint = "Create a new extruded region")
public class NewRegionTypeOption extends EnumeratedOption<NewRegionTypeOption.Type>
{
    public enum Type implements Localizable, SerializableEnum
    {
        @StarField("None")
        NONE(0)
        ,
        @StarField("Yes, with Wall Boundaries")
        WALL_BOUNDARIES(1)
        ,
        @StarField("Yes, with Extended Type Boundaries")
        COPY_BOUNDARIES(2)
        ;

        /**
         * Serialized integer form of the choice. It must stay equal to the matching deprecated
         * constant below.
         */
        private final int value;
        private final String presentationName;

        Type(int value)
        {
            this.value = value;
            // The label is looked up by the constant's name, for example "COPY_BOUNDARIES", once
            // when the enum is initialized. Renaming a constant therefore changes its lookup key.
            presentationName = Localizer.getField(name());
        }

        /**
         * @return the integer value corresponding to the enum
         */
        public int getValue()
        {
            return value;
        }

        /**
         * @return the localized presentation name corresponding to this enum
         */
        public String getPresentationName()
        {
            return presentationName;
        }
    }


    /**
     * @deprecated
     */
    @Deprecated
    public static final int NONE = 0;

    /**
     * @deprecated
     */
    @Deprecated
    public static final int WALL_BOUNDARIES = 1;

    /**
     * @deprecated
     */
    @Deprecated
    public static final int COPY_BOUNDARIES = 2;

    public NewRegionTypeOption(ClientServerObjectKey key)
    {
        super(key);
    }

    /**
     * Overridden only to carry the bean property annotation for the Type field; the value comes
     * unchanged from the parent.
     */
    @Override
    @StarBeanProperty(display = "Type",
                      hint = "Assignment of condition type to new boundaries")
    public EnumeratedOptionInput<Type> getSelectedInput()
    {
        return super.getSelectedInput();
    }
}
