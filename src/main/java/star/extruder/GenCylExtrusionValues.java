package star.extruder;

import star.annotation.StarBeanBounded;
import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoErrorManager;
import star.base.neo.UserException;
import star.common.Boundary;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.meshing.MeshConditionManager;
import star.meshing.MeshValueManager;

/**
 * Values that fail a setter's check are reported through NeoErrorManager and the stored property
 * keeps its previous value.
 */
@StarBean(display = "Generalized Cylinder Parameters",
                  visualId = "BoundaryConditionNodeIcon",
                  hint = "Parameters to drive the generalized cylinder mesher")
public class GenCylExtrusionValues extends ClientServerObject
{
    /**
     * Written by GenCylExtrusionType and shared by every instance, so not read here: Stretching
     * follows the law of its own boundary (see extrusionType).
     */
    static int extrusion_type;

    public GenCylExtrusionValues(ClientServerObjectKey key)
    {
        super(key);
    }

    public void setNumLayers(int newValue)
    {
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
        // Under the Constant law Stretching is fixed to 1.0, so the new value is dropped.
        if (extrusionType() != GenCylExtrusionType.CONSTANT) {
            if (newValue < 1.0) {
                String msg = "Stretching must be >= 1.0";
                UserException e = new UserException(msg);
                NeoErrorManager.getSingleton().notify(e);
            }
            else {
                set("Stretching", newValue);
            }
        }
    }

    @StarBeanProperty(display = "Stretching Factor",
                      hint = "Stretching of the generalized cylinder. The ratio of the last layer to the first.(Fixed to 1.0 for Constant extrusion law)")
    @StarBeanBounded(min = 0, includeMin = false)
    public double getStretching()
    {
        // Returns 1.0 without reading the stored "Stretching", so a stored value stays hidden
        // while the law is Constant.
        if (extrusionType() == GenCylExtrusionType.CONSTANT) {
            return 1.0;
        }
        else {
            return getDouble("Stretching");
        }
    }

    /**
     * The extrusion law selected on this object's own boundary.
     */
    private int extrusionType()
    {
        Boundary b = (Boundary) ((MeshValueManager) getParent()).getParent();
        return ((GenCylOption) ((MeshConditionManager) b.get(MeshConditionManager.class)).get(GenCylOption.class)).getType().getSelected();
    }
}
