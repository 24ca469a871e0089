/* Stand-in for the host application (see README): not the plug-in's code. */
package star.base.neo;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.border.Border;

public final class NeoGui {
  private NeoGui() {
  }

  public static Border createSpacedBorder(int space) {
    return BorderFactory.createEmptyBorder(space, space, space, space);
  }

  public static Component unrelatedVerticalStrut() {
    return Box.createVerticalStrut(12);
  }
}
