package star.extruder;

import java.util.Comparator;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;
import star.base.neo.NeoProperty;
import star.locale.annotation.StarBean;

/**
 * Class used to organize the Custom Controls of the volume extrusion.
 */

@StarBean(display = "Custom Controls",
hint = "Custom Mesh Control Manager")
public class VolumeExtruderCustomControlsManager extends ClientServerObjectManager<VolumeExtruderCustomControl> {
  /**
   * Create an instance of VolumeExtruderCustomControlsManager in registry from the supplied key.
   *
   * @param key stores connection back to server
   */
  public VolumeExtruderCustomControlsManager(ClientServerObjectKey key) {
    super(key);
  }

  /**
   * Declares the one class of object this manager holds.
   */
  public Class<? extends ClientServerObject> getManagedType() {
    return VolumeExtruderCustomControl.class;
  }

  public VolumeExtruderCustomControl createVolumeExtruderCustomControl() {
    // The server creates the control. The reply carries its key under
    // "VolumeExtruderCustomControl", resolved against this manager's registry.
    final NeoProperty response = execute("CreateVolumeExtruderCustomControl");
    ClientServerObjectKey newVolumeExtruderCustomControlKey =
    response.getObjectKey("VolumeExtruderCustomControl", getObjectRegistry());
    VolumeExtruderCustomControl created = (VolumeExtruderCustomControl) newVolumeExtruderCustomControlKey.getObject();
    // Recorded only after the object exists, so the returned control itself appears in the call
    // being logged.
    methodToJournal("createVolumeExtruderCustomControl",
    created, VolumeExtruderCustomControl.class);
    return created;
  }

  /**
   * Returns the Comparator object associated with this custom control.
   * The objects are sorted by their index.
   *
   * @return Object used to sort Custom Controls.
   */
  public Comparator<Object> getChildrenComparator() {
    return new VolumeExtruderCustomControlComparator();
  }

  /**
   * Basic compare override for Custom Controls.
   */
  public class VolumeExtruderCustomControlComparator implements Comparator<Object> {
    @Override
    public int compare(final Object o1, final Object o2) {
      // Sorts ascending by index. Every child must be a VolumeExtruderCustomControl, or the cast
      // throws.
      return ((VolumeExtruderCustomControl) o1).getIndex() - ((VolumeExtruderCustomControl) o2).getIndex();
    }
  }
}
