/* Stand-in for the host application (see README): not the plug-in's code. */
package star.coremodule.objectselector;

/** What an object selector offers and has selected. */
public interface ModelDescriptor {
}
