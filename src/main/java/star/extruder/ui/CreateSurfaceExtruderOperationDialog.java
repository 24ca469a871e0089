/*
 * Dialog that gathers the settings for a surface extruder operation and then creates it. The user
 * picks input part surfaces, an output-part mode, an output-surfaces mode, an extrusion distance
 * and, optionally, a follow-on volume extruder. The surface selector is limited to the current
 * input parts and is rebuilt whenever they change. The combo boxes and check box are built only in
 * getOptionalComponents, and the chosen surfaces are read only in onApplySpecific. The base dialog
 * is therefore expected to call both before createMeshOperationSpecific, which turns the widget
 * state into settings on the new operation.
 */
package star.extruder.ui;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;

import star.base.neo.CsoKeyProvider;
import star.base.neo.NeoComboBox;
import star.base.neo.NeoGui;
import star.base.neo.ScalarRange;
import star.base.neo.UserException;
import star.common.Dimensions;
import star.common.DoubleWithUnits;
import star.common.FilterModel;
import star.common.GeometryObject;
import star.common.GeometryPart;
import star.common.GeometryPartGroup;
import star.common.Simulation;
import star.common.Units;
import star.common.ui.DoubleWithUnitsField;
import star.coremodule.objectselector.ModelDescriptor;
import star.coremodule.objectselector.ObjectSelectorField;
import star.coremodule.objectselector.SelectorDescriptor;
import star.coremodule.objectselector.SelectorUtils;
import star.extruder.SurfaceExtruderDirection;
import star.extruder.SurfaceExtruderDistance;
import star.extruder.SurfaceExtruderOperation;
import star.locale.Localizer;
import star.locale.annotation.StarDialog;
import star.locale.annotation.StarField;
import star.meshing.MeshOperation;
import star.meshing.MeshOperationManager;
import star.meshing.ui.CreateOperationPartSelectorDialog;

@StarDialog(title = "Create Surface Extruder Operation")
public class CreateSurfaceExtruderOperationDialog extends CreateOperationPartSelectorDialog {
    @StarField("Surface Extruder")
    private final static String SURFACE_EXTRUDER_OP = Localizer.getField("SURFACE_EXTRUDER_OP");
    @StarField("Input Part Surfaces")
    private final static String INPUT_PART_SURFACES = Localizer.getField("INPUT_PART_SURFACES");
    @StarField("Create New Part")
    private final static String CREATE_NEW_PART = Localizer.getField("CREATE_NEW_PART");
    @StarField("Output Part Surfaces")
    private final static String OUTPUT_PART_SURFACES = Localizer.getField("OUTPUT_PART_SURFACES");
    @StarField("Single New Part")
    private final static String SINGLE_NEW_PART = Localizer.getField("SINGLE_NEW_PART");
    @StarField("Per Part")
    private final static String PER_PART = Localizer.getField("PER_PART");
    @StarField("Per Part Surface")
    private final static String PER_PART_SURFACE = Localizer.getField("PER_PART_SURFACE");
    @StarField("All Pertinent Sides")
    private final static String ALL_PERTINENT = Localizer.getField("ALL_PERTINENT");
    @StarField("Single Side")
    private final static String SINGLE = Localizer.getField("SINGLE");
    @StarField("Extrusion Distance")
    private final static String EXTRUSION_DISTANCE = Localizer.getField("EXTRUSION_DISTANCE");
    @StarField("Volume Extruder")
    private final static String VOLUME_EXTRUDER_OP = Localizer.getField("VOLUME_EXTRUDER_OP");
    @StarField("Create Volume Extruder Operation From Output Parts")
    private final static String CREATE_VOLUME_EXTRUDER = Localizer.getField("CREATE_VOLUME_EXTRUDER");
    @StarField("Execute Surface Extruder Operation Upon Creation")
    protected final static String EXECUTE_SEO_ON_OK = Localizer.getField("EXECUTE_SEO_ON_OK");
    @StarField("Extrusion Distance must be > 0")
    private final static String INVALID_DISTANCE = Localizer.getField("INVALID_DISTANCE");

