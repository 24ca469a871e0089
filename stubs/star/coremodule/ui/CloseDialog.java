/* Stand-in for the host application (see README): not the plug-in's code. */
package star.coremodule.ui;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JPanel;

import star.coremodule.SimulationProcessObject;

/** Content and a Close button, which calls onOk(). */
public abstract class CloseDialog extends BasicDialog {
  protected abstract Component getContent(SimulationProcessObject simProcessObj);

  protected abstract void onOk();

  @Override
  protected JComponent createContent(SimulationProcessObject simProcessObj) {
    JPanel p = new JPanel(new BorderLayout());
    p.add(getContent(simProcessObj), BorderLayout.CENTER);
    p.add(buttons("Close", (Runnable) () -> {
      onOk();
      dispose();
    }), BorderLayout.SOUTH);
    return p;
  }
}
