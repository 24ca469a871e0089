/*
 * Generic per-boundary extrusion parameters: coordinate system, direction vector, thickness, layer
 * count, stretching, an optional separate region with its name, and boundary names. Scalar
 * settings are named properties written with set and read with getInt, getDouble or getString.
 * Vectors and quantities live in child objects whose inputs are forwarded. Validating setters
 * report bad input through NeoErrorManager as a UserException and keep the old value instead of
 * throwing. The new-region setters walk up through MeshValueManager, Boundary, BoundaryManager and
 * Region to find the ExtruderModel, and change nothing when that model is absent.
 */
package star.extruder;

import star.annotation.StarBeanBounded;
import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoErrorManager;
import star.base.neo.NeoProperty;
import star.base.neo.StringVector;
import star.base.neo.UserException;
import star.common.Boundary;
import star.common.BoundaryManager;
import star.common.Coordinate;
import star.common.CoordinateInput;
import star.common.CoordinateSystem;
import star.common.EnumeratedOptionInput;
import star.common.Region;
import star.common.ScalarPhysicalQuantity;
import star.common.ScalarPhysicalQuantityInput;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.meshing.MeshValueManager;

@StarBean(display="Generic Extrusion Parameters",
                  hint = "Parameters to drive the extruder",
                  visualId="BoundaryConditionNodeIcon")
public class ExtrudeBoundaryValues
       extends ClientServerObject

