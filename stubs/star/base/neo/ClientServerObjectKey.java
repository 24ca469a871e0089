/* Stand-in for the host application (see README): not the plug-in's code. */
package star.base.neo;

/** Names one object in its registry. */
public class ClientServerObjectKey {
  private final ObjectRegistry _registry;
  private final int _id;

  public ClientServerObjectKey(ObjectRegistry registry, int id) {
    _registry = registry;
    _id = id;
  }

  public ObjectRegistry getRegistry() {
    return _registry;
  }

  public ClientServerObject getObject() {
    return _registry.get(_id);
  }

  public int getId() {
    return _id;
  }
}
