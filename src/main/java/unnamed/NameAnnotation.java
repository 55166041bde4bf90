/*
 * Runtime-retained annotation holding one string value that defaults to an empty string.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NameAnnotation {
    String value() default "";
}
