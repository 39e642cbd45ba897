package dl.ms.component.trigger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 用于注解Trigger类或app显示的事件类
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface MSTrigger {

    /**
     * 用于识别事件类名字和别名类，用于yml配置文件的trigger参数识别
     * @return name
     */
    String name();

    /**
     * 事件类别名字
     * @return aliases
     */
    String[] aliases() default {};

    /**
     * 注解MSTrigger类作者名字
     * @return author
     */
    String author() default "none";
    /**
     * 注解MSTrigger类版本
     * @return version
     */
    String version() default "1.0";
    /**
     * 注解MSTrigger类描述
     * @return description
     */
    String description() default "none";
}
