/* Stand-in for the host application (see README): not the plug-in's code. */
package star.coremodule.beaninfo;

/** A boolean shown and chosen as Enabled or Disabled. */
public class EnableDisableEditor extends TextEditor {
  private static final String ENABLED = "Enabled";
  private static final String DISABLED = "Disabled";

  @Override
  public String[] getTags() {
    return new String[] {ENABLED, DISABLED};
  }

  @Override
  public String getAsText() {
    return Boolean.TRUE.equals(getValue()) ? ENABLED : DISABLED;
  }

  @Override
  protected Object read(String text) {
    if (!text.equals(ENABLED) && !text.equals(DISABLED)) {
      throw new IllegalArgumentException("choose " + ENABLED + " or " + DISABLED);
    }
    return text.equals(ENABLED);
  }
}
