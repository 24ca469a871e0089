/*
 * Mesh control that chooses how part surfaces are extruded: along the surface normal, along an
 * average normal, or in a specified direction. The mode is stored under DirectionMode and decides
 * which single child is exposed. In Specified mode that child is the user-specified direction;
 * otherwise it is the extrusion distance. A fixed order places this control among other orderable
 * mesh controls. Option changes notify observers, so views can rebuild the mode-dependent child.
 */
package star.extruder;

import java.util.ArrayList;
import java.util.Collection;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.Localizable;
import star.base.neo.NeoProperty;
import star.base.neo.SerializableEnum;
import star.locale.Localizer;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.locale.annotation.StarField;
import star.meshing.OrderableMeshControl;

@StarBean(display = "Direction Mode",
          visualId = "default",
          hint = "Specifies the direction in which the Part Surfaces will be extruded to create new Part(s)")
public class SurfaceExtruderDirection extends ClientServerObject implements OrderableMeshControl
{
    /**
     * Shared by every instance. The controls comparator subtracts orders, so a control with order
     * 20 sorts after this one.
     */
    private static final int ORDER = 10;

    private static final String KEY_ENUM_PROPERTY = "DirectionMode";

    public SurfaceExtruderDirection(ClientServerObjectKey key)
    {
        super(key);
    }

    /**
     * @return the display order for this type of mesh control
     */
    public int getOrder()
    {
        return ORDER;
    }


    /**
     * Modes for specifying the surface extrusion direction
     */
    public enum DirectionMode implements Localizable, SerializableEnum
    {
        @StarField("Surface Normal")
        SURFACE_NORMAL(0)
        ,
        @StarField("Average Normal")
        AVERAGE_NORMAL(1)
        ,
        @StarField("Specified")
        SPECIFIED(2)
        ;

        private final int value;
        private final String presentationName;

        DirectionMode(int value)
        {
            this.value = value;
            // The label is looked up by the constant's name, for example "SPECIFIED", when the
            // enum is initialized.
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

    public SurfaceExtruderUserSpecifiedDirection getUserSpecifiedDirection()
    {
        return (SurfaceExtruderUserSpecifiedDirection) getClientServerObject("UserSpecifiedDirection");
    }

    public SurfaceExtruderDistance getExtrusionDistance()
    {
        return (SurfaceExtruderDistance) getClientServerObject("ExtrusionDistance");
    }

    @StarBeanProperty(display = "Direction Mode",
                      hint = "Specifies the direction in which the Part Surfaces will be extruded to create new Part(s)")
    public DirectionMode getDirectionMode()
    {
        // This stored mode also decides getChildren here and the filtering in the controls
        // manager.
        return (DirectionMode)getEnum(KEY_ENUM_PROPERTY, DirectionMode.class);
    }

    public void setDirectionMode(DirectionMode value)
    {
        set(KEY_ENUM_PROPERTY, value);
    }

    public void notifyOptionChanged(NeoProperty args)
    {
        // The arguments are ignored; any option change simply signals observers that this object
        // changed.
        getChangedObservable().notifyObservers();
    }


    public boolean isEmpty()
    {
        return false;
    }

    public Collection<Object> getChildren()
    {
        ArrayList<Object> objects = new ArrayList<Object>();
        // Exactly one child is returned. Surface Normal and Average Normal both show the distance.
        // For example, switching from Specified to Average Normal swaps the user direction out for
        // the distance.
        if (getDirectionMode() == DirectionMode.SPECIFIED)
        {
            objects.add(getUserSpecifiedDirection());
        }
        else
        {
            objects.add(getExtrusionDistance());
        }
        return objects;
    }

    public String journalChild(ClientServerObject child)
    {
        String j = asJournalSymbol() + ".";

        // Matching is by identity and ignores the mode, so either child can still be journaled
        // while the mode hides it.
        if (child == getUserSpecifiedDirection())
        {
            j += "getUserSpecifiedDirection()";
        }
        else if (child == getExtrusionDistance())
        {
            j += "getExtrusionDistance()";
        }
        else
        {
            j = super.journalChild(child);
        }

        return j;
    }

}
