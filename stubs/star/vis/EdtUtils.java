/* Stand-in for the host application (see README): not the plug-in's code. */
package star.vis;

import javax.swing.SwingUtilities;

public final class EdtUtils {
  private EdtUtils() {
  }

  public static void invokeLater(Runnable r) {
    SwingUtilities.invokeLater(r);
  }
}
