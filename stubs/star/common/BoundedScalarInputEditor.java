/* Stand-in for the host application (see README): not the plug-in's code. */
package star.common;

import java.beans.PropertyEditorSupport;

public class BoundedScalarInputEditor extends PropertyEditorSupport {
}
