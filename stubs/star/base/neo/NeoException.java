/* Stand-in for the host application (see README): not the plug-in's code. */
package star.base.neo;

public class NeoException extends RuntimeException {
  public NeoException(String message) {
    super(message);
  }

  public NeoException(Throwable cause) {
    super(cause);
  }
}
