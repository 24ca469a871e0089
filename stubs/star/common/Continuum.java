/* Stand-in for the host application (see README): not the plug-in's code. */
package star.common;

import java.util.ArrayList;
import java.util.Collection;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoProperty;

/**
 * A physics continuum; its models live in its model manager. Host state that the server reads:
 * "RemesherRun" (the surface remesher has run on it).
 */
public class Continuum extends SimulationObject {
  public Continuum(ClientServerObjectKey key) {
    super(key);
  }

  public ModelManager getModelManager() {
    return get(ModelManager.class);
  }

  public Simulation getSimulation() {
    return Simulation.getInstance(this);
  }

  /** Asks the server to enable the model of the given class on this continuum. */
  public <T extends Model> T enable(Class<T> type) {
    NeoProperty args = new NeoProperty();
    args.put("Model", type.getName());
    execute("EnableModel", args);
    return type.cast(getModelManager().hasModel(type));
  }

  @Override
  public Collection<Object> getChildren() {
    Collection<Object> children = new ArrayList<>();
    children.add(getModelManager());
    return children;
  }
}
