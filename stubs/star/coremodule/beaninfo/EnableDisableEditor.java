/* Stand-in for the host application (see README): not the plug-in's code. */
package star.coremodule.beaninfo;

import java.beans.PropertyEditorSupport;

public class EnableDisableEditor extends PropertyEditorSupport {
}
