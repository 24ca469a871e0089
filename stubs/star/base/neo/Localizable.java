/* Stand-in for the host application (see README): not the plug-in's code. */
package star.base.neo;

public interface Localizable {
  String getPresentationName();
}
