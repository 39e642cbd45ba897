/*
 * Runs the plugin's startup, reload and shutdown, and owns the condition, trigger and target
 * managers that other classes reach through the static instance. Startup builds the managers,
 * hooks and the command, then stops and disables the plugin if the hook check or the config check
 * fails. Otherwise it registers the triggers and the player listener, starts the scheduler and
 * runs MainTask. A reload rebuilds the triggers and the config and starts the scheduler and
 * MainTask again. The static main method only evaluates a sample condition string with the
 * JavaScript engine and prints the result.
 */
package dl.ms;

import dl.ms.command.CommandHandler;
import dl.ms.command.imp.ReloadCommand;
import dl.ms.component.condition.ConditionManager;
import dl.ms.component.target.TargetManager;
import dl.ms.component.trigger.TriggerManager;
import dl.ms.component.trigger.imp.ClientTrigger;
import dl.ms.component.trigger.imp.GameModeTrigger;
import dl.ms.component.trigger.imp.JoinTrigger;
import dl.ms.component.trigger.imp.ReloadTrigger;
import dl.ms.component.trigger.imp.TaskTrigger;
import dl.ms.config.ConfigManager;
import dl.ms.config.cfg.LoaderSetting;
import dl.ms.config.imp.Config;
import dl.ms.hook.HookHandler;
import dl.ms.listener.PlayerListener;
import dl.ms.task.MainTask;
import dl.ms.utils.logger.Log;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class MyStatus extends JavaPlugin {
    /**
     * Set in the constructor, so getPlugin works as soon as Bukkit creates the plugin, before
     * onEnable has run.
     */
    private static MyStatus plugin;
    private LoaderSetting pluginSetting;
    private TargetManager targetManager;
    private ConditionManager conditionManager;
    private TriggerManager triggerManager;

    public MyStatus() {
        plugin = this;
    }

    @Override
    public void onEnable() {
        // The managers are built first because the later steps and other classes reach them
        // through the getters.
        pluginSetting = new ConfigManager(this);
        conditionManager = new ConditionManager(this);
        triggerManager = new TriggerManager(this);
        targetManager = new TargetManager(this);
        initPluginHook();
        // The command handler is set up before the hook check, so the command executor is bound
        // even on a start that disables the plugin.
        initCommand();
        if (disablePlugin(!HookHandler.isEnable())) {
            return;
        }
        // The config has to be loaded here, before Config.inst() is asked whether it is enabled.
        pluginSetting.init();
        if (disablePlugin(!Config.inst().isEnable())) {
            Log.console("§cConfiguration file version must be 1.8！");
            return;
        }
        // Triggers are registered only after the config loads and only when the plugin stays
        // enabled.
        registerTrigger();
        Bukkit.getPluginManager().registerEvents(new PlayerListener(), this);
        pluginSetting.scheduler();
        MainTask.runTask();
    }

    /**
     * Returns the test value so the caller can disable the plugin and leave onEnable in one if
     * statement.
     */
    private boolean disablePlugin(boolean test) {
        if (test) {
            Bukkit.getPluginManager().disablePlugin(this);
            return true;
        }
        return false;
    }

    @Override
    public void onDisable() {
        Log.console("§c", "Closes 'MyStatus' plugin！");
    }

    private void registerTrigger() {
        triggerManager.register(TaskTrigger.class);
        triggerManager.register(GameModeTrigger.class);
        triggerManager.register(ReloadTrigger.class);
        triggerManager.register(JoinTrigger.class, this);
        triggerManager.register(ClientTrigger.class, this);
    }

    private void initPluginHook() {
        new HookHandler(this).init();
    }

    private void initCommand() {
        new CommandHandler(this);
        CommandHandler.register(new ReloadCommand());
    }

    public static MyStatus getPlugin() {
        return plugin;
    }

    /**
     * ReloadCommand cancels all of this plugin's scheduled tasks before it calls this method, and
     * this method then calls scheduler and MainTask.runTask again.
     */
    public void reload() {
        triggerManager.init(this);
        pluginSetting.init();
        pluginSetting.scheduler();
        MainTask.runTask();

    }

    public TargetManager getTargetManager() {
        return targetManager;
    }

    public TriggerManager getTriggerManager() {
        return triggerManager;
    }

    public ConditionManager getConditionManager() {
        return conditionManager;
    }

    /**
     * Worked case: the string holds "value" three times, so the loop prints "u" three times. After
     * the replacement it reads "10>8 || (10 <= 5 && 10 > 1)", which the engine evaluates to true.
     */
    public static void main(String[] args) throws ScriptException {
        String br = "value>8 || (value <= 5 && value > 1)";
        //遍历字符串
        for (char b : br.toCharArray()) {
            if (String.valueOf(b).equalsIgnoreCase("u")) {
                System.out.println(b);
            }
        }
        br = br.replaceAll("value", "10");

        //创建脚本执行引擎管理器对象
        ScriptEngineManager manager = new ScriptEngineManager();
//获取JavaScript脚本执行引擎
        ScriptEngine engine = manager.getEngineByName("js");
//使用eval函数执行字符串,并计算出结果
        Object obj = engine.eval(br);

        System.out.println("计算结果:" + obj);
    }


}
