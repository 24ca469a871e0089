package star.extruder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.Localizable;
import star.base.neo.SerializableEnum;
import star.common.DynamicQuerySelectorInput;
import star.common.GeometryObjectGroup;
import star.locale.Localizer;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.locale.annotation.StarField;
import star.meshing.OutputPartsMeshOperation;

/**
 * An operation to create new Part(s) from extruding Part Surfaces.
 */
@StarBean(display="Surface Extruder Operation",
          hint="An operation to create new Part(s) by extruding Part Surfaces")
public class SurfaceExtruderOperation extends OutputPartsMeshOperation {

  /**
   * This symbol is used to get/set the grid type for the
   * extrusion operation.
   */
  public static final String GRID_TYPE = "GridType";

  /**
   * Create a SurfaceExtruderOperation in the supplied registry from a given key.
   *
   * @param key stores connection back to server
   */
  public SurfaceExtruderOperation(ClientServerObjectKey key) {
    super(key);
  }

  /**
   * Key used for the symbol used when updating the OutputMode property.
   */
  public static final String OUTPUT_MODE_ENUM_PROPERTY = "OutputMode";


  /**
   * Key used for the symbol used when updating a 'PreExecuteMode'/
   * "Output Part Surfaces" property.
   */
  public static final String PRE_EXECUTE_ENUM_PROPERTY = "PreExecuteMode";

  /**
   * Key used when updating the Creation of internal Surfaces
   * for the Volume Extruder Operation.
   */
  public static final String INTERNAL_SURFACES_ENUM_PROPERTY = "InternalSurfacesOption";

  /**
   * PreExecuteMode describes how to pre-execute part surfaces.
   */
  public static enum PreExecuteMode implements Localizable, SerializableEnum {
    /** If description on input part is up-to-date, pre-execute only pertinent surfaces,
     *  else pre-execute all surfaces on input part. */
    @StarField("All Pertinent Sides") ALL_PERTINENT(0),
    /** Pre-execute only 1 part surface. */
    @StarField("Single Side") SINGLE(1);

    /** the value of the enum. */
    private final int value;

    /** the display name of the enum. */
    private final String presentationName;

    /**
     * The display name is looked up once from the constant's name() when the enum class
     * initializes. Renaming a constant therefore changes the lookup key as well as the reported
     * name.
     */
    PreExecuteMode(int value) {
      this.value = value;
      presentationName = Localizer.getField(name());
    }

    /**
     * Get the value for this enum.
     *
     * @return The integer value representing this enum.
     */
    public int getValue() {
      // This reports the explicit number, not ordinal(), so reordering the constants keeps the
      // values unchanged.
      return value;
    }

    /**
     * Get the display name for this enumeration value.
     *
     * @return The display name for this enum.
     */
    public String getPresentationName() {
      return presentationName;
    }
  }

  /**
   * Chooses how extruded output is grouped into new Parts. The values 0, 1 and 2 are fixed per
   * constant, not taken from declaration order.
   */
  public static enum OutputMode implements Localizable, SerializableEnum {
    @StarField("Single New Part") SINGLE_NEW_PART(0),
    @StarField("Per Part") PER_PART(1),
    @StarField("Per Part Surface") PER_PART_SURFACE(2);

    /** the value of the enum. */
    private final int value;

    /** the display name of the enum. */
    private final String presentationName;

    /**
     * As with PreExecuteMode, the display name is keyed by the constant's name().
     */
    OutputMode(int value) {
      this.value = value;
      presentationName = Localizer.getField(name());
    }

    /**
     * Get the value for this enum.
     *
     * @return The integer value representing this enum.
     */
    public int getValue() {
      return value;
    }

    /**
     * Get the display name for this enumeration value.
     *
     * @return The display name for this enum.
     */
    public String getPresentationName() {
      return presentationName;
    }
  }


  /**
   * InternalSurfacesOption describes how internal Surfaces are created
   * for use by the Volume Extruder Operation.
   */
  public static enum InternalSurfacesOption implements Localizable, SerializableEnum {
    /** None of the internal Part Surfaces are Created. */
    @StarField("None") NONE(0),