    /**
     * Lets the user pick surfaces. Its descriptor is rebuilt whenever the input parts change, so
     * only surfaces of the current parts can be offered.
     */
    private ObjectSelectorField _sourceSurfacesField = null;
    /**
     * Surfaces copied from the selector on apply. Until then it is an empty list, which also seeds
     * the selector's initial selection.
     */
    Collection<GeometryObject> _sourceSurfaces = null;
    private NeoComboBox _outputPartMode = null;
    private NeoComboBox _outputSurfacesMode = null;
    private DoubleWithUnitsField _extrusionDistance = null;
    private JCheckBox _createVolumeExtruder = null;

    public CreateSurfaceExtruderOperationDialog(MeshOperationManager manager, Collection<GeometryObject> rightClickedParts) {
        super(manager, rightClickedParts);

        _sourceSurfaces = new ArrayList<GeometryObject>();

        // The listener is registered before _sourceSurfacesField exists. This only works because
        // it reads the field when an event fires, not when it is registered.
        addInputPartsChangedListener(new InputPartsChangedListener() {
            @Override
            public void inputPartsChanged(Collection<GeometryPart> newParts) {

                onInputPartsUpdated(_sourceSurfacesField);
            }
        });

        _sourceSurfacesField = new ObjectSelectorField();

        // The lower bound is the smallest positive double, so the field is meant to hold strictly
        // positive distances only.
        ScalarRange range = new ScalarRange(Double.MIN_VALUE, Double.POSITIVE_INFINITY, false, true);
        Dimensions dims = new Dimensions();
        // Length exponent 1 selects length units, and the user's preferred unit for that dimension
        // becomes the field's unit.
        dims.setLength(1);
        Units units = Simulation.getInstance(manager).getUnitsManager().getPreferredUnits(dims.getDimensions());
        // The default distance is 0.1 in the preferred length unit, for example 0.1 m if metres
        // are preferred.
        _extrusionDistance = new DoubleWithUnitsField(new DoubleWithUnits(0.1, units), range);

        // Must run after _sourceSurfacesField is created above, because it sets that field's
        // descriptor.
        updateSourceSurfacesDescriptor();
    }

    @Override
    protected String getExecuteOnOkString() {
        return EXECUTE_SEO_ON_OK;
    }

    @Override
    protected MeshOperation createMeshOperationSpecific() {
        // Rechecked at creation time, so a zero or negative distance stops the operation with a
        // user-facing message before anything is created.
        if (_extrusionDistance.getDoubleValue() <= 0)
            throw new UserException(INVALID_DISTANCE);

        // The operation is created on the parts picked in the base dialog, and everything below
        // configures this new object.
        SurfaceExtruderOperation surfaceExtruder = (SurfaceExtruderOperation) _operationManager.createSurfaceExtruderOperation(_selectedParts, SURFACE_EXTRUDER_OP, true);

        // Uses the surfaces captured by onApplySpecific. If apply has not run, this is the empty
        // list set in the constructor.
        surfaceExtruder.getPartSurfaces().setObjects(_sourceSurfaces);

        // The distance lives on the direction control. The units are set before the value, so the
        // number is read in the field's unit, for example 0.1 with unit mm.
        SurfaceExtruderDistance extDistance = surfaceExtruder.getSurfaceExtruderControls().get(SurfaceExtruderDirection.class).getExtrusionDistance();

        extDistance.setUnits(_extrusionDistance.getUnits());
        extDistance.setValue(_extrusionDistance.getDoubleValue());

        // Indexes follow the insertion order in buildOutputPartModeEnum: 0 is single new part and
        // 1 is per part. The default covers index 2, and also any other index such as -1 with
        // nothing selected, so it falls back to per part surface.
        switch (_outputPartMode.getSelectedIndex()) {
            case 0:
                surfaceExtruder.setOutputMode(SurfaceExtruderOperation.OutputMode.SINGLE_NEW_PART);
                break;
            case 1:
                surfaceExtruder.setOutputMode(SurfaceExtruderOperation.OutputMode.PER_PART);
                break;
            default:
                surfaceExtruder.setOutputMode(SurfaceExtruderOperation.OutputMode.PER_PART_SURFACE);
                break;
        }

        // Index 0 is the first item added in buildOutputSurfacesModeEnum (all pertinent sides).
        // Any other index, including -1, gives single side.
        if (_outputSurfacesMode.getSelectedIndex() == 0)
            surfaceExtruder.setPreExecuteMode(SurfaceExtruderOperation.PreExecuteMode.ALL_PERTINENT);
        else
            surfaceExtruder.setPreExecuteMode(SurfaceExtruderOperation.PreExecuteMode.SINGLE);

        // The volume extruder is built from the surface extruder's output parts, so it uses
        // whatever that group holds at creation time, before the surface extruder has run.
        if (_createVolumeExtruder.isSelected()) {
            GeometryPartGroup outputParts = surfaceExtruder.getOutputParts();
            _operationManager.createVolumeExtruderOperation((List) outputParts.getObjects(), VOLUME_EXTRUDER_OP);
        }

        return surfaceExtruder;
    }

