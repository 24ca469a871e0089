package star.extruder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.meshing.MeshOperation;

/**
 * This operation generates a Structured Volume Mesh.
 */
@StarBean(display="Volume Extruder",
          hint="An operation to generate a structured volume mesh",
          visualId="VolumeExtruderOperationIcon")
public class VolumeExtruderOperation extends MeshOperation {

  /**
   * Creates an instance of an VolumeExtruderOperation object in given registry.
   *
   * @param key stores connection back to server
   */
  public VolumeExtruderOperation(ClientServerObjectKey key) {
    super(key);
  }

  /**
   *
   * @return The extrude operation's controls manager.
   */
  public VolumeExtruderControlsManager getVolumeExtruderControls() {
    return (VolumeExtruderControlsManager) getClientServerObject("ControlsManager");
  }

  /**
   *
   * @return The extrude operation's custom controls manager.
   */
  public VolumeExtruderCustomControlsManager getCustomControlsManager() {
    return (VolumeExtruderCustomControlsManager) getClientServerObject("CustomControlsManager");
  }

  /**
   * Returns whether checking intersections and retraction is on.
   *
   * @return the state of checking intersections and retraction.
   */
  @StarBeanProperty(index=4,
                    display="Auto-Retraction",
                    hint="Check for intersections and retract the volume if necessary.")
  public boolean getCheckIntersections() {
    // The getter and the setter both use the "CheckIntersections" key, so renaming it in one place
    // breaks the other.
    return getBoolean("CheckIntersections");
  }

  /**
   * @param val the on/off setting for checking intersections and retraction.
   */
  public void setCheckIntersections(boolean val) {
    set("CheckIntersections", val);
  }

  /**
   * Returns whether or not this operation is empty.
   *
   * @return an indicator as to whether this operation is empty.
   */
  public boolean isEmpty() {
    // Always false, whatever controls are defined.
    return false;
  }

  /** {@inheritDoc} */
  @Override
  public Collection<Object> getChildren() {
    // Both managers are always listed. The surface extruder, by contrast, lists its custom
    // controls only for H Grid.
    List<Object> keys = new ArrayList<>(super.getChildren());
    keys.add(getVolumeExtruderControls());
    keys.add(getCustomControlsManager());
    return keys;
  }

  /** {@inheritDoc} */
  @Override
  public String journalChild(ClientServerObject child) {
    // Children are matched by identity. Any other child takes the superclass result, dropping this
    // prefix.
    String j = asJournalSymbol() + ".";
    if (child == getVolumeExtruderControls()) {
      j += "getVolumeExtruderControls()";
    } else if (child == getCustomControlsManager()) {
      j += "getCustomControlsManager()";
    } else {
      j = super.journalChild(child);
    }
    return j;
  }
}
