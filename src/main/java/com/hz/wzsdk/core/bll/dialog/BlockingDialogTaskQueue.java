/*
 * Shows queued dialogs one at a time, in arrival order, on a LinkedBlockingQueue of
 * DialogTaskQueue.DialogTask. enqueue appends a task and calls startIfIdle. showNext then shows
 * the head and registers a listener whose onDismiss polls the head and calls showNext again, so
 * each dismissal drives the next dialog. isProcessing stops a second chain from starting while one
 * runs. adShowing covers the gap between an AdDialog's show() and its onShow callback. When the
 * queue runs out, or the head has a null dialog or a dead activity, finishQueue clears the queue
 * and notifies the listeners and the event bus.
 */
package com.hz.wzsdk.core.bll.dialog;

import com.hz.wzsdk.common.base.dialog.BaseDialog;
import com.hz.wzsdk.core.ui.dialog.AdDialog;
import com.lanmelor.EventBusHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 按入队顺序（FIFO）展示的对话框队列，入队规则与 DialogTaskQueue 相同：
 * - enqueue: 队列中已有用户点击任务时，新的用户点击任务直接忽略；用户点击任务到来时若当前广告待展示则将其标记为中断
 */
public class BlockingDialogTaskQueue {
    /**
     * Set by startIfIdle and cleared only by finishQueue; while it is set, enqueue just appends
     * and the dismiss chain reaches the new task later.
     */
    public boolean isProcessing;
    public LinkedBlockingQueue<DialogTaskQueue.DialogTask> taskQueue;
    public final String emptyEventName = "queue_empty_event";
    public List<OnQueueEmptyListener> emptyListeners;
    public boolean adShowing; // AdDialog 已调用 show()，尚未回调 onShow

    public BlockingDialogTaskQueue() {
        taskQueue = new LinkedBlockingQueue<DialogTaskQueue.DialogTask>();
        emptyListeners = new ArrayList<>();
    }

    /**
     * The head stays queued while it is shown, so this also counts a user-click dialog that is on
     * screen; a second user click is then ignored until that one is dismissed.
     */
    public final boolean hasForcedTask() {
        for (Iterator<DialogTaskQueue.DialogTask> it = taskQueue.iterator(); it.hasNext();) {
            DialogTaskQueue.DialogTask t = it.next();
            if (t.isUserClick) return true;
        }
        return false;
    }

    public final void showNext() {
        if (taskQueue.isEmpty()) {
            finishQueue();
            return;
        }
        // peek, not poll: the task stays queued while shown, and onDismiss removes it.
        final DialogTaskQueue.DialogTask task = taskQueue.peek();
        // A bad head ends the whole queue, discarding every later task as well, not just this one.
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
                taskQueue.poll();
                // In FIFO order the dismissed dialog is the head, so poll drops it and the
                // recursive showNext shows the next task or finishes the queue.
                BlockingDialogTaskQueue.this.showNext();
            }

            @Override
            public void onResume() {
                // do nothing
            }
        });
        // 设置广告展示标记（仅当为 AdDialog）
        if (task.dialog instanceof AdDialog) {
            // Set before show() so that a user click arriving before onShow can still find the
            // pending ad in enqueue.
            adShowing = true;
            ((AdDialog) task.dialog).show();
        } else {
            task.dialog.show();
        }
    }

    /**
     * Also reached through clearQueue and through a bad head; resetting isProcessing lets the next
     * enqueue start a new chain, and the listeners fire even if the queue was already empty.
     */
    public final void finishQueue() {
        isProcessing = false;
        taskQueue.clear();
        // 通知所有监听者
        for (OnQueueEmptyListener listener : emptyListeners) {
            listener.onQueueEmpty();
        }

        // 通知事件总线
        EventBusHelper.getInstance().post(
                BlockingDialogTaskQueue.this.emptyEventName);
    }

    public void removeOnDialogQueueEmptyListener(OnQueueEmptyListener listener) {
        if (listener == null) {
            return;
        }
        int index = emptyListeners.indexOf(listener);
        if (index >= 0) {
            emptyListeners.remove(index);
        }
    }

    /**
     * Example: enqueue A then B; A starts the chain and is shown, B only gets appended and is
     * shown from A's onDismiss.
     */
    public final void startIfIdle() {
        if (isProcessing) {
            return;
        }
        isProcessing = true;
        showNext();
    }

    public void enqueue(DialogTaskQueue.DialogTask task) {
        if (task == null) return;
        boolean hasForced = hasForcedTask();
        // 队列中已有用户点击任务时，忽略新的用户点击任务
        if (task.isUserClick && hasForced) {
            return;
        }
        // 如果当前广告待展示且这次是用户点击任务，则通知广告进入中断态
        DialogTaskQueue.DialogTask peekBefore = taskQueue.peek();
        // Only when the head is an AdDialog between show() and onShow; the new task still goes to
        // the tail behind the ad.
        if (task.isUserClick && peekBefore != null && adShowing) {
            if (peekBefore.dialog instanceof AdDialog) {
                ((AdDialog) peekBefore.dialog).mark();
                adShowing = false;
                // isProcessing stays set: the queue is FIFO, so the running chain shows this task
                // after the ad is dismissed.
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

    public void addOnDialogQueueEmptyListener(OnQueueEmptyListener listener) {
        if (listener == null) {
            return;
        }
        emptyListeners.add(listener);
    }

    public void addDialog(BaseDialog baseDialog) {
        this.enqueue(new DialogTaskQueue.DialogTask(baseDialog));
    }

    public void addDialog(BaseDialog baseDialog, boolean isUserClick) {
        this.enqueue(new DialogTaskQueue.DialogTask(baseDialog, isUserClick));
    }

    public interface OnQueueEmptyListener {
        void onQueueEmpty();
    }
}
