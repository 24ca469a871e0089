/* Stand-in for the host application (see README): not the plug-in's code. */
package star.base.neo;

import java.util.Collection;

public class NeoJournalObjectVectorArg implements NeoJournableArgument {
  private final Collection<?> _objects;

  public NeoJournalObjectVectorArg(Collection<?> objects) {
    _objects = objects;
  }

  @Override
  public String toJournalString() {
    return ClientServerObject.toJournal(_objects);
  }
}
