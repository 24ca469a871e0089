/*
 * Holds the number of layers and the stretching for the generalized cylinder mesher as stored
 * properties. Each setter checks its bound first. A rejected value is reported as a UserException
 * through the singleton error manager, not thrown, and the stored value is left as it was. The
 * getters return stored values with no further logic.
 */
package star.extruder;

import star.annotation.StarBeanBounded;
import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoErrorManager;
import star.base.neo.UserException;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

@StarBean(display = "Generalized Cylinder Parameters",
                  visualId = "BoundaryConditionNodeIcon",
                  hint = "Parameters to drive the generalized cylinder mesher")
public class GenCylNonConstantExtrusionValues extends ClientServerObject
{
    public GenCylNonConstantExtrusionValues(ClientServerObjectKey key)
    {
        super(key);
    }

    public void setNumLayers(int newValue)
    {
        // The bound is inclusive. For example, 4 is reported and nothing is stored, while 5 is
        // stored.
        if (newValue < 5) {
            String msg = "Number of Layers  must be >= 5";
            UserException e = new UserException(msg);
            NeoErrorManager.getSingleton().notify(e);
        }
        else {
            set("NumLayers", newValue);
        }
    }

    @StarBeanProperty(display = "Number of Layers",
                      hint = "Number of layers in the generalized cylinder mesh.")
    @StarBeanBounded(min = 5)
    public int getNumLayers()
    {
        return getInt("NumLayers");
    }

    public void setStretching(double newValue)
    {
	// 1.0 is the lowest accepted value. For example, 0.9 is reported and discarded, while 1.0 is
	// stored.
	if (newValue < 1.0) {
            String msg = "Stretching must be >= 1.0";
            UserException e = new UserException(msg);
            NeoErrorManager.getSingleton().notify(e);
        }
        else {
            set("Stretching", newValue);
        }
    }

    @StarBeanProperty(display = "Stretching Factor",
                      hint = "Stretching of the generalized cylinder. The ratio of the last layer to the first.(Fixed to 1.0 for Constant extrusion law)")
    public double getStretching()
    {
        // Returns the stored value whatever law is selected; nothing in this class pins it to 1.0.
        return getDouble("Stretching");
    }

}
