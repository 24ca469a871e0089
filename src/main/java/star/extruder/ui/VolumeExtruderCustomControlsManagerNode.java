/*
 * Shows the set of volume extruder custom controls as a tree node whose menu offers customize,
 * New, paste and refresh. The New entry asks the manager for a fresh control and then, on the
 * event thread, selects and expands that control's child node. Pasting accepts two kinds of
 * source. A volume extruder control yields a new control with a derived copy name and copied
 * properties. A surface extruder control has its name, geometry inputs and enable flag written
 * into the same-named volume control, or into a new one. After a paste, the affected child node is
 * selected.
 */
package star.extruder.ui;

import java.awt.datatransfer.Transferable;
import java.beans.IntrospectionException;
import java.io.IOException;
import java.util.List;

import org.openide.actions.PasteAction;
import org.openide.util.HelpCtx;
import org.openide.util.actions.SystemAction;
import org.openide.util.datatransfer.NewType;
import org.openide.util.datatransfer.PasteType;

import star.base.neo.NeoException;
import star.base.neo.ui.ClientServerObjectManagerNode;
import star.coremodule.actions.NewObjectAction;
import star.coremodule.actions.RefreshAction;
import star.coremodule.actions.SimulationCustomizeAction;
import star.extruder.SurfaceExtruderCustomControl;
import star.extruder.VolumeExtruderCustomControl;
import star.extruder.VolumeExtruderCustomControlsManager;
import star.locale.Localizer;
import star.locale.annotation.StarAction;
import star.locale.annotation.StarField;
import star.vis.EdtUtils;

public class VolumeExtruderCustomControlsManagerNode extends ClientServerObjectManagerNode {

  /**
   * Localized label shown as the name of the New type, looked up once when the class loads.
   */
  @StarField("Volume Extruder Control")
  private static final String CONTROLNAME = Localizer.getField("CONTROLNAME");

  /**
   * Typed manager reference used by the paste types; the New type instead goes through
   * getVolumeExtruderCustomControlsManager, which casts the base node's bean.
   */
  VolumeExtruderCustomControlsManager _manager;
  public VolumeExtruderCustomControlsManagerNode(VolumeExtruderCustomControlsManager aVolumeExtruderCustomControlsManager) throws IntrospectionException {
    super(aVolumeExtruderCustomControlsManager);
    _manager = aVolumeExtruderCustomControlsManager;
  }

  public VolumeExtruderCustomControlsManager getVolumeExtruderCustomControlsManager() {
    return (VolumeExtruderCustomControlsManager)getBean();
  }

  /**
   * Empty subclass; it only gives the New entry its own action class and annotated display text.
   */
  @StarAction(display="New ")
  public static class NewVolumeExtruderCustomControlAction extends NewObjectAction {
  }

  @Override
  protected SystemAction[] createActions() {
    // The nulls are separators dividing the customize, creation and paste/refresh groups.
    return new SystemAction[] {
        SystemAction.get(SimulationCustomizeAction.class),
        null,
        SystemAction.get(NewVolumeExtruderCustomControlAction.class),
        null,
        SystemAction.get(PasteAction.class),
        SystemAction.get(RefreshAction.class)
        };
  }

  @Override
  public NewType[] getNewTypes() {
    // Only one kind of object can be created from this node.
    return new NewType[] {
        new VolumeExtruderCustomControlType(),
    };
  }

  private class VolumeExtruderCustomControlType extends NewType {

    @Override
    public String getName() {
      return CONTROLNAME;
    }

    @Override
    public HelpCtx getHelpCtx() {
      return new HelpCtx(this.getClass());
    }

    @Override
    public void create() throws java.io.IOException {
      final VolumeExtruderCustomControl newControl = getVolumeExtruderCustomControlsManager().createVolumeExtruderCustomControl();
      // Selection is queued with invokeLater, so looking up the new child node runs later on the
      // event thread rather than inside create.
      EdtUtils.invokeLater(new Runnable() {

        @Override
        public void run() {
          getSimulationView().selectAndExpandNode(getChildrenNodes().getNode(newControl));
        }
      });
    }
  }

  // copy/paste logic

  @Override
  protected void createPasteTypes(java.awt.datatransfer.Transferable t, List<PasteType> l) {
    try {
      // Flavors are tested in order, so a transfer offering both yields only the volume paste
      // type. Unlike the control node, base paste types are not added here. Null or disconnected
      // sources add no entry, and any exception while reading is rethrown wrapped in NeoException.
      if (t.isDataFlavorSupported(VolumeExtruderCustomControlNode.VOLUMEEXTRUDERCUSTOMCONTROL_FLAVOR)) {
        VolumeExtruderCustomControl control = (VolumeExtruderCustomControl)t.getTransferData(VolumeExtruderCustomControlNode.VOLUMEEXTRUDERCUSTOMCONTROL_FLAVOR);
        if (control != null && control.isConnected()) {
          l.add(new VolumeExtruderCustomControlPasteType(control));
        }
      } else if (t.isDataFlavorSupported(SurfaceExtruderCustomControlNode.SURFACEEXTRUDERCUSTOMCONTROL_FLAVOR)) {
        SurfaceExtruderCustomControl control = (SurfaceExtruderCustomControl)t.getTransferData(SurfaceExtruderCustomControlNode.SURFACEEXTRUDERCUSTOMCONTROL_FLAVOR);
        if (control != null && control.isConnected()) {
          l.add(new SurfaceExtruderCustomControlPasteType(control));
        }
      }
    } catch (Exception e) {
      throw new NeoException(e);
    }
  }

  /**
   * Paste entry that creates a new volume control duplicating a copied one.
   */
  private class VolumeExtruderCustomControlPasteType extends PasteType {
    private VolumeExtruderCustomControl _data;

    public VolumeExtruderCustomControlPasteType(VolumeExtruderCustomControl data) {
      _data = data;
    }

    @Override
    public String getName() {
      return SurfaceExtruderCustomControl.COPY_HERE;
    }

    @Override
    public Transferable paste() throws IOException {
      // The name comes from the manager's copy-name formatting of the source; it is applied before
      // the properties are copied.
      String name = _manager.formatDisplayNameForCopy(_data);
      final VolumeExtruderCustomControl newControl = _manager.createVolumeExtruderCustomControl();
      // If the manager returns no control, nothing is renamed, copied or selected.
      if (newControl != null) {
        newControl.setPresentationName(name);
        newControl.copyProperties(_data);
        EdtUtils.invokeLater(new Runnable() {
          @Override
          public void run() {
            getSimulationView().selectAndExpandNode(getChildrenNodes().getNode(newControl));
          }
        });

      }
      return null;
    }

  }

  /**
   * Paste entry that merges a surface control's settings into the volume control of the same name,
   * creating one only when no such control exists.
   */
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
      // Example: pasting surface control "Wall" updates an existing volume control "Wall" in
      // place. With none present, a new control is created and renamed "Wall", so repeated pastes
      // of one source keep reusing the same target.
      VolumeExtruderCustomControl newControl = (VolumeExtruderCustomControl)_manager.hasObject(name);

      if (newControl == null)
        newControl = _manager.createVolumeExtruderCustomControl();

      newControl.setPresentationName(name);
      newControl.setGeometryObjectsInput(_data.getGeometryObjectsInput());
      newControl.setEnable(_data.getEnable());
      final VolumeExtruderCustomControl control = newControl;

      if (control != null) {
        EdtUtils.invokeLater(new Runnable() {
          @Override
          public void run() {
            getSimulationView().selectAndExpandNode(getChildrenNodes().getNode(control));
          }
        });
      }
      return null;
    }
  }

}
