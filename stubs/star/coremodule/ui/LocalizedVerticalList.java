/* Stand-in for the host application (see README): not the plug-in's code. */
package star.coremodule.ui;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;

/** A titled list of items, one or many of them selectable. */
public class LocalizedVerticalList extends JPanel {
  private final DefaultListModel<Object> _items = new DefaultListModel<>();
  private final JList<Object> _list = new JList<>(_items);

  public LocalizedVerticalList(boolean multiSelect) {
    this((String) null, multiSelect);
  }

  public LocalizedVerticalList(String name, boolean multiSelect) {
    super(new BorderLayout());
    setName(name);
    _list.setSelectionMode(multiSelect ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION);
    add(new JScrollPane(_list), BorderLayout.CENTER);
  }

  public LocalizedVerticalList(ListSelectionListener selectedAction, boolean multiSelect) {
    this((String) null, multiSelect);
    _list.addListSelectionListener(selectedAction);
  }

  /** Shows the given items in place of the old ones; null shows none. */
  public void replaceItemsWith(Collection<?> items) {
    _items.clear();
    if (items != null) {
      items.forEach(_items::addElement);
    }
  }

  public Collection<Object> getAllItems() {
    List<Object> all = new ArrayList<>();
    for (int i = 0; i < _items.size(); i++) {
      all.add(_items.get(i));
    }
    return all;
  }

  public void setSelected(Object item) {
    _list.setSelectedValue(item, true);
  }

  public List<Object> getSelectedItems() {
    return _list.getSelectedValuesList();
  }
}
