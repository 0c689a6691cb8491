/*
 * Runs a queue of tasks one at a time on a lazily created looper thread, handing some tasks to the
 * main thread instead. addTask only queues a task; scheduleRun starts or reuses the thread and
 * posts a step that takes the next task, runs it, and calls finishIfDone, which schedules the next
 * step or stops. The DispatchState each task returns is fed to the next task and can halt the
 * chain. Named runners stay in a shared static map until finished.
 */
package com.lanmelor;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Objects;

import runner.runner.state.model.common.state.FlowControl;
import runner.runner.state.model.common.state.RunnerState;
import tasks.tasks.core.runner.model.core.TaskState;

public class TaskRunner3 {
    public static HashMap<String, TaskRunner3> runners = new HashMap<>();

    public LinkedList<ThreadedTask> tasks = new LinkedList<>();
    public DispatchState dispatchState = new DispatchState();
    public LooperThread thread = null;
    public ThreadedTask currentTask = null;
    public Handler handler = null;
    /**
     * Bound to the main looper; runNextTask sends it message 1 carrying the task for mode 1
     * executors.
     */
    public Handler uiHandler = new ResultHandler2(this, Looper.getMainLooper());
    public boolean stopWhenIdle = true;

    public RunnerState state = RunnerState.NEW;
    public String name = null;

    public final void runNextTask() {
        currentTask = null;
        if (tasks.isEmpty())
            return;

        ThreadedTask task = tasks.get(0);
        currentTask = task;
        synchronized(tasks) {
            tasks.remove(0);
        }
        // mode 0 runs right here on the worker thread, mode 1 is handed to the main thread
        switch(task.executor.ordinal()) {
            case 0:
                executeTask(task);
                finishIfDone();
                break;
            case 1:
                uiHandler.obtainMessage(1, task).sendToTarget();
                break;
        }
    }


    public void shutdown() {
        if(thread != null) {
            thread.looper.quit();
            thread = null;
        }
        handler = null;
        setState(RunnerState.FINISHED);
    }



    public TaskRunner3(String name, boolean stopWhenIdle) {
        this.name = name;
        this.stopWhenIdle = stopWhenIdle;
    }

    public TaskRunner3 addTask(ThreadedTask task) {
        Objects.requireNonNull(task, "task is null");

        synchronized(tasks) {
            // Ids are the queue length after adding, so with two tasks pending the new one gets 3;
            // ids can repeat once tasks are removed.
            task.id = tasks.size() + 1;
            tasks.add(task);
        }
        return this;
    }

    public final void executeTask(ThreadedTask task) {
        if(task == null)
            return;

        task.setState(TaskState.RUNNING);
        try {
            DispatchState dispatch = dispatchState;
            // The previous task's DispatchState goes in wrapped in an ArgsHolder, and the holder
            // returned becomes the state for the next task; a null owner or null result resets it
            // to null.
            ArgsHolder argsHolder = task.owner != null ? task.owner.execute(new ArgsHolder(dispatch)) : null;
            if (argsHolder != null)
                dispatchState = argsHolder.holder;
            else
                dispatchState = null;

        } catch (Exception e) {
            // The exception is only printed: the task still ends FINISHED, and dispatchState keeps
            // its prior value.
            e.printStackTrace();
        }
        task.setState(TaskState.FINISHED);
    }

    public final void setState(RunnerState state) {
        this.state = state;
        synchronized(runners) {
        // Finished runners leave the map; other runners are stored under their name only if it is
        // non-empty.
        if(state == RunnerState.FINISHED) {
            String name = getName();
            runners.remove(name);
        }
        else {
            String name = getName();
            if(!TextUtils.isEmpty(name)) {
                runners.put(name, this);
            }
        }
        }
    }

    public final void finishIfDone() {
        // A null state counts as continue, so a task without an owner never halts the chain.
        boolean keepGoing = dispatchState == null || dispatchState.flow == FlowControl.CONTINUE;
        boolean hasJobs = tasks != null && tasks.size() > 0;

        if(!hasJobs) {
            if(stopWhenIdle)
                shutdown();
            else
                setState(RunnerState.READY);
        }

        // When tasks remain but the flow is not CONTINUE, nothing is scheduled and the runner
        // stays in its current state until scheduleRun is called again.
        if(keepGoing && hasJobs) {
            scheduleRun();
        }
    }

    public void scheduleRun() {
        if(tasks.size() > 0) {
            // The thread and handler are created on first use and again after shutdown, with the
            // state going to READY and then to RUNNING.
            if (thread == null) {
                String tname = StringUtils3.concat("TaskManager_Thread_", TextUtils.isEmpty(name) ? "Name = " + name + "  State = " + state + "  " + super.toString() : name);
                thread = new LooperThread(tname);
                handler = new Handler(thread.looper);
                setState(RunnerState.READY);
            }
            setState(RunnerState.RUNNING);

            handler.post(new NextTaskRunnable(this));
        }
        else
        if(stopWhenIdle)
            shutdown();
        else
            setState(RunnerState.READY);
    }

    public static void dispatchNext(TaskRunner3 runner) {
        runner.runNextTask();
    }

    // hands a result to the task that is currently running, if any
    public static void deliverResult(TaskRunner3 runner, Object result) {
        ThreadedTask task = runner.currentTask;
        if (task != null) {
            task.onResult(result);
        }
    }

    public static void checkFinished(TaskRunner3 runner) {
        runner.finishIfDone();
    }

    public static void runTask(TaskRunner3 runner, ThreadedTask task) {
        runner.executeTask(task);
    }

    @Override
    public String toString() {
        return "Name = " + name + "  State = " + state + "  " + super.toString();
    }

    public String getName() {
        return name;
    }
}
