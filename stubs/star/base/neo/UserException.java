/* Stand-in for the host application (see README): not the plug-in's code. */
package star.base.neo;

/** A refusal meant for the user. */
public class UserException extends NeoException {
  public UserException(String message) {
    super(message);
  }
}
