/* Stand-in for the host application (see README): not the plug-in's code. */
package star.coremodule.ui;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

import star.coremodule.SimulationProcessObject;

/** The createPanel() panel, updated with the simulation; OK and Apply call its onApply(). */
public abstract class OkCancelSimulationDialog extends BasicDialog {
  protected abstract SimulationPanel createPanel();

  @Override
  protected JComponent createContent(SimulationProcessObject simProcessObj) {
    SimulationPanel panel = createPanel();
    panel.update(simProcessObj);
    JPanel p = new JPanel(new BorderLayout());
    p.add(panel, BorderLayout.CENTER);
    p.add(buttons("OK", (Runnable) () -> {
      panel.onApply();
      dispose();
    }, "Apply", (Runnable) panel::onApply, "Cancel", (Runnable) this::dispose), BorderLayout.SOUTH);
    return p;
  }
}
