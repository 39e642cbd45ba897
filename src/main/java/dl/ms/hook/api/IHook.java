/*
 * Integration hook contract in which only the plugin name and whether the plugin is required must
 * be implemented.
 */
package dl.ms.hook.api;

public interface IHook {

    default void setEnable(boolean enable) {}

    default void onEnable() {}

    default String getVersion() { return null;}

    String getPluginName();

    boolean isDepend();
}
