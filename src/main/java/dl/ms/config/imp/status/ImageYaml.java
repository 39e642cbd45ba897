/*
 * Binds the images config entry to SubStatusYaml, so each top-level section of its YAML files
 * becomes an ImageHud.
 */
package dl.ms.config.imp.status;

import dl.ms.config.cfg.MSConfig;
import dl.ms.config.cfg.MSConfiguration;
import dl.ms.status.StatusShow;
import dl.ms.status.sub.ImageHud;

@MSConfig(name = "images", isScheduler = true)
public class ImageYaml extends SubStatusYaml {

    public ImageYaml(String name) {
        super(name);
    }

    @Override
    public StatusShow load(MSConfiguration section) {
        // The caller registers the returned display with the trigger manager.
        return new ImageHud(section);
    }
}
