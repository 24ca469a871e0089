/* Stand-in for the host application (see README): not the plug-in's code. */
package star.base.neo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class NeoJournalObjectVectorArg implements NeoJournableArgument {
  private final Collection<?> _objects;

  public NeoJournalObjectVectorArg(Collection<?> objects) {
    _objects = objects;
  }

  @Override
  public String toJournalString() {
    List<String> symbols = new ArrayList<>();
    for (Object o : _objects) {
      symbols.add(((ClientServerObject) o).asJournalSymbol());
    }
    return "new NeoObjectVector(new Object[] {" + String.join(", ", symbols) + "})";
  }
}
