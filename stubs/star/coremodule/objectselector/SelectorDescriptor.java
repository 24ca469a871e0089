/* Stand-in for the host application (see README): not the plug-in's code. */
package star.coremodule.objectselector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import star.base.neo.ClientServerObject;
import star.base.neo.CsoKeyProvider;
import star.base.neo.NeoProperty;
import star.common.FilterModel;
import star.common.Simulation;

/** The objects that a filter model accepts in a context, and those selected among them. */
public class SelectorDescriptor implements ModelDescriptor {
  private Simulation _simulation;
  private FilterModel _filter;
  private CsoKeyProvider[] _context = new CsoKeyProvider[0];
  private NeoProperty _contextMap = new NeoProperty();
  private boolean _multiSelect = true;
  private List<Object> _selected = new ArrayList<>();
  private boolean _validationRequired;

  public static class Builder {
    private final SelectorDescriptor _d = new SelectorDescriptor();

    public Builder(Simulation simulation, FilterModel filter) {
      _d._simulation = simulation;
      _d._filter = filter;
    }

    public Builder(ModelDescriptor old) {
      SelectorDescriptor o = (SelectorDescriptor) old;
      _d._simulation = o._simulation;
      _d._filter = o._filter;
      _d._context = o._context;
      _d._contextMap = o._contextMap;
      _d._multiSelect = o._multiSelect;
      _d._selected = o._selected;
    }

    public Builder context(CsoKeyProvider[] context) {
      _d._context = context;
      return this;
    }

    public Builder contextMap(NeoProperty map) {
      _d._contextMap = map;
      return this;
    }

    public Builder multiSelect(boolean multi) {
      _d._multiSelect = multi;
      return this;
    }

    public Builder selected(Collection<?> selected) {
      _d._selected = new ArrayList<>(selected);
      return this;
    }

    public SelectorDescriptor build() {
      return _d;
    }
  }

  public void setSelectionValidationRequired(boolean required) {
    _validationRequired = required;
  }

  public List<ClientServerObject> getCandidates() {
    return _filter.getObjects(_simulation, _context, _contextMap);
  }

  /** The selected objects; where validation is required, only those the filter accepts. */
  public List<Object> getSelected() {
    List<Object> selected = new ArrayList<>(_selected);
    if (_validationRequired) {
      selected.retainAll(getCandidates());
    }
    return selected;
  }

  public boolean isMultiSelect() {
    return _multiSelect;
  }
}
