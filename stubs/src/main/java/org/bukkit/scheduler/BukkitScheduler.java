package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for Bukkit's scheduler: repeating tasks that run on the server's ticks.
 */
public class BukkitScheduler {
    private final List<Task> tasks = new ArrayList<>();
    private long tick;
    private int ids;

    public synchronized int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable runnable, long delay, long period) {
        // A zero or negative period repeats every tick here, unlike Bukkit, where a negative
        // period runs the task only once.
        tasks.add(new Task(plugin, runnable, tick + delay, Math.max(1, period)));
        return ++ids;
    }

    public synchronized void cancelTasks(JavaPlugin plugin) {
        tasks.removeIf(task -> task.plugin == plugin);
    }

    /**
     * One server tick: runs every task that is due.
     */
    public void tick() {
        List<Task> due = new ArrayList<>();
        synchronized (this) {
            tick++;
            for (Task task : tasks) {
                if (task.next > tick) continue;
                task.next += task.period;
                due.add(task);
            }
            notifyAll();
        }
        for (Task task : due) {
            try {
                task.runnable.run();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns once that many more ticks have passed.
     */
    public synchronized void await(long ticks) throws InterruptedException {
        long end = tick + ticks;
        while (tick < end) wait();
    }

    private static final class Task {
        private final JavaPlugin plugin;
        private final Runnable runnable;
        private final long period;
        private long next;

        private Task(JavaPlugin plugin, Runnable runnable, long next, long period) {
            this.plugin = plugin;
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }
    }
}
