/*
 * Keeps five task lists indexed by priority 0 to 4, each a synchronized LinkedList. offer adds to
 * the head or tail of one list. poll scans from 0 upward, so the lowest index holding any task is
 * served first, and that index is returned with the task. offer, clearQueue and removeByKind
 * ignore priorities outside 0 to 4. Check-then-remove steps and scans lock the list itself, the
 * same monitor its synchronized wrapper uses.
 */
package com.lanmelor;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import app.ad.model.event.type.EventType;

public class PriorityTaskQueue {
    public ArrayList<List<BaseTask>> queues = new ArrayList<>();

    public PriorityTaskQueue() {
        for (int i = 0; i < 5; i++) {
            queues.add(Collections.synchronizedList(new LinkedList<>()));
        }
    }

    public void offer(int priority, BaseTask entity, boolean tail) {
        if (priority >= 0 && priority < 5) {
            if (tail) {
                queues.get(priority).add(entity);
            } else {
                // Example: offer(2, A, true) then offer(2, B, false) makes poll return B before A
                // when lists 0 and 1 are empty.
                queues.get(priority).add(0, entity);
            }
        }
    }

    public void clearQueue(int priority) {
        if (priority >= 0 && priority < 5) {
            queues.get(priority).clear();
        }
    }

    public TargetHolder poll() {
        for (int i = 0; i < 5; i++) {
            synchronized (queues.get(i)) {
                if (queues.get(i).size() > 0) {
                    return new TargetHolder(queues.get(i).remove(0), i);
                }
            }
        }
        return null;
    }

    public int size() {
        int count = 0;
        for (int i = 0; i < 5; i++) {
            // Each list is read under its own lock in turn, so the total can be stale while other
            // threads offer or poll.
            count = count + queues.get(i).size();
        }
        return count;
    }

    public void removeByKind(int priority, EventType kind) {
        if (priority >= 0 && priority < 5) {
            List<BaseTask> currentPriorityTasks = queues.get(priority);
            synchronized (currentPriorityTasks) {
                for (int j = 0; j < currentPriorityTasks.size(); ) {
                    BaseTask task = currentPriorityTasks.get(j);
                    // Kinds match by reference. Example: with kinds [X, Y, X], removing X gives
                    // [Y, X], then j moves past Y, then the last X is removed; j advances only
                    // when nothing is removed.
                    if (task.eventType == kind) {
                        currentPriorityTasks.remove(task);
                    } else {
                        j++;
                    }
                }
            }
        }
    }

    public final BaseTask removeById(String taskId) {
        if (TextUtils.isEmpty(taskId)) {
            return null;
        }
        for (int i = 0; i < 5; i++) {
            synchronized (queues.get(i)) {
                int size = queues.get(i).size();
                for (int j = 0; j < size; j++) {
                    // Returns the first match, searching priority 0 first, or null when nothing
                    // matches.
                    if (taskId.equals(queues.get(i).get(j).taskKey)) {
                        return queues.get(i).remove(j);
                    }
                }
            }
        }
        return null;
    }
}
