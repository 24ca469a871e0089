/*
 * Manager that creates custom controls and sorts them by index. Creation runs a server command and
 * reads the new control's key from the response. It resolves that key through this manager's
 * object registry, then journals the call with the object it got back.
 */
package star.extruder;

import java.util.Comparator;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;
import star.base.neo.NeoProperty;
import star.locale.annotation.StarBean;

/**
 * A bean manager for {@link SurfaceExtruderCustomControl}
 */
@StarBean(display = "Custom Controls",
          hint = "Custom Mesh Control Manager")
public class SurfaceExtruderCustomControlsManager extends ClientServerObjectManager<SurfaceExtruderCustomControl>
{
    public SurfaceExtruderCustomControlsManager(ClientServerObjectKey key)
    {
        super(key);
    }

    public Class<? extends ClientServerObject> getManagedType()
    {
        return SurfaceExtruderCustomControl.class;
    }

    public SurfaceExtruderCustomControl createSurfaceExtruderCustomControl()
    {
        NeoProperty response = execute("CreateSurfaceExtruderCustomControl");
        // The key is looked up under the SurfaceExtruderCustomControl entry of the response and
        // resolved in this manager's registry.
        ClientServerObjectKey newSurfaceExtruderCustomControlKey = response.getObjectKey("SurfaceExtruderCustomControl", getObjectRegistry());
        SurfaceExtruderCustomControl created = (SurfaceExtruderCustomControl)newSurfaceExtruderCustomControlKey.getObject();
        // Journaling comes after creation, so the entry can name the created object as the result.
        methodToJournal("createSurfaceExtruderCustomControl", created, SurfaceExtruderCustomControl.class);
        return created;
    }

    public Comparator<Object> getChildrenComparator()
    {
        return new SurfaceExtruderCustomControlComparator();
    }

    public class SurfaceExtruderCustomControlComparator implements Comparator<Object>
    {
        public int compare(Object o1, Object o2)
        {
            // Ascending by getIndex(). For example, indexes 3 and 7 give -4, so 3 comes first.
            // Every child compared must be a SurfaceExtruderCustomControl for the cast to succeed.
            return ((SurfaceExtruderCustomControl)o1).getIndex() - ((SurfaceExtruderCustomControl)o2).getIndex();
        }
    }
}
