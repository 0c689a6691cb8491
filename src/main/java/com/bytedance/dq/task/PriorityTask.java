/*
 * Gives each task a priority, NORMAL by default, and an id made from a random UUID plus the
 * nanosecond clock, and sorts tasks so higher priority values come first.
 */
package com.bytedance.dq.task;

import java.util.UUID;

public abstract class PriorityTask implements Task, Comparable, Runnable {

    public Priority priority = Priority.NORMAL;

    public String taskId = UUID.randomUUID().toString() + "-" + System.nanoTime();

    public Priority getPriority() {
        return priority;
    }

    // Higher priority values sort first.
    public int comparePriority(PriorityTask task) {
        if (getPriority().getValue() < task.getPriority().getValue()) {
            return 1;
        } else if (getPriority().getValue() > task.getPriority().getValue()) {
            return -1;
        } else {
            return 0;
        }
    }

    @Override
    public int compareTo(Object another) {
        // The cast makes comparing with anything other than a PriorityTask throw
        // ClassCastException.
        return comparePriority((PriorityTask) another);
    }
}
