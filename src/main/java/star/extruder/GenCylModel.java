/*
 * Mesh model that switches the generalized cylinder option on for one set of boundaries and off
 * for another. enableOptionOnBoundaries first journals the call with both boundary vectors. It
 * then packs itself and the two lists into a property bag under fixed keys and runs one named
 * server command with that bag.
 */
package star.extruder;

import java.util.Vector;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoCommandHelper;
import star.base.neo.NeoJournableArgument;
import star.base.neo.NeoJournalObjectVectorArg;
import star.base.neo.NeoProperty;
import star.common.Model;
import star.locale.annotation.StarBean;

@StarBean(display = "Generalized Cylinder",
                  hint = "Generalized Cylinder")
public class GenCylModel extends Model
{
    public GenCylModel(ClientServerObjectKey key)
    {
        super(key);
    }

    public void enableOptionOnBoundaries(Vector selectedBoundaries, Vector clearBoundaries)
    {
        NeoJournableArgument[] argsArray = {
            new NeoJournalObjectVectorArg(selectedBoundaries)
          , new NeoJournalObjectVectorArg(clearBoundaries)
        };

        // The journal entry is written before the command runs, with the same two vectors that are
        // then sent to it.
        methodToJournal("enableOptionOnBoundaries", argsArray);

        NeoProperty enableOptionArgs = new NeoProperty();
        enableOptionArgs.put("Model", this);

        NeoCommandHelper.addClientServerObjectsTo(enableOptionArgs, "CylindersBoundaries", selectedBoundaries);
        NeoCommandHelper.addClientServerObjectsTo(enableOptionArgs, "DisableBoundaries", clearBoundaries);

        execute("EnableGenCylOptionOnBoundaries", enableOptionArgs);
    }
}
