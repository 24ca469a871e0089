/*
 * Condition manager for surface extrusion controls that decides which children are shown and sorts
 * them by each control's order value.
 */
package star.extruder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import star.base.neo.ClientServerObjectKey;
import star.common.ConditionManager;
import star.locale.annotation.StarBean;
import star.meshing.OrderableMeshControl;

@StarBean(display = "Controls",
          hint = "Controls for Surface Extrusion")
public class SurfaceExtruderControlsManager extends ConditionManager
{
    public SurfaceExtruderControlsManager(ClientServerObjectKey key)
    {
        super(key);
    }

    @Override
    public Collection<Object> getChildren()
    {
        // The inherited children are copied so that the returned list is a separate list.
        List<Object> keys = new ArrayList<Object>(super.getChildren());
        List<Object> kids = new ArrayList<Object>();
        for(Object obj : keys)
        {
            if (obj instanceof SurfaceExtruderDirection)
            {
                SurfaceExtruderDirection direction = (SurfaceExtruderDirection)obj;
                // Only the first direction control found counts. In Specified mode the result
                // holds that control alone and every other child is dropped. In any other mode the
                // full list is returned at once, without checking further entries.
                if (direction.getDirectionMode() == SurfaceExtruderDirection.DirectionMode.SPECIFIED)
                {
                    direction.getUserSpecifiedDirection();                    
                    kids.add(obj);
                    return kids;
                }
                return keys;
            }
        }
        return keys;
    }

    public Comparator<Object> getChildrenComparator()
    {
        return new ControlsComparator();
    }

    public class ControlsComparator implements Comparator<Object>
    {
        public int compare(Object o1, Object o2)
        {
            // Sorts in ascending order of getOrder(). For example, orders 10 and 20 give -10, so
            // the first sorts earlier. Every child compared must implement OrderableMeshControl,
            // or the cast throws.
            return ((OrderableMeshControl)o1).getOrder() - ((OrderableMeshControl)o2).getOrder();
        }
    }

}
