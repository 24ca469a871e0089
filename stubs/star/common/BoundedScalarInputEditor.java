/* Stand-in for the host application (see README): not the plug-in's code. */
package star.common;

import star.coremodule.beaninfo.TextEditor;

/** A value with its units as text, e.g. "5 mm"; without units the value keeps its own. */
public class BoundedScalarInputEditor extends TextEditor {
  @Override
  protected Object read(String text) {
    ScalarPhysicalQuantityInput input = (ScalarPhysicalQuantityInput) getValue();
    String[] words = text.split("\\s+", 2);
    double value = Double.parseDouble(words[0]);
    Units units = words.length == 1 ? input.getUnits() : Units.LENGTH.stream()
        .filter(u -> u.getPresentationName().equals(words[1])).findFirst()
        .orElseThrow(() -> new IllegalArgumentException("no units named " + words[1]));
    input.setValue(value);
    input.setUnits(units);
    return input;
  }
}
