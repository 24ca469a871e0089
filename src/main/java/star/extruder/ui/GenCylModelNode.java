package star.extruder.ui;

import java.beans.IntrospectionException;

import org.openide.util.actions.SystemAction;

import star.common.ui.ModelNode;
import star.extruder.GenCylModel;

/**
 * The <code>GenCylModelNode</code> class represents a GenCylModel in the tree.
 *
 */

public class GenCylModelNode extends ModelNode {

  /**
   * Holds the model as passed to the constructor.
   */
  GenCylModel _model;

  /**
   * Constructor for <code>GenCylModelNode</code>.
   *
   * @param aModel
   * @throws IntrospectionException
   */
  public GenCylModelNode(GenCylModel aModel) throws IntrospectionException {
    super(aModel);
    _model = aModel;
  }

  public GenCylModel getGenCylModel() {
    return _model;
  }

  /**
   * These actions make up the node's menu in this order: the cylinder dialog first, then removal
   * of the option.
   */
  protected SystemAction[] createActions() {
    return new SystemAction[] {
              SystemAction.get(FindCylindersAction.class)
              , SystemAction.get(DeleteGenCylOptionAction.class)
    };
  }
}
