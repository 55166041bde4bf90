/*
 * Annotation kept at runtime, with an optional value and an encoding that defaults to "binary".
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EncodingSpec {
    String encoding() default "binary";

    String value() default "";
}
