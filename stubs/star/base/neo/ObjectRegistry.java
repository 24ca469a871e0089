/* Stand-in for the host application (see README): not the plug-in's code. */
package star.base.neo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The objects of one simulation by key, the server that answers their commands, and the journal. */
public class ObjectRegistry {
  private final Map<Integer, ClientServerObject> _objects = new HashMap<>();
  private final List<String> _journal = new ArrayList<>();
  private final NeoServer _server = new NeoServer();
  private int _next = 1;
  private int _serverWrites = 0;

  public <T extends ClientServerObject> T create(Class<T> type) {
    ClientServerObjectKey key = new ClientServerObjectKey(this, _next++);
    try {
      T object = type.getConstructor(ClientServerObjectKey.class).newInstance(key);
      _objects.put(key.getId(), object);
      return object;
    } catch (ReflectiveOperationException e) {
      throw new NeoException(e);
    }
  }

  public ClientServerObject get(int id) {
    return _objects.get(id);
  }

  public boolean contains(ClientServerObject o) {
    return _objects.get(o.getKey().getId()) == o;
  }

  void unregister(ClientServerObject o) {
    _objects.remove(o.getKey().getId());
    for (ClientServerObject child : o.getChildObjects()) {
      unregister(child);
    }
  }

  public NeoServer getServer() {
    return _server;
  }

  /** Runs the server's own writes (building objects, answering, reacting): they are not journaled. */
  public void asServer(Runnable writes) {
    _serverWrites++;
    try {
      writes.run();
    } finally {
      _serverWrites--;
    }
  }

  boolean isServerWriting() {
    return _serverWrites > 0;
  }

  public List<String> getJournal() {
    return _journal;
  }
}
