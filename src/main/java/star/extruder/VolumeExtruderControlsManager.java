package star.extruder;

import java.util.Comparator;

import star.base.neo.ClientServerObjectKey;
import star.common.ConditionManager;
import star.locale.annotation.StarBean;
import star.meshing.OrderableMeshControl;

/**
 * Mesh controls manager for the extruder.
 */
@StarBean(
    display = "Controls",
    hint = "Controls for Volume Extrusion"
)
public class VolumeExtruderControlsManager extends ConditionManager {

  /**
   * Creates an instance of a ConditionManager object.
   *
   * @param key stores connection back to server
   */
  public VolumeExtruderControlsManager(ClientServerObjectKey key) {
    super(key);
  }

  /** {@inheritDoc}. */
  public Comparator<Object> getChildrenComparator() {
    // A new comparator is returned on every call. It keeps no state.
    return new ControlsComparator();
  }

  /**
   * Controls are displayed in the manager sorted by their order value
   * regardless of what class/bean type they are.
   */
  public class ControlsComparator implements Comparator<Object> {
    @Override
    public int compare(Object o1,
                       Object o2) {
      // Every child must be an OrderableMeshControl, or the cast throws ClassCastException.
      // Sorting is ascending by order, and equal orders compare as equal.
      return (((OrderableMeshControl) o1).getOrder()
      - ((OrderableMeshControl) o2).getOrder());
    }
  }
}
