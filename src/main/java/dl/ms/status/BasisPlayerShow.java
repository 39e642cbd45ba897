/*
 * Player display that sends and removes itself instead of going through VexViewAPI.
 */
package dl.ms.status;

import org.bukkit.entity.Player;

public interface BasisPlayerShow extends BasisPlayer {
    void send(Player player);
    void remove(Player player);
}
