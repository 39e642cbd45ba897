/*
 * Binds the statuses config entry to SubStatusYaml, so each top-level section of its YAML files
 * becomes a ValueStatusHud.
 */
package dl.ms.config.imp.status;

import dl.ms.config.cfg.MSConfig;
import dl.ms.config.cfg.MSConfiguration;
import dl.ms.status.StatusShow;
import dl.ms.status.sub.ValueStatusHud;

@MSConfig(name = "statuses", isScheduler = true)
public class StatusYaml extends SubStatusYaml {

    public StatusYaml(String name) {
        super(name);
    }

    @Override
    public StatusShow load(MSConfiguration section) {
        // The caller registers the returned display with the trigger manager.
        return new ValueStatusHud(section);
    }
}
