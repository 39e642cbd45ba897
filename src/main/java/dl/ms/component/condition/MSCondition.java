package dl.ms.component.condition;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 用于注解Condition类
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface MSCondition {

    /**
     * 用于yml配置文件的conditions参数识别
     * @return name
     */
    String name();

    /**
     * 条件别名
     * @return aliases
     */
    String[] aliases() default {};
}