{
    public ExtrudeBoundaryValues(ClientServerObjectKey key)
    {
        super(key);
    }

    @StarBeanProperty(display="Coordinate System",
                      hint = "Choose coordinate system for extrusion on this boundary",
                      index = 1)
    public  CoordinateSystem       getBoundaryExtrusionCoordinateSystem()
    {
        return (CoordinateSystem)  getClientServerObject("BoundaryExtrusionCoordinateSystem");
    }
    /**
     * Writes the property read by the getter above. Subclasses that override the getter to return
     * ECSys do not read what this writes.
     */
    public  void                   setBoundaryExtrusionCoordinateSystem(CoordinateSystem v)
    {
        set("BoundaryExtrusionCoordinateSystem",v);
    }

    public  Coordinate getDirectionCoordinate()
    {
        return (Coordinate) getClientServerObject("DirectionCoordinate");
    }

    @StarBeanProperty(display="Direction Magnitude",
       hint = "Specify the components of the extrusion direction vector for this boundary. The components are displayed in the local coordinate system.",
       index = 2)
    public  CoordinateInput getDirectionCoordinateInput()
    {
        return getDirectionCoordinate().getInput();
    }

    /**
     * Replaces the input held by the existing DirectionCoordinate child rather than the child
     * itself. No range or zero-length check is made here.
     */
    public   void    setDirectionCoordinateInput(CoordinateInput v)
    {
        // Like the magnitude setter below, this assumes the child exists. A missing child would
        // make getDirectionCoordinate return null and this call throw.
        getDirectionCoordinate().setInput(v);
    }

    public  ScalarPhysicalQuantity getMagnitude()
    {
        return (ScalarPhysicalQuantity)getClientServerObject("Magnitude");
    }

    @StarBeanProperty(display="Magnitude", index = 3,  hint = "The thickness of the extruded mesh")
    public  ScalarPhysicalQuantityInput  getMagnitudeInput()
    {
        return getMagnitude().getInput();
    }

    public  void                   setMagnitudeInput(ScalarPhysicalQuantityInput v)
    {
        getMagnitude().setInput(v);
    }

    public  void            setNumLayers(int newValue)
    {
        if (newValue < 1)
        {
            String msg = "Number of Layers  must be > 0";
            UserException e = new UserException(msg);
            NeoErrorManager.getSingleton().notify(e);
        }
        else
        {
            set("NumLayers",newValue);
        }
    }

    @StarBeanProperty(display="Number of Layers",
                      hint = "Number of layers in the extruded mesh.",
                      index = 4)
    @StarBeanBounded(min=1)
    public  int             getNumLayers()
    {
        return getInt("NumLayers");
    }

    /**
     * The bound is strictly positive, matching includeMin=false on the getter. A value of 0.0 or
     * -1.5 is reported and ignored, while 0.5 and 2.0 are stored. NaN fails the <= comparison and
     * therefore reaches set.
     */
    public  void            setStretching(double newValue)
    {
        if (newValue<=0.0)
        {
            String msg = "Stretching must be > 0.0";
            UserException e = new UserException(msg);
            NeoErrorManager.getSingleton().notify(e);
        }
        else
        {
            set("Stretching",newValue);
        }
    }

    @StarBeanProperty(display="Stretching",
                      hint = "Stretching of the extrusion. The ratio of the last layer to the first.",
                      index = 5)
    @StarBeanBounded(min=0.0, includeMin=false)
    public  double          getStretching()
    {
        return getDouble("Stretching");
    }

    public  NewRegionTypeOption getNewRegionTypeOption()
    {
        return (NewRegionTypeOption)getClientServerObject("NewRegionTypeOption");
    }

    @StarBeanProperty(display="Specify a New Region",
        hint = "Put the extrusion into a separate region", index = 6 )
    public  EnumeratedOptionInput                getNewRegionType()
    {
        return getNewRegionTypeOption().getSelectedInput();
    }

    /**
     * Changes the selection only when an ExtruderModel is present. Without one, the call returns
     * silently and the old option stays selected.
     */
    public  void           setNewRegionType(EnumeratedOptionInput value)
    {
        Boundary b = (Boundary) ((MeshValueManager) getParent()).getParent();
        Region r = (Region) ((BoundaryManager) b.getParent()).getParent();
        ExtruderModel model = (ExtruderModel)
            r.getMeshContinuum().getModelManager().hasModel(ExtruderModel.class);

        if (model != null)
        {
            // The two checks below depend on which side of the change is NONE. Switching from
            // WALL_BOUNDARIES to NONE runs only the in-use check, switching from NONE to
            // WALL_BOUNDARIES runs only the surface check, and NONE to NONE runs both.
            int oldOption =  getNewRegionTypeOption().getSelected();
            int newOption = value.getEnumeratedOption().getOption(value.toString());
            // NONE means no separate region. Turning it off is refused while the server
            // reports the region as used by something else.
            if (newOption == NewRegionTypeOption.NONE)    // turning off new region option
            {
                NeoProperty args = new NeoProperty();
                args.put("Boundary", b);
                args.put("Model", model);
                // The NewRegionInUse command reports whether anything depends on the extruded
                // region and, if so, names it in ByWho.
                NeoProperty response = execute("NewRegionInUse", args);
                boolean inUse = response.getBoolean("InUse");
                if (inUse)
                {
                    String byWho = response.getString("ByWho");
                    String msg = "Extrusion cannot be disabled\n" +
                                 "since the new region is being used by:\n" +
                                  byWho;
                    UserException e = new UserException(msg);
                    NeoErrorManager.getSingleton().notify(e);
                    return;
                }
            }
            // Leaving NONE requires an initial surface representation. Without one, the user
            // is told to initialize the mesh first and nothing is selected.
            if (oldOption == NewRegionTypeOption.NONE)   // Starting off new region option
            {
                // The result of hasSurfaceRep is only tested for null, so any surface
                // representation lets the selection proceed.
                Object f = model.getContinuum().getSimulation().getRepresentationManager().hasSurfaceRep() ;
                if (f == null)
                {
                    String msg = "No Initial Surface representation found. " +
                                 "Please initialize the mesh before creating extruded regions.";
                    UserException e = new UserException(msg);
                    NeoErrorManager.getSingleton().notify(e);
                    return;
                }
                getNewRegionTypeOption().setSelectedInput(value);
            }
            else
            {
                // A change between two options that are both not NONE needs neither check.
                getNewRegionTypeOption().setSelectedInput(value);
            }
        }
    }

    /**
     * Boolean form of setNewRegionType: true selects WALL_BOUNDARIES, false selects NONE. Unlike
     * that setter, it requires a surface representation even to switch off, and it skips the
     * in-use check.
     */
    public  void           setExtruderNewRegionOption(boolean newValue)
    {
        Boundary b = (Boundary) ((MeshValueManager) getParent()).getParent();
        Region r = (Region) ((BoundaryManager) b.getParent()).getParent();
        ExtruderModel model = (ExtruderModel)
            r.getMeshContinuum().getModelManager().hasModel(ExtruderModel.class);

        if (model != null)
        {
            // This check runs for both true and false, so even switching to NONE is refused until
            // a surface representation exists.
            Object f = model.getContinuum().getSimulation().getRepresentationManager().hasSurfaceRep() ;
            if (f == null)
            {
                String msg = "No Initial Surface representation found. " +
                             "Please initialize the mesh before creating extruded regions.";
                UserException e = new UserException(msg);
                NeoErrorManager.getSingleton().notify(e);
                return;
            }
            if (newValue)
            {
                getNewRegionTypeOption().setSelected(NewRegionTypeOption.WALL_BOUNDARIES);
            }
            else
            {
                 getNewRegionTypeOption().setSelected(NewRegionTypeOption.NONE);
            }
        }

    }

    /**
     * True for any selection other than NONE. It decides whether naming a region must first turn
     * the option on.
     */
    private boolean newRegionOptionEnabled()
    {
        int enabled = getNewRegionTypeOption().getSelected();
        return (enabled != NewRegionTypeOption.NONE);
    }

    /**
     * Rejects only the empty string, so a name made of spaces passes. Each failing call posts its
     * own message, and a null name would throw from length().
     */
    private boolean nameIsValid(String name)
    {
        if (name.length() < 1)
        {
                String msg = "Please insert a non-empty name"  ;
                UserException e = new UserException(msg);
                NeoErrorManager.getSingleton().notify(e);
                return false;
        }

        return true;
    }

    public void setNewRegionName(String newValue)
    {
        String oldValue = getNewRegionName();
        // Setting the current name again does nothing, and an empty new name is reported and
        // dropped before any option changes. A null argument throws at equals.
        if (!newValue.equals(oldValue) && nameIsValid(newValue))
        {
            // A name given while the option is NONE switches it to WALL_BOUNDARIES and announces
            // the change under NewRegionType. This path skips the surface-representation check
            // that setNewRegionType makes.
            if (!newRegionOptionEnabled() )
            {
                getNewRegionTypeOption().setSelected(NewRegionTypeOption.WALL_BOUNDARIES);
                firePropertyChange("NewRegionType");
            }
            if (nameIsValid(newValue)) set("NewRegionName",newValue);
        }
    }

    @StarBeanProperty(display="New Region Name", hint = "New region name", index = 7)
    public  String            getNewRegionName()
    {
        return getString("NewRegionName");
    }

    /**
     * Stored as given, with no validation of the names.
     */
    public void setBoundaryNames(StringVector newValue)
    {
        set("BoundaryNames",newValue);
    }

    public StringVector getBoundaryNames()
    {
        return getStringVector("BoundaryNames");
    }

    @Override
    public String journalChild(ClientServerObject child)
    {
        // Unlike the subclass overrides, this version also maps the NewRegionTypeOption child. The
        // subclasses reach that mapping by falling through to this method.
        String j = asJournalSymbol() + ".";
        if (child == getMagnitude())
        {
            j = j + "getMagnitude()";
        }
        else if (child==getDirectionCoordinate())
        {
            j = j + "getDirectionCoordinate()";
        }
        else if (child == getNewRegionTypeOption())
        {
            j = j + "getNewRegionTypeOption()";
        }
        else
        {
            return super.journalChild(child);
        }
        return j;
    }
}
