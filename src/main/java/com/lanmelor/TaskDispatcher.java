/*
 * Runs tasks on three pools that one lazily created shared instance installs into static fields: a
 * foreground executor, a background executor and a scheduled executor. dispatch sends priority
 * tasks to the foreground pool, and postTask uses the scheduled pool only when given a positive
 * delay.
 */
package com.lanmelor;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

public class TaskDispatcher {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance
     * without taking the lock on every call.
     */
    public static volatile TaskDispatcher instance = null;
    public static volatile ThreadPoolExecutor executor;
    public static volatile ThreadPoolExecutor backgroundExecutor;
    public static volatile ScheduledExecutorService scheduledExecutor;
    public static final ConcurrentHashMap<String, com.bytedance.dq.task.PriorityTask> cacheMap = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, com.bytedance.dq.task.PriorityTask> pendingTasks = new ConcurrentHashMap<>();


    /**
     * Each construction replaces the static pools; when created only through getInstance, this
     * happens once.
     */
    public TaskDispatcher() {
        executor = com.bytedance.dq.ox.dq.d.c.fjJQ4lĄfjJQ4lৌĄ();
        backgroundExecutor = com.bytedance.dq.ox.dq.d.c.BfwkOQĀBfwkOQबĀ();
        scheduledExecutor = com.bytedance.dq.ox.dq.d.c.wouaoząwouaozౖą();
    }

    public static TaskDispatcher getInstance() {
        if (instance == null) {
            synchronized (TaskDispatcher.class) {
                if (instance == null) {
                    instance = new TaskDispatcher();
                }
            }
        }
        return instance;
    }

    public void dispatch(com.bytedance.dq.task.PriorityTask priorityTask) {
        if (priorityTask == null) {
            throw new IllegalArgumentException("param is not be null");
        }

        // If the pool is still null, the task is dropped without an error.
        if (executor != null) {
            executor.execute(priorityTask);
        }

    }

    /**
     * Runs task on the foreground pool, or after delay ms on the scheduled pool. The name and
     * priority only label the task.
     */
    public void postTask(Runnable task, String name, int priority, long delay) {
        // A delay of zero or less runs the task right away on the foreground pool.
        if (delay > 0) {
            scheduledExecutor.schedule(task, delay, java.util.concurrent.TimeUnit.MILLISECONDS);
        } else {
            executor.execute(task);
        }
    }
}
