/*
 * Custom extrusion control bound to chosen part surfaces. The surfaces live in a geometry group
 * child under PartSurfaces. The query-selector input wraps that group and applies edits back to
 * it, and getParts and setParts read and replace its objects. Each control also owns a controls
 * manager child, which is added to its displayed children, and it stores its Enable flag and Index
 * as plain properties. Removal is handed to the parent manager.
 */
package star.extruder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.DynamicQuerySelectorInput;
import star.common.GeometryObject;
import star.common.GeometryObjectGroup;
import star.common.SimulationObject;
import star.coremodule.beaninfo.EnableDisableEditor;
import star.locale.Localizer;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.locale.annotation.StarField;

@StarBean(display = "Custom Control",
          hint = "Specifies extrusion settings for selected part surfaces")
public class SurfaceExtruderCustomControl extends SimulationObject
{
    private static final String INDEX_TAG = "Index";
    private static final String PARTSURFACES_TAG = "PartSurfaces";
    private static final String ENABLED_TAG = "Enable";

    @StarField("Copy here")
    public static final String COPY_HERE = Localizer.getField("COPY_HERE");

    @StarField("%1$s copy")
    public static final String COPY_OF_LABEL = Localizer.getField("COPY_OF_LABEL");

    public SurfaceExtruderCustomControl(ClientServerObjectKey key)
    {
        super(key);
    }

    public SurfaceExtruderCustomControlsManager getSurfaceExtruderCustomControlsManager()
    {
        // Assumes the control sits directly in a SurfaceExtruderCustomControlsManager; any other
        // parent makes the cast throw.
        return (SurfaceExtruderCustomControlsManager)getParent();
    }

    public void destroy()
    {
        // The control does not delete itself. It asks its owning manager to remove it, so a parent
        // must be present.
        getSurfaceExtruderCustomControlsManager().remove(this);
    }

    public int getIndex()
    {
        // The owning manager's comparator sorts by this value, so controls are listed in ascending
        // index.
        return getInt(INDEX_TAG);
    }

    @StarBeanProperty(display = "Part Surfaces",
                      hint = "Part Surfaces",
                      index = 10,
                      link = PARTSURFACES_TAG)
    public DynamicQuerySelectorInput getGeometryObjectsInput()
    {
        // A new wrapper is built on every read. Edits reach the group only through
        // setGeometryObjectsInput.
        return new DynamicQuerySelectorInput(getGeometryObjects());
    }

    public void setGeometryObjectsInput(DynamicQuerySelectorInput input)
    {
        input.applyTo(getGeometryObjects());
    }

    public GeometryObjectGroup getGeometryObjects()
    {
        return (GeometryObjectGroup) this.getClientServerObject(PARTSURFACES_TAG);
    }

    public Collection<GeometryObject> getParts()
    {
        return getGeometryObjects().getObjects();
    }

    public void setParts(Collection<GeometryObject> parts)
    {
        getGeometryObjects().setObjects(parts);
    }

    @StarBeanProperty(display = "Enable",
                      editor = EnableDisableEditor.class,
                      hint = "Enable this control",
                      index = 15)
    public boolean getEnable()
    { return getBoolean(ENABLED_TAG);}

    public void setEnable(boolean newValue)
    { set(ENABLED_TAG, newValue);}

    public SurfaceExtruderControlsManager getSurfaceExtruderControls()
    {
        return (SurfaceExtruderControlsManager) getClientServerObject("ControlsManager");
    }

    public boolean isEmpty()
    {
        return false;
    }

    @Override
    public Collection<Object> getChildren()
    {

        List<Object> keys = new ArrayList<Object>(super.getChildren());
        // The controls manager is appended after the inherited children, so it appears in the tree
        // alongside them.
        keys.add(getSurfaceExtruderControls());
        return keys;
    }

    public String journalChild(ClientServerObject child)
    {
        String j = asJournalSymbol() + ".";

        // Children are matched by identity against the two getters, giving for example
        // symbol.getGeometryObjects(). Any other child falls back to the inherited string, which
        // discards this prefix.
        if (child == getGeometryObjects())
        {
            j += "getGeometryObjects()";
        }
        else if (child == getSurfaceExtruderControls())
        {
            j += "getSurfaceExtruderControls()";
        }
        else
        {
            j = super.journalChild(child);
        }

        return j;
    }
}
