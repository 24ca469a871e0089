/* Stand-in for the host application (see README): not the plug-in's code. */
package star.coremodule.actions;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.openide.nodes.Node;

import star.locale.annotation.StarAction;

/** Shows the selected node's properties. */
@StarAction(display = "Properties")
public class SimulationCustomizeAction extends ActiveSimulationAction {
  @Override
  public void performAction() {
    for (Node n : getSelectedNodes()) {
      DefaultTableModel rows = new DefaultTableModel(new Object[] {"Property", "Value", "Editable"}, 0);
      for (Node.PropertySet set : n.getPropertySets()) {
        for (Node.Property<?> p : set.getProperties()) {
          Object value;
          try {
            value = p.getValue();
          } catch (ReflectiveOperationException | RuntimeException e) {
            value = e.getMessage();
          }
          rows.addRow(new Object[] {p.getDisplayName(), value, p.canWrite()});
        }
      }
      JDialog d = new JDialog((java.awt.Frame) null, n.getDisplayName() + " - Properties", false);
      d.add(new JScrollPane(new JTable(rows)));
      d.pack();
      d.setVisible(true);
    }
  }
}
