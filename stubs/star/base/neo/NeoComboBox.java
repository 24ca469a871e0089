/* Stand-in for the host application (see README): not the plug-in's code. */
package star.base.neo;

import javax.swing.JComboBox;

public class NeoComboBox extends JComboBox<Object> {
}
