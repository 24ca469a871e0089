/* Stand-in for the host application (see README): not the plug-in's code. */
package star.locale.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface StarBeanProperty {
  String display();
  String hint() default "";
  int index() default 0;
  boolean hidden() default false;
  boolean expert() default false;
  boolean autolink() default true;
  String link() default "";
  Class<?> editor() default Object.class;
}
