/*
 * High-priority worker thread that runs reader page tasks one at a time in FIFO order. addTask
 * drops load tasks when the display is ready and draw tasks when it is not, then wakes the worker.
 * run polls every 15 ms, takes the next task once the current one is done, and calls getState on
 * an unfinished task on each pass. A CachedCharStorageException reports an error, empties the
 * queue and resets the listener's states.
 */
package com.lanmelor;

import java.util.LinkedList;

import org.geometerplus.zlibrary.text.model.CachedCharStorageException;

import app.reader.presenter.ReaderPresenter;

public class TaskQueueThread extends Thread {
    public LinkedList<AbstractReaderController> queue;
    public boolean stopped;
    public AbstractReaderController currentTask;
    public final PageBitmapCache listener;

    public TaskQueueThread(PageBitmapCache listener) {
        this.listener = listener;
        this.setPriority(Thread.MAX_PRIORITY);
        queue = new LinkedList<AbstractReaderController>();
    }

    public static LinkedList getQueue(TaskQueueThread thread) {
        return thread.queue;
    }

    public synchronized void clearQueue() {
        queue.clear();
    }

    public synchronized void quit() {
        queue.clear();
        stopped = true;
    }

    /**
     * Blocks on this thread's monitor until a task is queued. It returns null when stopped or
     * interrupted, and isCurrentTaskDone treats a null task as done.
     */
    public final AbstractReaderController takeNextTask() {
        while (true) {
            synchronized (this) {
                if (stopped) {
                    break;
                }
                if (queue.size() > 0) {
                    return queue.removeFirst();
                }

                try {
                    this.wait();
                } catch (InterruptedException ignored) {
                    stopped = true;
                    break;
                }
            }
        }

        return null;
    }

    public void addTask(AbstractReaderController task) {
        if (LayoutUtils.isDisplayReady() && task instanceof LoadPageTask) {
            return;
        } else if (!LayoutUtils.isDisplayReady() && task instanceof DrawPageTask) {
            return;
        }

        synchronized (this) {
            if (task != null) {
                queue.add(task);
            }

            // Called even for a null task, so a waiting worker still wakes and rechecks stopped
            // and the queue.
            notifyAll();
        }

    }

    /**
     * A null current task counts as done, so run() takes the next one; a task sets active once it
     * has done its work.
     */
    public final boolean isCurrentTaskDone() {
        synchronized (this) {
            return currentTask == null || currentTask.active;
        }
    }

    @Override
    public void run() {
        while (!stopped) {
            if (isCurrentTaskDone()) {
                currentTask = takeNextTask();
            }

            // Checked again because a freshly taken task, or the null returned on stop, changes
            // the answer.
            if (!isCurrentTaskDone()) {
                try {
                    currentTask.getState();
                } catch (CachedCharStorageException cce) {
                    // AppHolder.instance is cast to ReaderPresenter; a null instance skips the
                    // error report.
                    ReaderPresenter presenter = (ReaderPresenter) AppHolder.instance;
                    if (presenter != null) {
                        presenter.notifyError(null);
                    }
                    currentTask = null;
                    synchronized (this) {
                        queue.clear();
                    }
                    listener.resetStates();
                }
            }

            try {
                Thread.sleep(15);
            } catch (InterruptedException ignored) {
                stopped = true;
            }
        }
    }
    /** Queues a page task, like addTask. */
    public void enqueue(AbstractReaderController task) {
        addTask(task);
    }
}
