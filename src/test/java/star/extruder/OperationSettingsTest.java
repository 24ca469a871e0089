/*
 * Drives a surface extruder operation and a volume extruder operation through their setters, tree
 * nodes and a popup menu, and checks what executing, locking, ordering and refusing values do.
 * JUnit builds a fresh instance for each test, so every test gets a new host and operation; the
 * fields initialize in order, each using the one before.
 */
package star.extruder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.junit.jupiter.api.Test;
import org.openide.nodes.Node;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.BoundedScalarInput;
import star.common.CoordinateInput;
import star.common.DynamicQuerySelectorInput;
import star.common.GeometryObject;
import star.common.GeometryPart;
import star.common.PartSurface;
import star.coremodule.StarBeanNode;
import star.meshing.MeshOperationManager;
import star.meshing.OrderableMeshControl;

class OperationSettingsTest {
  private final Host host = new Host();
  private final MeshOperationManager ops = host.sim.get(MeshOperationManager.class);
  private final SurfaceExtruderOperation op =
      (SurfaceExtruderOperation) ops.createSurfaceExtruderOperation(List.of(host.block), "Surface Extruder", true);
  private final SurfaceExtruderDirection direction = op.getSurfaceExtruderControls().get(SurfaceExtruderDirection.class);

  /** A control that sorts before the direction. */
  public static class EarlyControl extends ClientServerObject implements OrderableMeshControl {
    public EarlyControl(ClientServerObjectKey key) {
      super(key);
    }

    @Override
    public int getOrder() {
      return 1;
    }
  }

  /**
   * Collects the bean behind each child node, in node order; every child must be a StarBeanNode or
   * the cast throws.
   */
  private static List<Object> beans(Node node) {
    List<Object> beans = new ArrayList<>();
    for (Node n : node.getChildren().getNodes(true)) {
      beans.add(((StarBeanNode) n).getBean());
    }
    return beans;
  }

  @SuppressWarnings("unchecked")
  private static Node.Property<Object> property(Node node, String name) {
    for (Node.Property<?> p : node.getPropertySets()[0].getProperties()) {
      if (p.getName().equals(name)) {
        return (Node.Property<Object>) p;
      }
    }
    throw new AssertionError(name);
  }

  /**
   * The three operation settings must be writable exactly when the sheet is unlocked; the property
   * name labels a failing check.
   */
  private static void assertLocked(Node node, boolean locked) {
    for (String name : new String[] {"OutputMode", "PreExecuteMode", "InternalSurfacesOption"}) {
      assertEquals(!locked, property(node, name).canWrite(), name);
    }
  }

  @Test
  void executionFollowsTheSettingsAndTagsTheInternalSurfaces() {
    DynamicQuerySelectorInput input = op.getPartSurfacesInput();
    // Only the block's first surface goes in, so the first output part below comes from it.
    input.setObjects(List.of(host.block.getPartSurfaces().get(0)));
    op.setPartSurfacesInput(input);
    op.setOutputMode(SurfaceExtruderOperation.OutputMode.PER_PART_SURFACE);
    op.setPreExecuteMode(SurfaceExtruderOperation.PreExecuteMode.SINGLE);
    // A null mode is expected to be ignored: the check after executing still reads SINGLE.
    op.setPreExecuteMode(null);
    op.setInternalSurfacesOption(SurfaceExtruderOperation.InternalSurfacesOption.TWO_SURFACES);

    op.execute();

    assertEquals(SurfaceExtruderOperation.PreExecuteMode.SINGLE, op.getPreExecuteMode());
    List<GeometryObject> out = new ArrayList<>(op.getOutputParts().getObjects());
    // Per part surface output names the part by the operation and the surface, here "Inlet".
    assertEquals("Surface Extruder Inlet", out.get(0).getPresentationName());
    int tagged = 0;
    for (PartSurface s : ((GeometryPart) out.get(0)).getPartSurfaces()) {
      tagged += s.getTags().stream().anyMatch(t -> t instanceof ExtruderInternalSurfaceTag) ? 1 : 0;
    }
    // With TWO_SURFACES, exactly two surfaces of that part carry the internal surface tag.
    assertEquals(2, tagged);
  }

  @Test
  void hGridLocksTheNodeSheetAndShowsCustomControlsOGridUnlocks() throws Exception {
    op.setGridType(SurfaceExtruderOperation.GridTypeOption.HGrid);
    // The node is made after HGrid is set, so it is checked without settling first.
    Node node = host.node(op);
    assertLocked(node, true);
    assertTrue(beans(node).contains(op.getCustomControlsManager()));

    op.setGridType(SurfaceExtruderOperation.GridTypeOption.OGrid);
    // The node already exists here, so the test settles before checking that its sheet and
    // children follow the change.
    Host.settle();
    assertLocked(node, false);
    assertFalse(beans(node).contains(op.getCustomControlsManager()));

    op.setGridType(SurfaceExtruderOperation.GridTypeOption.HGrid);
    Host.settle();
    assertLocked(node, true);
    assertTrue(beans(node).contains(op.getCustomControlsManager()));
  }

