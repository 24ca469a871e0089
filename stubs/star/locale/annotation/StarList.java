/* Stand-in for the host application (see README): not the plug-in's code. */
package star.locale.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface StarList {
  String name();
  char mnemonic() default ' ';
}
