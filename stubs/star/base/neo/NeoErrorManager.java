/* Stand-in for the host application (see README): not the plug-in's code. */
package star.base.neo;

import java.util.ArrayList;
import java.util.List;

/** Shows errors to the user: printed on standard error and kept for the host's part to read. */
public class NeoErrorManager {
  private static final NeoErrorManager SINGLETON = new NeoErrorManager();
  private final List<String> _messages = new ArrayList<>();

  public static NeoErrorManager getSingleton() {
    return SINGLETON;
  }

  public void notify(Throwable e) {
    System.err.println(e.getMessage());
    _messages.add(e.getMessage());
  }

  public List<String> getMessages() {
    return _messages;
  }
}
