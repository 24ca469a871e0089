/* Stand-in for the host application (see README): not the plug-in's code. */
package star.common.ui;

import java.awt.BorderLayout;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

import star.base.neo.ScalarRange;
import star.common.DoubleWithUnits;
import star.common.Units;

/** A number field with a units box offering the units of the same kind. */
public class DoubleWithUnitsField extends JPanel {
  private final JTextField _value = new JTextField(8);
  private final JComboBox<Units> _units = new JComboBox<>();

  public DoubleWithUnitsField(DoubleWithUnits value, ScalarRange range) {
    super(new BorderLayout());
    _value.setText(Double.toString(value.getValue()));
    for (Units u : Units.LENGTH.contains(value.getUnits()) ? Units.LENGTH : java.util.List.of(value.getUnits())) {
      _units.addItem(u);
    }
    _units.setSelectedItem(value.getUnits());
    _value.setToolTipText(range.toString());
    add(_value, BorderLayout.CENTER);
    add(_units, BorderLayout.EAST);
  }

  public double getDoubleValue() {
    return Double.parseDouble(_value.getText().trim());
  }

  public Units getUnits() {
    return (Units) _units.getSelectedItem();
  }
}
