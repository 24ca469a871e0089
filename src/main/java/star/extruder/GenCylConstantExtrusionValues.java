/*
 * Parameters for the generalized cylinder mesher, holding a single layer count with a lower bound
 * of 5.
 */
package star.extruder;

import star.annotation.StarBeanBounded;
import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoErrorManager;
import star.base.neo.UserException;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display="Generalized Cylinder Parameters",
   hint = "Parameters to drive the generalized cylinder mesher",
   visualId="BoundaryConditionNodeIcon")
public class GenCylConstantExtrusionValues
       extends ClientServerObject

{
    public GenCylConstantExtrusionValues(ClientServerObjectKey key)
    {
        super(key);
    }

    public  void            setNumLayers(int newValue)
    {
        // A value below 5, such as 4, is reported as a UserException and the previous NumLayers is
        // kept; 5 and above are stored. This check and the @StarBeanBounded min on the getter
        // state the same limit and must change together.
        if (newValue < 5)
        {
            String msg = "Number of Layers  must be >= 5";
            UserException e = new UserException(msg);
            NeoErrorManager.getSingleton().notify(e);
        }
        else
        {
            set("NumLayers",newValue);
        }
    }

    /**
     * Unlike the extrusion parameters, whose minimum is 1, the layer count here starts at 5.
     */
    @StarBeanProperty(display="Number of Layers", hint = "Number of layers in the generalized cylinder mesh.")
    @StarBeanBounded(min=5)
    public  int             getNumLayers()
    {
        return getInt("NumLayers");
    }

}
