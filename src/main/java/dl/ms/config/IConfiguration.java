/*
 * Contract for a loadable config; isSave decides whether the manager calls save before loading.
 */
package dl.ms.config;

public interface IConfiguration {

    void load();

    void save();

    boolean isSave();
}