    @Override
    protected void getOptionalComponents(CreateOperationPartSelectorPanel parentPanel, List<List<? extends Component>> components) {
        // The combo boxes are created here rather than in the constructor, so they stay null until
        // the base panel asks for its optional components.
        buildOutputPartModeEnum();
        buildOutputSurfacesModeEnum();

        // Each inner list is one row: a label followed by its editor.
        components.add(Arrays.asList(new JComponent[]{new JLabel(INPUT_PART_SURFACES), _sourceSurfacesField}));
        components.add(Arrays.asList(new JComponent[]{new JLabel(CREATE_NEW_PART), _outputPartMode}));
        components.add(Arrays.asList(new JComponent[]{new JLabel(OUTPUT_PART_SURFACES), _outputSurfacesMode}));
        components.add(Arrays.asList(new JComponent[]{new JLabel(EXTRUSION_DISTANCE), _extrusionDistance}));

        // A vertical strut goes before the check box to space it apart from the rows above.
        _checkBoxes.add(Arrays.asList(new Component[]{NeoGui.unrelatedVerticalStrut()}));

        _createVolumeExtruder = new JCheckBox(CREATE_VOLUME_EXTRUDER);
        _checkBoxes.add(Arrays.asList(new JCheckBox[]{_createVolumeExtruder}));
    }

    private void buildOutputPartModeEnum() {
        _outputPartMode = new NeoComboBox();

        _outputPartMode.addItem(SINGLE_NEW_PART);
        _outputPartMode.addItem(PER_PART);
        _outputPartMode.addItem(PER_PART_SURFACE);
    }

    private void buildOutputSurfacesModeEnum() {
        _outputSurfacesMode = new NeoComboBox();

        _outputSurfacesMode.addItem(ALL_PERTINENT);
        _outputSurfacesMode.addItem(SINGLE);
    }

    @Override
    protected void onApplySpecific() {
        // Copies the selector's current choice into _sourceSurfaces, which
        // createMeshOperationSpecific then applies to the operation.
        setSourceSurfacesFromSelector();
    }

    private void onInputPartsUpdated(ObjectSelectorField selector) {

        // The new input parts become the selector's context. The rest of the old descriptor is
        // kept by building from it, so the filter and multi-select settings carry over.
        CsoKeyProvider[] context = getInputPartsContext().toArray(new CsoKeyProvider[0]);

        ModelDescriptor old = selector.getModelDescriptor();
        SelectorDescriptor descriptor = new SelectorDescriptor.Builder(old).context(context).build();
        // With validation required, the selector checks its selection against the narrowed
        // context.
        descriptor.setSelectionValidationRequired(true);
        selector.setModelDescriptor(descriptor);
    }

    private void setSourceSurfacesFromSelector() {
        // Turns the selector's selected entries into simulation objects and replaces the whole
        // collection rather than adding to it.
        _sourceSurfaces = SelectorUtils.createObjects(_operationManager.getSimulation(), _sourceSurfacesField.getSelected());
    }

    @Override
    protected boolean showObjectSelector() {
        // Hides the base dialog's own object selector, since this dialog uses its own surface
        // selector.
        return false;
    }

    private void updateSourceSurfacesDescriptor() {
        Collection<? extends CsoKeyProvider> context = getInputPartsContext();

        // The filter limits the selector to surfaces accepted for extrusion.
        FilterModel filterModel = FilterModel.SurfacesForExtruderFilterModel;

        // The initial descriptor scopes the choice to the input parts known at construction,
        // allows several surfaces and preselects _sourceSurfaces.
        SelectorDescriptor partsDescriptor = new SelectorDescriptor.Builder(_operationManager.getSimulation(), filterModel)
                .context(context.toArray(new CsoKeyProvider[0]))
                .multiSelect(true)
                .selected(_sourceSurfaces)
                .build();

        _sourceSurfacesField.setModelDescriptor(partsDescriptor);
    }
}
