/* Stand-in for the host application (see README): not the plug-in's code. */
package star.coremodule.ui;

import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

/** Moves items from the from list to the to list and back. */
public class TransferSelector extends JPanel {
  private final LocalizedVerticalList _from;
  private final LocalizedVerticalList _to = new LocalizedVerticalList(true);

  public TransferSelector(String title, LocalizedVerticalList from) {
    super(new GridLayout(1, 3));
    _from = from;
    setBorder(BorderFactory.createTitledBorder(title));
    JPanel moves = new JPanel();
    JButton add = new JButton(">");
    add.addActionListener(e -> move(_from.getSelectedItems(), true));
    JButton remove = new JButton("<");
    remove.addActionListener(e -> move(_to.getSelectedItems(), false));
    moves.add(add);
    moves.add(remove);
    add(_from);
    add(moves);
    add(_to);
  }

  private void move(Collection<?> items, boolean select) {
    List<Object> chosen = new ArrayList<>(_to.getAllItems());
    for (Object o : items) {
      chosen.remove(o);
      if (select) {
        chosen.add(o);
      }
    }
    _to.replaceItemsWith(chosen);
  }

  public LocalizedVerticalList getFromSelector() {
    return _from;
  }

  public LocalizedVerticalList getToSelector() {
    return _to;
  }

  public void setSelectedItems(Collection<?> items) {
    _to.replaceItemsWith(items);
  }
}
