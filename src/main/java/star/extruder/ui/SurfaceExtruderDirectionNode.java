/*
 * Wraps a SurfaceExtruderDirection as a tree node and turns each property change event of the
 * direction into a notification on its changed observable.
 */
package star.extruder.ui;

import java.beans.IntrospectionException;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.openide.util.WeakListeners;

import star.base.neo.ui.ClientServerObjectNode;
import star.extruder.SurfaceExtruderDirection;

/**
 * The <code>SurfaceExtruderDirectionNode</code> class observes property changes of the SurfaceExtruderDirection object.
 *
 */
public class SurfaceExtruderDirectionNode extends ClientServerObjectNode {

  private final SurfaceExtruderDirection _direction;
  /**
   * Kept in a field because the registered wrapper holds it weakly and removes itself once the
   * listener is unreachable, so the field ties the listener's lifetime to this node.
   */
  private final ModeChangeListener _listener = new ModeChangeListener();

  /**
   * Constructor for <code>SurfaceExtruderDirectionNode</code>.
   * @param direction the direction vector
   * @throws IntrospectionException 
   */
  public SurfaceExtruderDirectionNode(SurfaceExtruderDirection direction) throws IntrospectionException {
    super(direction, direction);
    _direction = direction;
    _direction.addPropertyChangeListener(WeakListeners.propertyChange(_listener, _direction));
  }

  public SurfaceExtruderDirection getDirection() {
    return _direction;
  }

  /**
   * The mode change listener
   */
  private class ModeChangeListener implements PropertyChangeListener {

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
      // The event's contents are ignored; every property change triggers the same notification.
      getDirection().getChangedObservable().notifyObservers();
    }
  }
}
