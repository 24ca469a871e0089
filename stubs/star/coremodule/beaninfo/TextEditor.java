/* Stand-in for the host application (see README): not the plug-in's code. */
package star.coremodule.beaninfo;

import java.beans.PropertyEditorManager;
import java.beans.PropertyEditorSupport;
import java.util.ArrayList;
import java.util.List;

import star.base.neo.Localizable;
import star.base.neo.NeoErrorManager;
import star.base.neo.UserException;
import star.common.BoundedScalarInputEditor;
import star.common.CoordinateInput;
import star.common.DynamicQuerySelectorInput;
import star.common.EnumeratedOptionInput;
import star.common.GeometryObject;
import star.common.GeometryPart;
import star.common.ScalarPhysicalQuantityInput;
import star.common.Simulation;

/**
 * A property editor of the host that reads and writes its value as text. A text that can't be
 * read is reported through the error manager and the value is kept.
 */
public abstract class TextEditor extends PropertyEditorSupport {
  /** The value that the text gives; throws where the text can't be read. */
  protected abstract Object read(String text);

  @Override
  public void setAsText(String text) {
    try {
      setValue(read(text.trim()));
    } catch (RuntimeException e) {
      NeoErrorManager.getSingleton().notify(new UserException("Cannot read \"" + text + "\": " + e.getMessage()));
    }
  }

  /** The comma separated items of a text, with or without the brackets that a list is shown in. */
  protected static List<String> items(String text) {
    List<String> items = new ArrayList<>();
    for (String item : text.replaceAll("^\\[|\\]$", "").split(",")) {
      if (!item.isBlank()) {
        items.add(item.trim());
      }
    }
    return items;
  }

  /** Gives the host's value types their editors. */
  public static void register() {
    PropertyEditorManager.registerEditor(EnumeratedOptionInput.class, ChoiceEditor.class);
    PropertyEditorManager.registerEditor(ScalarPhysicalQuantityInput.class, BoundedScalarInputEditor.class);
    PropertyEditorManager.registerEditor(CoordinateInput.class, ComponentsEditor.class);
    PropertyEditorManager.registerEditor(DynamicQuerySelectorInput.class, PartSurfacesEditor.class);
  }

  /** A choice among the elements of an enumerated option, by their presentation names. */
  public static class ChoiceEditor extends TextEditor {
    private Enum<?>[] elements() {
      return ((EnumeratedOptionInput<?>) getValue()).getSelectedElement().getDeclaringClass().getEnumConstants();
    }

    @Override
    public String[] getTags() {
      List<String> names = new ArrayList<>();
      for (Enum<?> e : elements()) {
        names.add(((Localizable) e).getPresentationName());
      }
      return names.toArray(new String[0]);
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected Object read(String text) {
      for (Enum<?> e : elements()) {
        if (((Localizable) e).getPresentationName().equals(text)) {
          return new EnumeratedOptionInput((Enum) e);
        }
      }
      throw new IllegalArgumentException("choose one of " + String.join(", ", getTags()));
    }
  }

  /** Three components, comma separated. */
  public static class ComponentsEditor extends TextEditor {
    @Override
    protected Object read(String text) {
      List<String> v = items(text);
      if (v.size() != 3) {
        throw new IllegalArgumentException("give three components");
      }
      return new CoordinateInput(Double.parseDouble(v.get(0)), Double.parseDouble(v.get(1)), Double.parseDouble(v.get(2)));
    }
  }

  /** Part surfaces by name, comma separated: the chosen ones first, then those of the simulation's parts. */
  public static class PartSurfacesEditor extends TextEditor {
    @Override
    protected Object read(String text) {
      DynamicQuerySelectorInput input = (DynamicQuerySelectorInput) getValue();
      List<GeometryObject> candidates = new ArrayList<>(input.getObjects());
      for (GeometryPart part : Simulation.getInstance(input.getGroup()).getGeometryPartManager().getObjects()) {
        candidates.addAll(part.getPartSurfaces());
      }
      List<GeometryObject> chosen = new ArrayList<>();
      for (String name : items(text)) {
        chosen.add(candidates.stream().filter(o -> o.getPresentationName().equals(name)).findFirst()
            .orElseThrow(() -> new IllegalArgumentException("no part surface named " + name)));
      }
      input.setObjects(chosen);
      return input;
    }
  }
}
