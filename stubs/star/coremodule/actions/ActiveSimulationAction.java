/* Stand-in for the host application (see README): not the plug-in's code. */
package star.coremodule.actions;

import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;

import star.coremodule.SimulationProcessObject;
import star.coremodule.StarBeanNode;
import star.locale.annotation.StarAction;

/** An action on the active simulation, named by its {@code @StarAction}, acting on the selected nodes. */
public abstract class ActiveSimulationAction extends CallableSystemAction {
  @Override
  public String getName() {
    StarAction a = getClass().getAnnotation(StarAction.class);
    return a != null ? a.display() : getClass().getSimpleName();
  }

  @Override
  public HelpCtx getHelpCtx() {
    return HelpCtx.DEFAULT_HELP;
  }

  @Override
  protected boolean asynchronous() {
    return false;
  }

  public SimulationProcessObject getSimulationProcessObject() {
    return SimulationProcessObject.getActive();
  }

  protected Node[] getSelectedNodes() {
    return getSimulationProcessObject().getSimulationProcessNode().getSimulationView().getSelectedNodes();
  }

  /** The bean of the given class among the selected nodes, or null. */
  public Object lookupObject(Class<?> type) {
    for (Node n : getSelectedNodes()) {
      if (n instanceof StarBeanNode && type.isInstance(((StarBeanNode) n).getBean())) {
        return ((StarBeanNode) n).getBean();
      }
    }
    return null;
  }
}