    /** One internal surface will be created for the Volume Extruder Operation. */
    @StarField("One Surface") ONE_SURFACE(1),
    /** Two internal surfaces will be created for the Volume Extruder Operation. */
    @StarField("Two Surfaces") TWO_SURFACES(2);

    /** the value of the enum. */
    private final int value;

    /** the display name of the enum. */
    private final String presentationName;

    /**
     * The display name is keyed by the constant's name(), resolved once at class initialization.
     */
    InternalSurfacesOption(int value) {
      this.value = value;
      presentationName = Localizer.getField(name());
    }

    /**
     * Get the value for this enum.
     *
     * @return The integer value representing this enum.
     */
    public int getValue() {
      return value;
    }

    /**
     * Get the display name for this enumeration value.
     *
     * @return The display name for this enum.
     */
    public String getPresentationName() {
      return presentationName;
    }
  }

  /**
   *
   * @return the SurfaceExtruderControlsManager for this operation.
   */
  public SurfaceExtruderControlsManager getSurfaceExtruderControls() {
    // The "Controls" child must be a SurfaceExtruderControlsManager, or this cast throws
    // ClassCastException.
    return (SurfaceExtruderControlsManager) getClientServerObject("Controls");
  }

  /**
   *
   * @return the instance of SurfaceExtruderCustomControlsManager used to control the extrusion mesh.
   */
  public SurfaceExtruderCustomControlsManager getCustomControlsManager() {
    return (SurfaceExtruderCustomControlsManager) getClientServerObject("CustomControls");
  }

  /**
   * Returns whether or not this operation is empty.
   *
   * @return an indicator as to whether this operation is empty.
   */
  public boolean isEmpty() {
    // Always false, whatever inputs or controls are set.
    return false;
  }

  /**
   * @return the PartSurfaces of this operation.
   */
  public GeometryObjectGroup getPartSurfaces() {
    return (GeometryObjectGroup) getClientServerObject("PartSurfaces");
  }

  /**
   * Define the input for surfaces that will be extruded to create new Part(s).
   *
   * @return the geometry object query that defines the input to this operation.
   */
  @StarBeanProperty(display="Input Part Surfaces",
                    hint="Selected surfaces will be extruded to create new Part(s)",
                    index=4)
  public DynamicQuerySelectorInput getPartSurfacesInput() {
    // Each call wraps the live PartSurfaces group in a new object. Changes reach the operation
    // only through setPartSurfacesInput.
    return new DynamicQuerySelectorInput(getPartSurfaces());
  }

  public void setPartSurfacesInput(DynamicQuerySelectorInput input) {
    // Applies the selection to the existing group in place. The group object itself is never
    // replaced.
    input.applyTo(getPartSurfaces());
  }

  /**
   * Define how new Part(s) will be output from this operation.
   *
   * @return the output mode.
   */
  @StarBeanProperty(display="Create New Part",
                    hint="Specifies the basis on which the output Parts should be created",
                    index=5)
  public OutputMode getOutputMode() {
    return (OutputMode) getEnum(OUTPUT_MODE_ENUM_PROPERTY, OutputMode.class);
  }

  /**
   * Stored as given, with no filtering, unlike setPreExecuteMode.
   */
  public void setOutputMode(OutputMode value) {
    set(OUTPUT_MODE_ENUM_PROPERTY, value);
  }

  /**
   * Define how Part Surfaces will be pre-executed into output Parts.
   *
   * @return how to handle pre-executing surfaces into output Parts.
   */
  @StarBeanProperty(display="Output Part Surfaces",
                    hint="Specifies how to pre-execute Part Surfaces in the output Part. " +
                         "If All Pertinent Sides is selected and if the description on the " +
                         "input Part is up to date, then only relevant Part Surfaces will be " +
                         "pre-executed. In this mode if the description on the input Part is not " +
                         "up to date or if the input Part is in pre-execute state, all Part Surfaces " +
                         "from the input Part will be pre-executed into the output Part. If Single " +
                         "Side option is selected, only 1 Part Surface representing the 'sides' " +
                         "of the extrude will be pre-executed",
                         index=6)
  public PreExecuteMode getPreExecuteMode() {
    return (PreExecuteMode) getEnum(PRE_EXECUTE_ENUM_PROPERTY, PreExecuteMode.class);
  }

