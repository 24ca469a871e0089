/* Stand-in for the host application (see README): not the plug-in's code. */
package star.common;

import star.coremodule.beaninfo.TextEditor;

/** One of the simulation's coordinate systems, by name. */
public class CoordinateSystemEditor extends TextEditor {
  private CoordinateSystemManager systems() {
    return Simulation.getInstance((CoordinateSystem) getValue()).get(CoordinateSystemManager.class);
  }

  @Override
  public String[] getTags() {
    return systems().getObjects().stream().map(CoordinateSystem::getPresentationName).toArray(String[]::new);
  }

  @Override
  protected Object read(String text) {
    return systems().getObject(text);
  }
}
