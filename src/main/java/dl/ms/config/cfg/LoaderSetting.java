/*
 * Three lifecycle hooks, each a no-op by default, so implementers override only the stages they
 * use.
 */
package dl.ms.config.cfg;

/**
 * 加载器设置
 *
 */
public interface LoaderSetting {

    default void init() {
    }

    default void scheduler() {
    }

    default void reload() {
    }
}
