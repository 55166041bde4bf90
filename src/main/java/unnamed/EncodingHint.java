/*
 * Annotation kept at runtime that names an encoding, defaulting to "binary".
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value=RetentionPolicy.RUNTIME)
public @interface EncodingHint {
    String encoding() default "binary";
}
