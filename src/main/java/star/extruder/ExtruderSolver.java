/*
 * Solver subtype displayed as Extruder. It adds nothing beyond the key-based constructor.
 */
package star.extruder;

import star.base.neo.ClientServerObjectKey;
import star.common.Solver;
import star.locale.annotation.StarBean;

@StarBean(display="Extruder", hint = "Extruder")
public class ExtruderSolver
    extends  Solver
{
    public ExtruderSolver(ClientServerObjectKey key)
    {
        super(key);
    }
}
