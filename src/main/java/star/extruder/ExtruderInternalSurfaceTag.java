/*
 * InternalTag subtype with no state or behaviour beyond its key-based constructor.
 */
package star.extruder;

import star.base.neo.ClientServerObjectKey;
import star.common.InternalTag;

public class ExtruderInternalSurfaceTag
       extends InternalTag

{

    public ExtruderInternalSurfaceTag(ClientServerObjectKey key)
    {
        super(key);
    }

}
