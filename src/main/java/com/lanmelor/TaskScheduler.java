/*
 * Holds a fixed list of scheduled tasks, filled in the constructor with a single HandlerTask, and
 * runs the whole list whenever execute is called.
 */
package com.lanmelor;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public final class TaskScheduler {

    public List<ScheduledTask> tasks;

    public TaskScheduler(Handler handler, Context pluginContext) {
        // Room for three tasks is reserved, but the constructor adds only one.
        tasks = new ArrayList<>(3);
        tasks.add(new HandlerTask(handler, 0L, 15000L));
    }

    /**
     * Runs the tasks one after another on the calling thread, in the order they were added.
     */
    public void execute() {
        NpthLogger.log("[ScheduleTaskManager] execute, task size=" + tasks.size());
        for (ScheduledTask task : tasks) {
            try {
                task.run();
            }catch (Throwable e){
                // a failing task must not stop the others
            }
        }
    }

    public static TaskScheduler create(Handler handler, Context pluginContext) {
        return new TaskScheduler(handler, pluginContext);
    }
}
