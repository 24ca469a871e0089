/* Stand-in for the host application (see README): not the plug-in's code. */
package star.coremodule.objectselector;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;

import star.base.neo.CsoKeyProvider;

/** Lists the objects its descriptor offers; the user selects among them. */
public class ObjectSelector extends JPanel {
  private final JList<Object> _list = new JList<>();
  private SelectorDescriptor _descriptor;

  public ObjectSelector() {
    super(new BorderLayout());
    add(new JScrollPane(_list), BorderLayout.CENTER);
  }

  public ObjectSelector(ModelDescriptor descriptor) {
    this();
    setModelDescriptor(descriptor);
  }

  public void setModelDescriptor(ModelDescriptor descriptor) {
    _descriptor = (SelectorDescriptor) descriptor;
    List<?> candidates = _descriptor.getCandidates();
    _list.setListData(candidates.toArray());
    _list.setSelectionMode(_descriptor.isMultiSelect() ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION : ListSelectionModel.SINGLE_SELECTION);
    _list.setSelectedIndices(_descriptor.getSelected().stream().mapToInt(candidates::indexOf).filter(i -> i >= 0).toArray());
  }

  /** The descriptor, with what is selected now. */
  public ModelDescriptor getModelDescriptor() {
    return new SelectorDescriptor.Builder(_descriptor).selected(_list.getSelectedValuesList()).build();
  }

  public List<CsoKeyProvider> getSelected() {
    List<CsoKeyProvider> selected = new ArrayList<>();
    for (Object o : _list.getSelectedValuesList()) {
      selected.add((CsoKeyProvider) o);
    }
    return selected;
  }

  public void addListSelectionListener(ListSelectionListener l) {
    _list.addListSelectionListener(l);
  }
}
