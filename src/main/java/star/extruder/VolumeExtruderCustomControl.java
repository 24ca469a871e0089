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
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

/**
 * Created to provide a mesh definition for each Part Surface.
 */
@StarBean(display = "Custom Control",
hint = "Specifies extrusion settings for selected part surfaces")
public class VolumeExtruderCustomControl extends SimulationObject {

  /** Variable for serializing the index. */
  private static final String INDEX_TAG = "Index";
  /** Variable for serializing the Part Surfaces property. */
  private static final String PARTSURFACES_TAG = "PartSurfaces";
  /** Variable for serializing the enable tag. */
  private static final String ENABLED_TAG = "Enable";

  public VolumeExtruderCustomControl(ClientServerObjectKey key) {
    super(key);
  }

  public VolumeExtruderCustomControlsManager getVolumeExtruderCustomControlsManager() {
    // Assumes the parent is always the custom controls manager. Any other parent makes this cast
    // throw.
    return (VolumeExtruderCustomControlsManager) getParent();
  }

  /** Removes this Custom Control */
  public void destroy() {
    // Removal goes through the owning manager, so this throws if the control has no such parent.
    getVolumeExtruderCustomControlsManager().remove(this);
  }

  /**
   * Returns the index of this Control in the list of Custom Controls from this Volume Extrude Operation.
   *
   * @return The index of this Custom Control.
   */
  public int getIndex() {
    // The manager's comparator sorts custom controls by this value, ascending.
    return getInt(INDEX_TAG);
  }

  /**
   * Sets the index of this Custom Control.
   *
   * @param v index of this Custom Control
   */
  private void setIndex(int v) {
    set(INDEX_TAG, v);
  }

  /**
   * Returns the Input for the Part Surfaces associated with this Custom Control.
   *
   * @return The Part Surfaces contained in this Custom Control.
   */
  @StarBeanProperty(display = "Part Surfaces",
  hint = "Part Surfaces",
  index = 10,
  link = PARTSURFACES_TAG)
  public DynamicQuerySelectorInput getGeometryObjectsInput() {
    // Wraps the live PartSurfaces group in a new object on each call. The same group backs
    // getParts and setParts.
    return new DynamicQuerySelectorInput(getGeometryObjects());
  }

  /**
   * Sets the Part Surfaces selected in the user interface.
   *
   * @param tsi information about the Part Surfaces selected.
   */
  public void setGeometryObjectsInput(DynamicQuerySelectorInput tsi) {
    // Applies the selection to the existing group in place.
    tsi.applyTo(getGeometryObjects());
  }

  /**
   * Returns the Part Surfaces associated with this Custom Control.
   */
  public GeometryObjectGroup getGeometryObjects() {
    return (GeometryObjectGroup) getClientServerObject(PARTSURFACES_TAG);
  }

  public Collection<GeometryObject> getParts() {
    // Shares its PartSurfaces group with getGeometryObjectsInput, so both reflect the same
    // selection.
    return getGeometryObjects().getObjects();
  }

  public void setParts(Collection<GeometryObject> parts) {
    // Replaces the group's contents with the given surfaces.
    getGeometryObjects().setObjects(parts);
  }

  /**
   * Get the Enable flag value
   * @return true if enabled. False otherwise
   */
  @StarBeanProperty(editor = EnableDisableEditor.class,
  display = "Enable",
  hint = "Enable this control",
  index = 15)
  public boolean getEnable() {
    return getBoolean(ENABLED_TAG);
  }

  /**
   * Set the Enable flag
   * @param newValue the user input Enable status
   */
  public void setEnable(boolean newValue) {
    set(ENABLED_TAG, newValue);
  }

  /**
   * @return The ControlsManager objects associated with this Custom Control.
   */
  public VolumeExtruderControlsManager getVolumeExtruderControls() {
    return (VolumeExtruderControlsManager) getClientServerObject("ControlsManager");
  }

  /**
   * Returns whether or not this control is empty.
   *
   * @return an indicator as to whether this control is empty.
   */
  public boolean isEmpty() {
    // Always false, whatever surfaces are selected.
    return false;
  }

  /**
   * By default the Controls manager is a child of the custom control object.
   *
   * @return Child objects of this object.
   */
  @Override
  public Collection<Object> getChildren() {
    // Copies the base children before appending, so the superclass list is left unchanged. The
    // controls manager is always added.
    List<Object> keys = new ArrayList<>(super.getChildren());
    keys.add(getVolumeExtruderControls());
    return keys;
  }

  /** {@inheritDoc} */
  @Override
  public String journalChild(ClientServerObject child) {
    // Children are matched by identity. An unknown child takes the superclass result in place of
    // this prefix.
    String j = asJournalSymbol() + ".";
    if (child == getGeometryObjects()) {
      j += "getGeometryObjects()";
    } else if (child == getVolumeExtruderControls()) {
      j += "getVolumeExtruderControls()";
    } else {
      j = super.journalChild(child);
    }
    return j;
  }
}
