/* Stand-in for the host application (see README): not the plug-in's code. */
package star.base.neo;

/** An argument of a journaled call, written as journal text. */
public interface NeoJournableArgument {
  String toJournalString();
}
