/* Stand-in for the host application (see README): not the plug-in's code. */
package star.common;

/** Physical dimensions; only length is kept here. */
public class Dimensions {
  private int _length;

  public void setLength(int power) {
    _length = power;
  }

  public int[] getDimensions() {
    return new int[] {_length};
  }
}
