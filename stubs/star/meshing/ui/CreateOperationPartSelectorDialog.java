/* Stand-in for the host application (see README): not the plug-in's code. */
package star.meshing.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import star.common.FilterModel;
import star.common.GeometryObject;
import star.common.GeometryPart;
import star.coremodule.SimulationProcessObject;
import star.coremodule.objectselector.ObjectSelector;
import star.coremodule.objectselector.SelectorDescriptor;
import star.coremodule.objectselector.SelectorUtils;
import star.coremodule.ui.BasicDialog;
import star.meshing.MeshOperation;
import star.meshing.MeshOperationManager;

/**
 * Creates a mesh operation on input parts: an input parts selector (where showObjectSelector()),
 * the subclass's rows and check boxes, and an execute-on-creation box (where
 * allowExecuteOnCreation()). OK runs onApplySpecific(), then createMeshOperationSpecific(), then
 * executes the operation where asked.
 */
public abstract class CreateOperationPartSelectorDialog extends BasicDialog {
  public interface InputPartsChangedListener {
    void inputPartsChanged(Collection<GeometryPart> newParts);
  }

  public class CreateOperationPartSelectorPanel extends JPanel {
    CreateOperationPartSelectorPanel() {
      super(new GridBagLayout());
    }
  }

  protected final MeshOperationManager _operationManager;
  protected Collection<GeometryPart> _selectedParts = new ArrayList<>();
  protected final List<List<? extends Component>> _checkBoxes = new ArrayList<>();
  private final List<InputPartsChangedListener> _listeners = new ArrayList<>();
  private final Collection<GeometryObject> _rightClickedParts;
  private FilterModel _filterModel = FilterModel.GeometryPartsFilterModel;
  private JCheckBox _executeOnOk;

  public CreateOperationPartSelectorDialog(MeshOperationManager manager, Collection<GeometryObject> rightClickedParts) {
    _operationManager = manager;
    _rightClickedParts = rightClickedParts;
    for (GeometryObject o : rightClickedParts) {
      if (o instanceof GeometryPart) {
        _selectedParts.add((GeometryPart) o);
      }
    }
  }

  protected abstract MeshOperation createMeshOperationSpecific();

  protected void getOptionalComponents(CreateOperationPartSelectorPanel parentPanel, List<List<? extends Component>> components) {
  }

  protected void onApplySpecific() {
  }

  protected boolean showObjectSelector() {
    return true;
  }

  protected boolean allowExecuteOnCreation() {
    return true;
  }

  protected String getExecuteOnOkString() {
    return "Execute upon creation";
  }

  public void setFilterModel(FilterModel filterModel) {
    _filterModel = filterModel;
  }

  public void addInputPartsChangedListener(InputPartsChangedListener l) {
    _listeners.add(l);
  }

  protected Collection<GeometryPart> getInputPartsContext() {
    return new ArrayList<>(_selectedParts);
  }

  @Override
  protected JComponent createContent(SimulationProcessObject simProcessObj) {
    CreateOperationPartSelectorPanel panel = new CreateOperationPartSelectorPanel();
    List<List<? extends Component>> rows = new ArrayList<>();
    if (showObjectSelector()) {
      ObjectSelector parts = new ObjectSelector(new SelectorDescriptor.Builder(_operationManager.getSimulation(), _filterModel)
          .multiSelect(true).selected(_rightClickedParts).build());
      parts.addListSelectionListener(e -> {
        _selectedParts = SelectorUtils.createObjects(_operationManager.getSimulation(), parts.getSelected());
        for (InputPartsChangedListener l : _listeners) {
          l.inputPartsChanged(getInputPartsContext());
        }
      });
      rows.add(List.of(new JLabel("Input Parts"), parts));
    }
    _checkBoxes.clear();
    getOptionalComponents(panel, rows);
    rows.addAll(_checkBoxes);
    if (allowExecuteOnCreation()) {
      _executeOnOk = new JCheckBox(getExecuteOnOkString());
      rows.add(List.of(_executeOnOk));
    }
    GridBagConstraints c = new GridBagConstraints();
    c.insets = new Insets(2, 4, 2, 4);
    c.anchor = GridBagConstraints.WEST;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.gridy = 0;
    for (List<? extends Component> row : rows) {
      c.gridx = 0;
      for (Component comp : row) {
        panel.add(comp, c);
        c.gridx++;
      }
      c.gridy++;
    }
    JPanel content = new JPanel(new BorderLayout());
    content.add(panel, BorderLayout.CENTER);
    content.add(buttons("OK", (Runnable) this::onOk, "Cancel", (Runnable) this::dispose), BorderLayout.SOUTH);
    return content;
  }

  private void onOk() {
    onApplySpecific();
    MeshOperation op = createMeshOperationSpecific();
    if (_executeOnOk != null && _executeOnOk.isSelected()) {
      op.execute();
    }
    dispose();
  }
}
