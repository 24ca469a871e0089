package star.extruder;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoErrorManager;
import star.base.neo.UserException;
import star.common.Coordinate;
import star.common.CoordinateInput;
import star.common.CoordinateSystem;
import star.common.CoordinateSystemEditor;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

/**
 * Represents the extrusion direction for the Surface Extrude operation when one wants to use a vector.
 */
@StarBean(display="Specified",
          hint="Allows User specified coordinate system with a direction vector for the extrusion.",
          visualId="default")
public class SurfaceExtruderUserSpecifiedDirection extends ClientServerObject {

  public static final String KEY_COORDINATE_SYSTEM = "CoordinateSystem";

  /**
   * Returns the vector describing the User Specified direction.
   *
   * @return the Coordinate for this extrude direction
   */
  public Coordinate getDirection() {
    return (Coordinate) getClientServerObject("Direction");
  }


  /**
   * Instantiate an object of class SurfaceExtruderUserSpecifiedDirection.
   *
   * @param key stores connection back to server
   */
  public SurfaceExtruderUserSpecifiedDirection(ClientServerObjectKey key) {
    super(key);
  }

  /**
   * Return the coordinate system for this extrusion direction.
   *
   * @return the coordinate system of the direction vector.
   */
  @StarBeanProperty(display="Coordinate System",
                    hint="Coordinate system for extrusion",
                    editor=CoordinateSystemEditor.class)
  public CoordinateSystem getCoordinateSystem() {
    return (CoordinateSystem) getClientServerObject(KEY_COORDINATE_SYSTEM);
  }


  public void setCoordinateSystem(CoordinateSystem v) {
    set(KEY_COORDINATE_SYSTEM, v);
  }

  /**
   * Generates the input coordinate for the Direction.
   *
   * @return the CoordinateInput corresponding to the Extrude Direction
   */
  @StarBeanProperty(display="Direction",
                    hint="Extrusion direciton.")
  public CoordinateInput getDirectionInput() {
    // Returns the input of the live Direction coordinate held by this object.
    return getDirection().getInput();
  }

  /**
   * Sets the extrude direction coordinates
   *
   * @param v the input coordinates for the extrude direction
   */
  public void setDirectionInput(CoordinateInput v) {
    // Each component is tested for exact equality with 0.0. Only the all-zero vector is refused,
    // so (0, 0, 1e-12) is accepted.
    if (v.getVector0() == 0.0 && v.getVector1() == 0.0 && v.getVector2() == 0.0) {
      String msg = "Direction's magnitude must be > 0.0";
      UserException e = new UserException(msg);
      // The error is reported through the error manager rather than thrown. The stored direction
      // stays unchanged and no property change fires.
      NeoErrorManager.getSingleton().notify(e);
    } else {
      getDirection().setInput(v);
      // Fired only after the new input is applied, so listeners read the updated direction.
      firePropertyChange("Direction");
    }
  }

  /** {@inheritDoc} */
  @Override
  public String journalChild(ClientServerObject child) {
    // Children are matched by identity. Anything else falls back to the superclass result without
    // this prefix.
    String j = asJournalSymbol() + ".";
    if (child == getDirection()) {
      j += "getDirection()";
    } else if (child == getCoordinateSystem()) {
      j += "getCoordinateSystem()";
    } else {
      j = super.journalChild(child);
    }
    return j;
  }
}
