/*
 * Declares the accepted version range on a hook's getVersion method, kept at runtime so
 * HookHandler can read it reflectively.
 */
package dl.ms.hook.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface HookVersion {

    String min() default "1.0.0";

    String max() default "none";
}
