/*
 * Starts a repeating main-thread job when config enables it. After a 20-tick (one second) delay,
 * and then every configured number of ticks, it fires the task trigger for each online player
 * whose run flag is set.
 */
package dl.ms.task;

import dl.ms.MyStatus;
import dl.ms.component.trigger.imp.TaskTrigger;
import dl.ms.config.imp.Config;
import dl.ms.utils.PlayerUtils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class MainTask {

    public static void runTask(){
        if (!Config.inst().getBoolean("Trigger.Task.Enable")) return;
        Bukkit.getScheduler().scheduleSyncRepeatingTask(MyStatus.getPlugin(),
                () -> Bukkit.getOnlinePlayers().forEach(MainTask::send),20,Config.inst().getInt("Trigger.Task.Tick"));
    }

    public static void send(Player player){
        if (PlayerUtils.isRun(player))
            MyStatus.getPlugin().getTriggerManager().callSend(player, TaskTrigger.class);
    }
    
}
