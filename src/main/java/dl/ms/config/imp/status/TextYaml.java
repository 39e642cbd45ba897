/*
 * Binds the texts config entry to SubStatusYaml, so each top-level section of its YAML files
 * becomes a TextHud.
 */
package dl.ms.config.imp.status;

import dl.ms.config.cfg.MSConfig;
import dl.ms.config.cfg.MSConfiguration;
import dl.ms.status.StatusShow;
import dl.ms.status.sub.TextHud;

@MSConfig(name = "texts", isScheduler = true)
public class TextYaml extends SubStatusYaml {

    public TextYaml(String name) {
        super(name);
    }

    @Override
    public StatusShow load(MSConfiguration section) {
        // The caller registers the returned display with the trigger manager.
        return new TextHud(section);
    }
}
