package star.extruder;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class BoundaryExtrusionTest {
  @Test
  void valuesRefuseZeroLayersAndKeepTheOldCount() {
    Host host = new Host(ExtruderModel.class);
    ExtrudeBoundaryValues values = host.values("Inlet");
    values.setNumLayers(5);

    values.setNumLayers(0);

    assertEquals(5, values.getNumLayers());
    assertEquals("Number of Layers  must be > 0", Host.lastError());
  }
}
