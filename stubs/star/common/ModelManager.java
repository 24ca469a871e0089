/* Stand-in for the host application (see README): not the plug-in's code. */
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class ModelManager extends ClientServerObjectManager<Model> {
  public ModelManager(ClientServerObjectKey key) {
    super(key);
  }

  /** The enabled model of the given class, or null. */
  public Model hasModel(Class<? extends Model> type) {
    return has(type);
  }
}