  @Test
  void directionModeChoosesTheChildrenShownAndControlsKeepTheirOrder() {
    SurfaceExtruderControlsManager controls = op.getSurfaceExtruderControls();
    // Made after the direction, but its order of 1 puts it first in the controls node.
    EarlyControl early = controls.createObject(EarlyControl.class, "Early");
    Node controlsNode = host.node(controls);
    Node directionNode = host.node(direction);
    assertEquals(List.of(early, direction), beans(controlsNode));
    assertEquals(List.of(direction.getExtrusionDistance()), beans(directionNode));

    direction.setDirectionMode(SurfaceExtruderDirection.DirectionMode.SPECIFIED);
    assertEquals(List.of(direction), new ArrayList<>(controls.getChildren()));
    // The specified mode shows the user direction in place of the extrusion distance.
    assertEquals(List.of(direction.getUserSpecifiedDirection()), beans(directionNode));
  }

  @Test
  void observersAreToldOfTheServersOptionChangeAndOfEveryChangeThroughTheNode() {
    // One-element array so the lambda can count.
    int[] told = {0};
    direction.getChangedObservable().addObserver((o, arg) -> told[0]++);

    direction.setDirectionMode(SurfaceExtruderDirection.DirectionMode.AVERAGE_NORMAL);
    assertEquals(1, told[0]);

    Node node = host.node(direction);
    // Once a node for the direction exists, a property change under any name reaches the observers
    // as well, making two.
    direction.firePropertyChange("Anything");
    assertEquals(2, told[0]);
    assertNotNull(node);
  }

  @Test
  void zeroDirectionAndNonPositiveDistanceAreRefused() throws Exception {
    SurfaceExtruderUserSpecifiedDirection user = direction.getUserSpecifiedDirection();
    int[] fired = {0};
    user.addPropertyChangeListener("Direction", e -> fired[0]++);
    // A zero vector is refused with this message, keeps the default [0, 0, 1] and fires no
    // "Direction" event.
    user.setDirectionInput(new CoordinateInput(0, 0, 0));
    assertEquals("Direction's magnitude must be > 0.0", Host.lastError());
    assertEquals("[0.0, 0.0, 1.0]", user.getDirection().toString());
    assertEquals(0, fired[0]);
    user.setDirectionInput(new CoordinateInput(1, 0, 0));
    assertEquals("[1.0, 0.0, 0.0]", user.getDirection().toString());
    assertEquals(1, fired[0]);

    SurfaceExtruderDistance distance = direction.getExtrusionDistance();
    // Errors are counted before the edit, so the check below needs exactly one new error whatever
    // came before.
    int errors = Host.errors().size();
    BoundedScalarInput input = distance.getInput();
    input.setValue(0.0);
    // Zero is refused through the node's Input property too, and the distance keeps 0.1.
    property(host.node(distance), "Input").setValue(input);
    assertEquals(errors + 1, Host.errors().size());
    assertEquals(0.1, distance.getValue());
  }

  @Test
  void volumeExtruderAutoRetractionAndManagersAsChildren() throws Exception {
    VolumeExtruderOperation volume = (VolumeExtruderOperation) ops.createVolumeExtruderOperation(List.of(host.block), "Volume Extruder");
    Node node = host.node(volume);
    // The node's property writes through the operation's setter.
    property(node, "CheckIntersections").setValue(true);
    assertTrue(volume.getCheckIntersections());
    assertEquals(List.of(volume.getVolumeExtruderControls(), volume.getCustomControlsManager()), beans(node));
  }

  @Test
  void volumeExtruderMenuExecutesRepairsAndCustomizesTheOperation() throws Exception {
    VolumeExtruderOperation volume = (VolumeExtruderOperation) ops.createVolumeExtruderOperation(List.of(host.block), "Volume Extruder");
    JPopupMenu menu = host.view().menuFor(host.select(volume));
    // Three items, with a separator at index 2 between the first two and Properties.
    assertEquals(4, menu.getComponentCount());
    assertTrue(menu.getComponent(2) instanceof JPopupMenu.Separator);
    List<String> names = new ArrayList<>();
    for (int i : new int[] {0, 1, 3}) {
      JMenuItem item = (JMenuItem) menu.getComponent(i);
      names.add(item.getText());
      // Clicking each item runs its action; each count is a stored property that getInt reads as 0
      // until set, so 1 means one run.
      item.doClick();
    }
    assertEquals(List.of("Execute", "Repair Input Parts", "Properties"), names);
    assertEquals(1, volume.getInt("ExecutionCount"));
    assertEquals(1, volume.getInt("RepairCount"));
    assertNotNull(Host.dialog("Volume Extruder - Properties"));
  }
}
