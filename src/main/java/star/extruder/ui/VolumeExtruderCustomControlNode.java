/*
 * Shows one volume extruder custom control as a tree node, with customize, copy, paste, delete and
 * rename menu entries. Deleting the node destroys the underlying control and drops the node's
 * reference to it, and the node offers that control for display. Copying puts the control itself
 * on the clipboard under its own data flavor, next to whatever the base node puts there. Pasting a
 * surface extruder custom control onto this node does not create a new control: it overwrites this
 * control's name, geometry inputs and enable flag with the source's values.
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

/**
 * Volume Extruder Custom Control - Node
 */
public class VolumeExtruderCustomControlNode extends NamedObjectNode implements Displayable {

  //////////
  // DATA //
  //////////

  private VolumeExtruderCustomControl _control;

  ////////////////////
  // CTOR/DTOR/COPY //
  ////////////////////

  public VolumeExtruderCustomControlNode(VolumeExtruderCustomControl control) throws IntrospectionException {
    // The same control fills both constructor arguments of the base node; the typed reference kept
    // in _control is what the menu, display and paste code below use.
    super(control, control);
    _control = control;
  }

  //////////////////////////
  // NODE IMPLEMENTATIONS //
  //////////////////////////

  @Override
  protected SystemAction[] createActions() {
    // The null entry becomes a separator in the popup menu, splitting customize from the clipboard
    // and rename actions.
    return new SystemAction[] {
      SystemAction.get(SimulationCustomizeAction.class),
      null,
      SystemAction.get(CopyAction.class),
      SystemAction.get(PasteAction.class),
      SystemAction.get(DeleteAction.class),
      SystemAction.get(RenameObjectAction.class)
    };
  }

  /**
   * Deletion is always allowed; no check of the control's state or of references to it is made
   * here.
   */
  @Override
  public boolean canDestroy() {
    return true;
  }

  @Override
  public void destroy() throws IOException {
    // The control is destroyed before the reference is cleared. Afterwards the accessor returns
    // null and getObjectsToDisplay yields a one-element set holding null, so the node must not be
    // used after destroy.
    _control.destroy();
    _control = null;
  }

  ////////////
  // ACCESS //
  ////////////

  public VolumeExtruderCustomControl getVolumeExtruderCustomControl() {
    return _control;
  }

  ////////////////////////////////
  //  DISPLAYABLE IMPLEMENTATION //
  ////////////////////////////////

  @Override
  public Collection<VolumeExtruderCustomControl> getObjectsToDisplay() {
    return Collections.singleton(_control);
  }

  // copy/paste logic
  // copy/paste fields

  public static final DataFlavor VOLUMEEXTRUDERCUSTOMCONTROL_FLAVOR = new DataFlavor(VolumeExtruderCustomControl.class, "VolumeExtruderCustomControl");

  @Override
  public Transferable clipboardCopy() throws IOException {
    // Wrapping the base transferable keeps the base node's flavors next to the custom one.
    ExTransferable et = ExTransferable.create(super.clipboardCopy());
    et.put(new ExTransferable.Single(VOLUMEEXTRUDERCUSTOMCONTROL_FLAVOR) {
      @Override
      protected Object getData() {
        // The field is read only when the data is requested, so a transfer taken after destroy
        // yields null, which the paste code shown rejects through its null check.
        return _control;
      }
    });

    return et;
  }

  @Override
  protected void createPasteTypes(java.awt.datatransfer.Transferable t, List<PasteType> l) {
    // Base paste types are kept. A surface extruder entry is added only when the transfer carries
    // a connected control, so a null or disconnected source offers no extra entry.
    super.createPasteTypes(t, l);
    // Any exception while reading the transfer is rethrown wrapped in NeoException.
    try {
      if (t.isDataFlavorSupported(SurfaceExtruderCustomControlNode.SURFACEEXTRUDERCUSTOMCONTROL_FLAVOR)) {
        SurfaceExtruderCustomControl control = (SurfaceExtruderCustomControl)t.getTransferData(SurfaceExtruderCustomControlNode.SURFACEEXTRUDERCUSTOMCONTROL_FLAVOR);
        if (control != null && control.isConnected()) {
          l.add(new SurfaceExtruderCustomControlPasteType(control));
        }
      }
    } catch (Exception e) {
      throw new NeoException(e);
    }
  }

  private class SurfaceExtruderCustomControlPasteType extends PasteType {
    private SurfaceExtruderCustomControl _data;

    public SurfaceExtruderCustomControlPasteType(SurfaceExtruderCustomControl data) {
      _data = data;
    }

    @Override
    public String getName() {
      return SurfaceExtruderCustomControl.COPY_HERE;
    }

    @Override
    public Transferable paste() throws IOException {
      String name = _data.getPresentationName();
      // Looks up a control with the source's name in this control's manager. Example: pasting
      // surface control "A" onto volume control "B" while another control named "A" exists renames
      // B through COPY_OF_LABEL. If no control is named "A", or B itself is, the plain name "A" is
      // used.
      VolumeExtruderCustomControl newControl = (VolumeExtruderCustomControl)_control.getVolumeExtruderCustomControlsManager().hasObject(name);

      if (newControl != null && newControl != _control)
        name = String.format(SurfaceExtruderCustomControl.COPY_OF_LABEL, name);

      _control.setPresentationName(name);
      _control.setGeometryObjectsInput(_data.getGeometryObjectsInput());
      _control.setEnable(_data.getEnable());
      // Returning null tells the paste framework to leave the clipboard contents as they are.
      return null;
    }

  }

}
