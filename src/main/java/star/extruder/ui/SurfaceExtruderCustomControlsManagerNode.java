/*
 * Exposes the manager of surface extruder custom controls as a tree node that can create new
 * controls and accept pasted surface or volume extruder controls. Creating a control and both
 * kinds of paste get their control from the manager. Each then uses EdtUtils.invokeLater to select
 * and expand that control's node later on the event thread. A surface paste always yields a new
 * control named by the manager's copy format. A volume paste reuses a surface control of the same
 * name if one exists, and otherwise creates one.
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
import star.extruder.SurfaceExtruderCustomControlsManager;
import star.extruder.VolumeExtruderCustomControl;
import star.locale.Localizer;
import star.locale.annotation.StarAction;
import star.locale.annotation.StarField;
import star.vis.EdtUtils;

/**
 * The <code>SurfaceExtruderCustomControlsManagerNode</code> class represents the SurfaceExtruderCustomControlsManager object in the Project Explorer.
 *
 */
public class SurfaceExtruderCustomControlsManagerNode extends ClientServerObjectManagerNode {

  /**
   * Localized label, returned as the name of the single new type that getNewTypes offers.
   */
  @StarField("Surface Extruder Control")
  private static final String CONTROLNAME = Localizer.getField("CONTROLNAME");

  /**
   * The paste types use this field, while getSurfaceExtruderCustomControlsManager reads the bean
   * from the base node instead.
   */
  SurfaceExtruderCustomControlsManager _manager;

  /**
   * Constructor for <code>SurfaceExtruderCustomControlsManagerNode</code>.
   *
   * @param aManager
   * @throws IntrospectionException
   */
  public SurfaceExtruderCustomControlsManagerNode(SurfaceExtruderCustomControlsManager aManager) throws IntrospectionException {
    super(aManager);
    _manager = aManager;
  }

  /**
   * SurfaceExtruderCustomControlsManager Object
   * @return object
   */
  public SurfaceExtruderCustomControlsManager getSurfaceExtruderCustomControlsManager() {
    return (SurfaceExtruderCustomControlsManager) getBean();
  }

  @StarAction(display = "New ")
  public static class NewSurfaceExtruderCustomControlAction extends NewObjectAction {
  }

  protected SystemAction[] createActions() {
    // The null entries act as separators between action groups.
    return new SystemAction[] {
              SystemAction.get(SimulationCustomizeAction.class)
              , null
              , SystemAction.get(NewSurfaceExtruderCustomControlAction.class)
              , null
              , SystemAction.get(PasteAction.class)
              , SystemAction.get(RefreshAction.class)
    };
  }

  public NewType[] getNewTypes() {
    return new NewType[] {new SurfaceExtruderCustomControlType()
    };
  }

  private class SurfaceExtruderCustomControlType extends NewType {

    public SurfaceExtruderCustomControlType() {
    }

    public String getName() {
      return CONTROLNAME;
    }

    public HelpCtx getHelpCtx() {
      return new HelpCtx(getClass());
    }

    public void create() throws IOException {
      // Selecting the node is deferred with invokeLater, so it runs on the event thread after
      // create has returned.
      final SurfaceExtruderCustomControl newControl = getSurfaceExtruderCustomControlsManager().createSurfaceExtruderCustomControl();

      EdtUtils.invokeLater(new Runnable() {
        @Override
        public void run() {
          getSimulationView().selectAndExpandNode(getChildrenNodes().getNode(newControl));
        }
      });
    }
  }

  protected void createPasteTypes(Transferable t, List<PasteType> l) {
    try {
      // The surface flavor is checked first and the volume flavor only when that one is absent, so
      // at most one paste type is added.
      if (t.isDataFlavorSupported(SurfaceExtruderCustomControlNode.SURFACEEXTRUDERCUSTOMCONTROL_FLAVOR)) {
        SurfaceExtruderCustomControl control = (SurfaceExtruderCustomControl) t.getTransferData(SurfaceExtruderCustomControlNode.SURFACEEXTRUDERCUSTOMCONTROL_FLAVOR);
        // Only connected controls are offered for pasting.
        if (control != null && control.isConnected()) {
          l.add(new SurfaceExtruderCustomControlPasteType(control));
        }
      } else if (t.isDataFlavorSupported(VolumeExtruderCustomControlNode.VOLUMEEXTRUDERCUSTOMCONTROL_FLAVOR)) {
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

  private class SurfaceExtruderCustomControlPasteType extends PasteType {

    private SurfaceExtruderCustomControl _data;

    public SurfaceExtruderCustomControlPasteType(SurfaceExtruderCustomControl data) {
      _data = data;
    }

    public String getName() {
      return SurfaceExtruderCustomControl.COPY_HERE;
    }

    public Transferable paste() throws IOException {
      // The name comes from the source control through the manager's copy naming, before the new
      // control exists.
      String name = _manager.formatDisplayNameForCopy(_data);

      final SurfaceExtruderCustomControl newControl = _manager.createSurfaceExtruderCustomControl();
      // If the manager returns null, nothing is copied or selected.
      if (newControl != null) {
        newControl.setPresentationName(name);
        // The name is set first; copyProperties then takes the remaining settings from the source.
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

      // Example: pasting a volume control named X while a surface control X already exists updates
      // that control in place; otherwise a new control is created and given the name X.
      SurfaceExtruderCustomControl newControl =
          (SurfaceExtruderCustomControl) _manager.
              hasObject(name);

      if (newControl == null) {
        newControl = _manager.createSurfaceExtruderCustomControl();
      }

      // Only the name, geometry input and enable flag carry over from the volume control.
      newControl.setPresentationName(name);
      newControl.setGeometryObjectsInput(_data.getGeometryObjectsInput());
      newControl.setEnable(_data.getEnable());

      final SurfaceExtruderCustomControl control = newControl;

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
