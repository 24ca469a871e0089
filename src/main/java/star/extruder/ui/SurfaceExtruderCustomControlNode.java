/*
 * Represents one surface extruder custom control as a tree node that can be customized, copied,
 * pasted onto, deleted and renamed. Copy puts the control itself on the clipboard under
 * SURFACEEXTRUDERCUSTOMCONTROL_FLAVOR, alongside whatever the base node supplies. Pasting onto
 * this node adds a paste option only for volume extruder controls that are still connected. That
 * paste creates nothing: it overwrites this control's name, geometry input and enable flag with
 * those of the pasted control.
 */
package star.extruder.ui;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.beans.IntrospectionException;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.openide.actions.CopyAction;
import org.openide.actions.DeleteAction;
import org.openide.actions.PasteAction;
import org.openide.util.actions.SystemAction;
import org.openide.util.datatransfer.ExTransferable;
import org.openide.util.datatransfer.PasteType;

import star.base.neo.NeoException;
import star.base.neo.ui.NamedObjectNode;
import star.common.Displayable;
import star.coremodule.actions.RenameObjectAction;
import star.coremodule.actions.SimulationCustomizeAction;
import star.extruder.SurfaceExtruderCustomControl;
import star.extruder.VolumeExtruderCustomControl;

public class SurfaceExtruderCustomControlNode extends NamedObjectNode
    implements Displayable {
  private SurfaceExtruderCustomControl _control;

  /**
   * Constructor for <code>SurfaceExtruderCustomControlNode</code>.
   * @param control The control object for this node.
   * @throws IntrospectionException
   */
  public SurfaceExtruderCustomControlNode(
      SurfaceExtruderCustomControl control) throws IntrospectionException {
    super(control, control);
    _control = control;
  }

  // System Actions

  protected SystemAction[] createActions() {
    // The null entry stands for a separator in the action list.
    return new SystemAction[] {
        SystemAction.get(SimulationCustomizeAction.class),
        null,
        SystemAction.get(CopyAction.class),
        SystemAction.get(PasteAction.class),
        SystemAction.get(DeleteAction.class),
        SystemAction.get(RenameObjectAction.class)
    };
  }

  public boolean canDestroy() {
    return true;
  }

  /**
   * Destroys the underlying control first, then drops this node's reference to it.
   */
  public void destroy() throws IOException {
    _control.destroy();
    _control = null;
  }

  /**
   * Returns the control for this node.
   * @return the control for this node
   */
  public SurfaceExtruderCustomControl getSurfaceExtruderCustomControl() {
    return _control;
  }

  /**
   * The displayable set always holds just this node's control.
   */
  public Collection<SurfaceExtruderCustomControl> getObjectsToDisplay() {
    return Collections.singleton(_control);
  }

  /**
   * Flavor that the manager node's paste handling tests for to recognize a copied surface extruder
   * control.
   */
  public static final DataFlavor SURFACEEXTRUDERCUSTOMCONTROL_FLAVOR = new DataFlavor(
      SurfaceExtruderCustomControl.class, "SurfaceExtruderCustomControl");

  @Override
  public Transferable clipboardCopy() throws IOException {
    // Wrapping the base transferable keeps the flavors the parent node supplies and adds the
    // control under its own flavor.
    ExTransferable et = ExTransferable.create(super.clipboardCopy());
    et.put(new ExTransferable.Single(SURFACEEXTRUDERCUSTOMCONTROL_FLAVOR) {
      protected Object getData() {
        return _control;
      }
    });
    return et;
  }

  @Override
  protected void createPasteTypes(Transferable t, List<PasteType> l) {
    super.createPasteTypes(t, l);
    try {
      if (t.isDataFlavorSupported(VolumeExtruderCustomControlNode.VOLUMEEXTRUDERCUSTOMCONTROL_FLAVOR)) {
        VolumeExtruderCustomControl control = (VolumeExtruderCustomControl) t.getTransferData(VolumeExtruderCustomControlNode.VOLUMEEXTRUDERCUSTOMCONTROL_FLAVOR);
        if (control != null && control.isConnected()) {
          l.add(new VolumeExtruderCustomControlPasteType(control));
        }
      }
    } catch (Exception e) {
      // Any failure while reading the transfer data is rethrown as a NeoException.
      throw new NeoException(e);
    }
  }

  private class VolumeExtruderCustomControlPasteType extends PasteType {

    private VolumeExtruderCustomControl _data;

    public VolumeExtruderCustomControlPasteType(
        VolumeExtruderCustomControl data) {
      _data = data;
    }

    public String getName() {
      return SurfaceExtruderCustomControl.COPY_HERE;
    }

    public Transferable paste() throws IOException {
      String name = _data.getPresentationName();

      // Looks up a control in this control's manager that has the same name as the source.
      SurfaceExtruderCustomControl newControl =
          (SurfaceExtruderCustomControl) _control.getSurfaceExtruderCustomControlsManager().
              hasObject(name);

      // Example: pasting a volume control named X onto a surface control named Y, while another
      // surface control is already named X, renames Y with COPY_OF_LABEL formatted with X; if this
      // control is itself the one named X, the name X is kept.
      if (newControl != null && newControl != _control) {
        name = String.format(SurfaceExtruderCustomControl.COPY_OF_LABEL, name);
      }
      _control.setPresentationName(name);
      _control.setGeometryObjectsInput(_data.getGeometryObjectsInput());
      _control.setEnable(_data.getEnable());

      // Returning null leaves the clipboard content as it is.
      return null;
    }
  }
}
