/*
 * Keeps one DialogTaskQueue per Activity in an enum singleton, keyed by the activity's hashCode
 * and created on the first addTask for that activity. Each addTask overload forwards to that
 * queue's enqueue or addDialog, so ordering, dropping of duplicate user clicks and showing are all
 * decided there. hasDialogTask and removeTask look up the same key to report on or clear the
 * queue. hashMap2 is only read here, for its size in the log.
 */
package com.hz.wzsdk.core.bll.dialog;

import android.app.Activity;
import android.util.Log;

import com.hz.wzsdk.common.base.dialog.BaseDialog;

import java.util.concurrent.ConcurrentHashMap;

public enum DialogQueueManager {
    INSTANCE;

    /**
     * Two activities with equal hash codes would share one queue.
     */
    public ConcurrentHashMap<Integer, DialogTaskQueue> hashMap = new ConcurrentHashMap<>();
    public ConcurrentHashMap<Integer, BlockingDialogTaskQueue> hashMap2 = new ConcurrentHashMap<>();

    public void addTask(Activity activity, DialogTaskQueue.DialogTask dialogTask) {
        int hashCode = activity.hashCode();
        // Lookup and creation are two separate steps on the concurrent map.
        DialogTaskQueue dialogTaskQueue = hashMap.get(hashCode);
        if (dialogTaskQueue == null) {
            dialogTaskQueue = new DialogTaskQueue();
            hashMap.put(hashCode, dialogTaskQueue);
        }
        dialogTaskQueue.enqueue(dialogTask);
    }

    /**
     * Returns false both when the activity has no queue yet and when its queue is empty.
     */
    public boolean hasDialogTask(Activity activity) {
        DialogTaskQueue dialogTaskQueue = hashMap.get(activity.hashCode());
        if (dialogTaskQueue == null) {
            return false;
        }
        boolean empty = dialogTaskQueue.isEmpty();
        return !empty;
    }

    /**
     * The queue object stays in the map; clearQueue runs finishQueue, so empty listeners and the
     * bus event fire even for an already empty queue.
     */
    public void removeTask(Activity activity) {
        int hashCode = activity.hashCode();
        DialogTaskQueue dialogTaskQueue = hashMap.get(hashCode);
        if (dialogTaskQueue != null) {
            dialogTaskQueue.clearQueue();
        }
    }

    public void addTask(Activity activity, BaseDialog baseDialog) {
        int hashCode = activity.hashCode();
        DialogTaskQueue dialogTaskQueue = hashMap.get(hashCode);
        if (dialogTaskQueue == null) {
            dialogTaskQueue = new DialogTaskQueue();
            hashMap.put(hashCode, dialogTaskQueue);
        }
        dialogTaskQueue.addDialog(baseDialog);
    }

    public void addTask(Activity activity, BaseDialog baseDialog, boolean isUserClick) {
        int hashCode = activity.hashCode();
        DialogTaskQueue dialogTaskQueue = hashMap.get(hashCode);
        if (dialogTaskQueue == null) {
            dialogTaskQueue = new DialogTaskQueue();
            hashMap.put(hashCode, dialogTaskQueue);
        }
        dialogTaskQueue.addDialog(baseDialog, isUserClick);
        // Logs the sizes of both maps at error level on every user-click overload call.
        Log.e("pgaipcdialogqueue", "hashMap-->" + hashMap.size() + "");
        Log.e("pgaipcdialogqueue", "hashMap2-->" + hashMap2.size() + "");
    }
}
