/*
 * Volume mesher whose owning MeshOperation is its parent and whose part descriptions come from a
 * child named Source.
 */
package star.extruder;

import star.base.neo.ClientServerObjectKey;
import star.meshing.MeshOperation;
import star.meshing.MesherBase;
import star.meshing.MesherPartDescriptionSource;

public class ExtruderMesher
    extends  MesherBase
{

    public ExtruderMesher(ClientServerObjectKey key)
    {
        super(key);
    }

    public MesherPartDescriptionSource getSource()
    {
        return (MesherPartDescriptionSource) getClientServerObject("Source");
    }

    /**
     * Casts the parent, so this mesher must sit directly under a MeshOperation.
     */
    public MeshOperation getOperation()
    {
        return (MeshOperation) getParent();
    }

    /**
     * Fixed value: this mesher always reports itself as a volume mesher.
     */
    public MesherType getMesherType()
    {
        return MesherType.VOLUME_MESHER;
    }
}
