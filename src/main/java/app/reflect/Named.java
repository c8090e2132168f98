package app.reflect;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Attaches a name to the annotated element.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Named {

    /**
     * Required element with no default, so every use must give a name.
     */
    String name();
}
