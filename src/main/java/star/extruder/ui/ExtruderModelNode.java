/*
 * Tree node for an extruder model that keeps a typed reference to the model and adds its own
 * context-menu actions.
 */
package star.extruder.ui;

import java.beans.IntrospectionException;

import org.openide.actions.CopyAction;
import org.openide.actions.PasteAction;
import org.openide.util.actions.SystemAction;

import star.common.ui.ModelNode;
import star.extruder.ExtruderModel;

public class ExtruderModelNode extends ModelNode {

    ExtruderModel _model;

    public ExtruderModelNode(ExtruderModel aModel) throws IntrospectionException {
        super(aModel);
        _model = aModel;
    }

    public ExtruderModel getExtruderModel() {
        return _model;
    }

    @Override
    protected SystemAction[] createActions() {
        // The null entry places a separator between the highlight action and the copy and paste
        // actions.
        return new SystemAction[]{
            SystemAction.get(star.extruder.ui.HighlightExtrudedBoundariesAction.class),
            null,
            SystemAction.get(CopyAction.class), SystemAction.get(PasteAction.class)
        };
    }
}
