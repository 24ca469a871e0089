/* Stand-in for the host application (see README): not the plug-in's code. */
package star.vis;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import star.base.neo.ClientServerObjectKey;
import star.common.SimulationObject;

/** A scene: what it highlights and which boundaries are selected in it. */
public class Scene extends SimulationObject {
  private List<Object> _highlighted = new ArrayList<>();
  private final List<Object> _selected = new ArrayList<>();

  public Scene(ClientServerObjectKey key) {
    super(key);
  }

  public void highlightPart(Collection<?> parts) {
    _highlighted = new ArrayList<>(parts);
  }

  public List<Object> getHighlighted() {
    return _highlighted;
  }

  public List<Object> getSelectedBoundaries() {
    return _selected;
  }

  public void selectBoundaries(Collection<?> boundaries) {
    _selected.addAll(boundaries);
  }

  public void deselectBoundaries(Collection<?> boundaries) {
    _selected.removeAll(new ArrayList<>(boundaries));
  }
}
