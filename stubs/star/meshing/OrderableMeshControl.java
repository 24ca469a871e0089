/* Stand-in for the host application (see README): not the plug-in's code. */
package star.meshing;

public interface OrderableMeshControl {
  int getOrder();
}
