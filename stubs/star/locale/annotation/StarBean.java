/* Stand-in for the host application (see README): not the plug-in's code. */
package star.locale.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface StarBean {
  String display();
  String hint() default "";
  String visualId() default "";
}
