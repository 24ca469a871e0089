/* Stand-in for the host application (see README): not the plug-in's code. */
package star.coremodule.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;

import star.base.neo.NeoErrorManager;
import star.base.neo.UserException;
import star.coremodule.SimulationProcessObject;
import star.locale.annotation.StarDialog;

/** A dialog titled by its class's {@code @StarDialog}; it does not block its caller. */
public abstract class BasicDialog extends JDialog {
  public BasicDialog() {
    super((Frame) null, false);
    for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
      if (c.getAnnotation(StarDialog.class) != null) {
        setTitle(c.getAnnotation(StarDialog.class).title());
        break;
      }
    }
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
  }

  protected abstract JComponent createContent(SimulationProcessObject simProcessObj);

  public void showDialog(SimulationProcessObject simProcessObj) {
    getContentPane().removeAll();
    getContentPane().add(createContent(simProcessObj), BorderLayout.CENTER);
    pack();
    setLocationRelativeTo(null);
    setVisible(true);
  }

  /** A row of buttons; each runs its step, and a refusal is shown with the dialog left open. */
  protected JPanel buttons(Object... namesAndSteps) {
    JPanel row = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    for (int i = 0; i < namesAndSteps.length; i += 2) {
      Runnable step = (Runnable) namesAndSteps[i + 1];
      JButton b = new JButton((String) namesAndSteps[i]);
      b.addActionListener(e -> {
        try {
          step.run();
        } catch (UserException ex) {
          NeoErrorManager.getSingleton().notify(ex);
        }
      });
      row.add(b);
    }
    return row;
  }
}