  public void setPreExecuteMode(PreExecuteMode value) {
    // Only the two listed constants are stored. A null argument matches neither, so it is ignored
    // and the earlier mode stays in place.
    if (value == PreExecuteMode.ALL_PERTINENT
     || value == PreExecuteMode.SINGLE) {
      set(PRE_EXECUTE_ENUM_PROPERTY, value);
    }
  }

  /**
   * Specify how internal surfaces should be created for use by the Volume Extruder Operation.
   *
   * @return How to create internal Surfaces
   */
  @StarBeanProperty(display="Create Internal Surface(s)",
                    hint="Creates empty Part Surfaces to be used by the Volume Extruder Operation to create internal surfaces",
                    expert=true,
                    index=6)
  public InternalSurfacesOption getInternalSurfacesOption() {
    return (InternalSurfacesOption) getEnum(INTERNAL_SURFACES_ENUM_PROPERTY, InternalSurfacesOption.class);
  }

  public void setInternalSurfacesOption(InternalSurfacesOption value) {
    set(INTERNAL_SURFACES_ENUM_PROPERTY, value);
  }

  /**
   * OGrid is 0 and HGrid is 1. Choosing HGrid also exposes the custom controls manager as a child
   * (see getChildren).
   */
  public static enum GridTypeOption implements Localizable, SerializableEnum {
    @StarField("O Grid")
    OGrid(0),
    @StarField("H Grid")
    HGrid(1);

    private final int value;

    private final String presentationName;
    /**
     * The display name is keyed by name(), so the constants' unusual casing is part of that key.
     */
    GridTypeOption(int value) {

      this.value = value;
      presentationName = Localizer.getField(name());
    }
    @Override
    public int getValue() {
      return value;
    }

    @Override
    public String getPresentationName() {
      return presentationName;
    }
  }

  /**
   * Returns the option for the type of grid to generate.
   *
   * @return the type of grid that is generated at corners.
   */
  @StarBeanProperty(index=3,
                    display="Grid Type",
                    hint="The type of extrusion mesh to generate at corners.")
  public GridTypeOption getGridType() {
    return (GridTypeOption) getEnum(GRID_TYPE, GridTypeOption.class);
  }

  /**
   * Sets the option for the type of grid to generate.
   *
   * @param value the type of grid that will be generated at corners.
   */
  public void setGridType(GridTypeOption value) {
    set(GRID_TYPE, value);
  }

  public boolean isHGrid() {
    // Any grid type other than HGrid, OGrid included, gives false.
    return getGridType() == GridTypeOption.HGrid;
  }

  @Override
  public Collection<Object> getChildren() {
    // Copies the base children so appending here never changes the list the superclass returned.
    // The order is base children, then controls, then custom controls.
    List<Object> keys = new ArrayList<>(super.getChildren());
    keys.add(getSurfaceExtruderControls());
    // The custom controls manager is listed as a child only in H Grid mode. With O Grid it stays
    // out of the children even though its getter still returns it.
    if (isHGrid()) {
      keys.add(getCustomControlsManager());
    }

    return keys;
  }

  /** {@inheritDoc} */
  @Override
  public String journalChild(ClientServerObject child) {
    // Builds an expression of the form "<symbol>.getSurfaceExtruderControls()". The children are
    // matched by identity (==), not equals(). Part surfaces are handled here even though
    // getChildren() never lists them.
    String j = asJournalSymbol() + ".";
    if (child == getSurfaceExtruderControls()) {
      j += "getSurfaceExtruderControls()";
    } else if (child == getPartSurfaces()) {
      j += "getPartSurfaces()";
    } else if (child == getCustomControlsManager()) {
      j += "getCustomControlsManager()";
    } else {
      // An unknown child replaces the whole string with the superclass result, so the prefix built
      // above is dropped.
      j = super.journalChild(child);
    }
    return j;
  }
}
