/* Stand-in for the host application (see README): not the plug-in's code. */
package star.coremodule.objectselector;

public class ObjectSelectorField extends ObjectSelector {
}
