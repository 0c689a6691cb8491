/*
 * Worker thread that takes tasks from a PriorityTaskQueue and calls release on them one at a time.
 * submit, the cancel methods and updateStatus change the queue and current under this object's
 * lock. When idle, run blocks in takeNext until submit calls notifyAll, then releases the polled
 * task and clears current. A lower priority number outranks a higher one.
 */
package com.lanmelor;

import android.text.TextUtils;

import app.ad.model.event.type.EventType;

public class TaskScheduler2 extends Thread {
    public PriorityTaskQueue queue;
    public BaseTask current;
    public boolean stopped;

    public final synchronized void replaceIfHigherPriority(BaseTask newTask) {
        if (current == null || current.finished) {
            return;
        }
        EventType oldType = current.eventType;
        int oldPriority = current.priority;
        int newPriority = newTask.priority;
        // This parses as old > new, or equal priorities where the new task is OFFLINEIMMEDIATELY,
        // or is ONLINEIMMEDIATELY with a different type or tag. For example, running priority 2
        // against new priority 1 cancels, but equal priorities with the same ONLINEIMMEDIATELY
        // type and the same tag do not.
        if (oldPriority > newPriority || oldPriority == newPriority && ((oldType != newTask.eventType || !TextUtils.equals(current.sourceTag, newTask.sourceTag)) && newTask.eventType == EventType.ONLINEIMMEDIATELY || newTask.eventType == EventType.OFFLINEIMMEDIATELY)) {
            current.cancel();
        }
    }

    public synchronized void cancelTask(int taskKind) {
        queue.clearQueue(taskKind);
        if (current != null && current.priority == taskKind) {
            current.cancel();
        }
    }

    /**
     * Returns false only when the running task matched and was cancelled. An empty id, or removal
     * from the queue alone, returns true.
     */
    public synchronized boolean cancelTask(String taskId) {
        if (!TextUtils.isEmpty(taskId)) {
            if (current != null && TextUtils.equals(taskId, current.taskKey)) {
                current.cancel();
                return false;
            } else {
                queue.removeById(taskId);
                return true;
            }
        }
        return true;
    }

    @Override
    public void run() {
        while (!this.stopped) {
            if (isIdle()) {
                TargetHolder next = takeNext();
                if (next != null) {
                    synchronized (this) {
                        this.current = next.target;
                    }
                }
            }
            if (!isIdle()) {
                BaseTask task = this.current;
                if (task != null) {
                    // release runs on this thread. current stays set meanwhile, so cancel calls
                    // and submit can see and compare it.
                    task.release();
                }
                synchronized (this) {
                    this.current = null;
                }
            }

            try {
                // When ReaderUtility.pendingFlag is set, the loop skips the 100 ms pause.
                if (!ReaderUtility.pendingFlag) {
                    Thread.sleep(100L);
                }
            } catch (InterruptedException e) {
                this.stopped = true;
            }
        }

    }

    public synchronized void submit(int priority, String sourceTag, EventType eventType, BaseTask task, boolean shouldRemoveDupl) {
        if(task != null && !TextUtils.isEmpty(task.taskKey)) {
            // Any entry in the first queue blocks every submission, whatever its priority.
            boolean hasHighPrio = this.queue.queues.get(0).size() > 0;
            if(hasHighPrio) {
                return;
            } else {
                task.eventType = eventType;
                task.sourceTag = sourceTag;
                task.priority = priority;
                this.replaceIfHigherPriority(task);
                // A task whose key matches the unfinished running task is not queued. Otherwise,
                // earlier queued copies of that key are dropped before the new task is offered.
                if(this.current == null || (this.current.finished || !TextUtils.equals(this.current.taskKey, task.taskKey))) {
                    this.queue.removeById(task.taskKey);
                    this.queue.offer(priority, task, shouldRemoveDupl);
                    this.notifyAll();
                }
            }
        }
    }

    public TaskScheduler2() {
        super();
        this.setPriority(10);
        this.queue = new PriorityTaskQueue();
        this.stopped = false;
    }

    public synchronized void cancelCurrent() {
        if (this.current != null) {
            this.current.cancel();
        }

    }

    /**
     * Returns null when the scheduler is stopped or the wait is interrupted.
     */
    public TargetHolder takeNext() {
        while (true) {
            synchronized (this) {
                if(!this.stopped) {
                    if(this.queue.size() > 0) {
                        return this.queue.poll();
                    }

                    try {
                        this.wait();
                        continue;
                    } catch (InterruptedException e) {
                        this.stopped = true;
                    }
                }

                return null;
            }
        }
    }

    public synchronized boolean isIdle() {
        return this.current == null || this.current.finished;
    }

    public synchronized void updateStatus(int priority, EventType eventType) {
        this.queue.removeByKind(priority, eventType);
    }
}
