/* Stand-in for the host application (see README): not the plug-in's code. */
package star.coremodule.actions;

import star.coremodule.ui.BasicDialog;

public abstract class DialogAction extends ActiveSimulationAction {
  protected abstract BasicDialog createDialog();

  @Override
  public void performAction() {
    createDialog().showDialog(getSimulationProcessObject());
  }
}
