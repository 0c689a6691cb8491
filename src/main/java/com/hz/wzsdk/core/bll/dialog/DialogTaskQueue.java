/*
 * Shows queued dialogs one at a time, but from a PriorityQueue whose TaskComparator puts
 * user-click tasks ahead of all others. enqueue adds a task and starts the chain through
 * startIfIdle. showNext shows the head and registers a listener whose onDismiss removes that exact
 * task and calls showNext again. A user click that arrives while an AdDialog is pending marks the
 * ad and clears isProcessing, so a new chain starts at once with the click task at the head. Empty
 * or bad heads end in finishQueue, which clears the queue and notifies listeners and the event
 * bus.
 */
package com.hz.wzsdk.core.bll.dialog;

import android.annotation.SuppressLint;

import com.hz.wzsdk.common.base.dialog.BaseDialog;
import com.hz.wzsdk.core.ui.dialog.AdDialog;
import com.lanmelor.EventBusHelper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.PriorityQueue;

/**
 * 对话框队列：用户点击触发的任务优先展示，并可中断等待展示的广告。
 * - DialogTask: 封装对话框与是否由用户点击触发
 * - TaskComparator: 用户点击任务优先，同优先级顺序不保证
 * - enqueue: 队列中已有用户点击任务时，新的用户点击任务直接忽略；用户点击任务到来时若当前广告待展示则将其标记为中断
 */
public class DialogTaskQueue {

    /**
     * The one-argument constructor makes a task with isUserClick set to false.
     */
    public static class DialogTask {
        public BaseDialog dialog;
        public boolean isUserClick; // true=用户点击触发

        public DialogTask(BaseDialog dialog) {
            this.dialog = dialog;
            this.isUserClick = false;
        }

        public DialogTask(BaseDialog dialog, boolean isUserClick) {
            this.dialog = dialog;
            this.isUserClick = isUserClick;
        }
    }

    /**
     * Returns 0 for equal flags, so tasks of the same kind are not kept in insertion order.
     * Example: ads A and B, then click C, come out as C first, then A and B in an unspecified
     * order.
     */
    public class TaskComparator implements Comparator<DialogTask> {
        @Override
        public int compare(DialogTask a, DialogTask b) {
            if (a.isUserClick && !b.isUserClick) {
                return -1;
            } else if (!a.isUserClick && b.isUserClick) {
                return 1;
            }
            // 同优先级不保证稳定顺序
            return 0;
        }
    }

    public interface OnDialogQueueEmptyListener {
        void onQueueEmpty();
    }

    public boolean isProcessing;
    @SuppressLint("NewApi")
    public PriorityQueue<DialogTask> taskQueue;
    public final String emptyEventName = "queue_empty_event";
    public List<OnDialogQueueEmptyListener> emptyListeners;
    public boolean adShowing; // AdDialog 已调用 show()，尚未回调 onShow

    public DialogTaskQueue() {
        taskQueue = new PriorityQueue<>(new TaskComparator());
        emptyListeners = new ArrayList<>();
    }

    /**
     * Includes a user-click task that is being shown, since it stays queued until dismissed.
     */
    public final boolean hasForcedTask() {
        for (Iterator<DialogTask> it = taskQueue.iterator(); it.hasNext();) {
            DialogTask t = it.next();
            if (t.isUserClick) return true;
        }
        return false;
    }

    /**
     * The head stays in the queue while shown and is removed only in onDismiss. A null dialog or a
     * dead activity at the head discards the whole queue, not just that task.
     */
    public final void showNext() {
        if (taskQueue.isEmpty()) {
            finishQueue();
            return;
        }
        // The task is captured because a user-click task may displace it as the head while it is
        // on screen.
        final DialogTask task = taskQueue.peek();
        if (task.dialog == null || !task.dialog.isActivityAlive()) {
            finishQueue();
            return;
        }
        task.dialog.addOnDialogListener(new BaseDialog.OnDialogListener() {
            @Override
            public void onShow() {
                // 已展示，清除广告待展示标记
                adShowing = false;
            }

            @Override
            public void onCancel() {
                // do nothing
            }

            @Override
            public void onDismiss() {
                // 推进队列
                taskQueue.remove(task);
                // remove(task) deletes this task rather than the current head, which may have
                // changed since it was shown; showNext then takes whatever now leads the queue.
                DialogTaskQueue.this.showNext();
            }

            @Override
            public void onResume() {
                // do nothing
            }
        });
        // 设置广告展示标记（仅当为 AdDialog）
        if (task.dialog instanceof AdDialog) {
            // Set before show() so that a user click arriving before onShow can find the pending
            // ad.
            adShowing = true;
            ((AdDialog) task.dialog).show();
        } else {
            task.dialog.show();
        }
    }

    /**
     * Resetting isProcessing lets the next enqueue start a new chain.
     */
    public final void finishQueue() {
        isProcessing = false;
        taskQueue.clear();
        // 通知所有监听者
        for (OnDialogQueueEmptyListener listener : emptyListeners) {
            listener.onQueueEmpty();
        }

        // 通知事件总线
        EventBusHelper.getInstance().post(
                DialogTaskQueue.this.emptyEventName);
    }

    public void removeOnDialogQueueEmptyListener(OnDialogQueueEmptyListener listener) {
        if (listener == null) {
            return;
        }
        int index = emptyListeners.indexOf(listener);
        if (index >= 0) {
            emptyListeners.remove(index);
        }
    }

    /**
     * Only one chain runs unless enqueue clears isProcessing for an interrupting user click.
     */
    public final void startIfIdle() {
        if (isProcessing) {
            return;
        }
        isProcessing = true;
        showNext();
    }

    /**
     * Example: with ad A pending, a click C marks A, and startIfIdle shows C at once because the
     * comparator puts C at the head; A stays queued.
     */
    public void enqueue(DialogTask task) {
        if (task == null) return;
        boolean hasForced = hasForcedTask();
        // 队列中已有用户点击任务时，忽略新的用户点击任务
        if (task.isUserClick && hasForced) {
            return;
        }
        // 如果当前广告待展示且这次是用户点击任务，则通知广告进入中断态，并允许当前任务进入队列头部
        DialogTask peekBefore = taskQueue.peek();
        if (task.isUserClick && peekBefore != null && adShowing) {
            if (peekBefore.dialog instanceof AdDialog) {
                ((AdDialog) peekBefore.dialog).mark();
                adShowing = false;
                // Without this reset, startIfIdle would return and C would wait for the ad's
                // dismissal.
                isProcessing = false;
            }
        }
        taskQueue.add(task);
        startIfIdle();
    }


    public void clearQueue() {
        finishQueue();
    }

    public boolean isEmpty() {
        return taskQueue.isEmpty();
    }

    public void addOnDialogQueueEmptyListener(OnDialogQueueEmptyListener listener) {
        if (listener == null) {
            return;
        }
        emptyListeners.add(listener);
    }

    public void addDialog(BaseDialog baseDialog) {
        this.enqueue(new DialogTask(baseDialog));
    }

    public void addDialog(BaseDialog baseDialog, boolean isUserClick) {
        this.enqueue(new DialogTask(baseDialog, isUserClick));
    }
}
