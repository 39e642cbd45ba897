/*
 * Kept at runtime so ConfigManager can read it by reflection. name becomes the constructor
 * argument, and isScheduler picks the load group, false by default.
 */
package dl.ms.config.cfg;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface MSConfig {

    String name();

    boolean isScheduler() default false;
}
