package star.extruder.ui;

import java.beans.IntrospectionException;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.openide.util.WeakListeners;

import star.extruder.SurfaceExtruderOperation;
import star.meshing.ui.OutputPartsMeshOperationNode;
import star.vis.EdtUtils;

/**
 * The <code>SurfaceExtruderOperationNode</code> class represents a SurfaceExtruderOperation
 * and locks some properties while the operation uses an H-grid.
 */

public class SurfaceExtruderOperationNode extends OutputPartsMeshOperationNode {

  private final SurfaceExtruderOperation _op;

  private final GridChangeListener _listener = new GridChangeListener();

  /**
   * Constructor for <code>SurfaceExtruderOperationNode</code>.
   * @param op The SurfaceExtruderOperation object
   * @throws IntrospectionException
   */

  public SurfaceExtruderOperationNode(SurfaceExtruderOperation op) throws IntrospectionException {
    super(op);
    _op = op;
    
    // Only GridType changes are observed. The weak listener removes itself from the operation once
    // this node is gone, so the operation does not keep the node alive.
    _op.addPropertyChangeListener("GridType",
                                  WeakListeners.create(PropertyChangeListener.class, _listener, _op));
    
    // While the operation uses an H-grid, these three properties are read-only. The listener below
    // repeats the same three names and must be kept in step with this list.
    setPropertyWriteAllowed("OutputMode", !_op.isHGrid());
    setPropertyWriteAllowed("PreExecuteMode", !_op.isHGrid());
    setPropertyWriteAllowed("InternalSurfacesOption", !_op.isHGrid());
  }
  
  private class GridChangeListener implements PropertyChangeListener {
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
      // Write permissions and children are refreshed on the event thread after each grid type
      // change, so switching to or from an H-grid locks or unlocks the properties.
      EdtUtils.invokeLater(new Runnable() {
        @Override
        public void run() {
          setPropertyWriteAllowed("OutputMode", !_op.isHGrid());
          setPropertyWriteAllowed("PreExecuteMode", !_op.isHGrid());
          setPropertyWriteAllowed("InternalSurfacesOption", !_op.isHGrid());
          updateChildrenNodes();
        }
      });
    }
  }
  
}
