package dl.ms.component.target;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 用于注解Target类
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface MSTarget {

    /**
     * 用于yml配置文件的target参数识别
     * @return name
     */
    String name();

    /**
     * 目标别名
     * @return aliases
     */
    String[] aliases() default {};
}
