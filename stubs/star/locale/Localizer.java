/* Stand-in for the host application (see README): not the plug-in's code. */
package star.locale;

import star.locale.annotation.StarField;

/** Gives the text of the {@code @StarField} on the calling class's field or enum constant. */
public final class Localizer {
  private Localizer() {
  }

  public static String getField(String key) {
    Class<?> caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass();
    try {
      StarField f = caller.getDeclaredField(key).getAnnotation(StarField.class);
      return f == null ? key : f.value();
    } catch (NoSuchFieldException e) {
      return key;
    }
  }
}
