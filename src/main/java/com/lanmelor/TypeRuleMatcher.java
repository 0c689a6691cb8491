/*
 * Sends a TimedRunnable to one of three TimedTaskExecutors, all created in the constructor on the
 * ARTERY executor type. Which executors are tried depends on the task's priority. matches offers
 * the task to them in a fixed order and returns true as soon as one accepts it; false means none
 * took it.
 */
package com.lanmelor;

import novel.reader.core.task.pool.ExecutorType;

public class TypeRuleMatcher implements Lifecycle2 {

    public TimedTaskExecutor primaryRule;
    public TimedTaskExecutor secondaryRule;
    public TimedTaskExecutor tertiaryRule;

    public TypeRuleMatcher() {
        primaryRule = TimedTaskExecutor.create(FilterConstants.PRIMARY_TYPE, ExecutorType.ARTERY);
        secondaryRule = TimedTaskExecutor.create(FilterConstants.SECONDARY_TYPE, ExecutorType.ARTERY);
        tertiaryRule = TimedTaskExecutor.create(FilterConstants.TERTIARY_TYPE, ExecutorType.ARTERY);
    }

    // Lower priorities are checked against the later rules as well.
    public boolean matches(TimedRunnable task) {
        switch (task.priority) {
            case 0:
            case 1:
                if (primaryRule.addTask(task)) {
                    return true;
                }
                if (secondaryRule.addTask(task)) {
                    return true;
                }
                if (tertiaryRule.addTask(task)) {
                    return true;
                }
                return false;
            // Priority 2 skips the primary executor.
            case 2:
                if (secondaryRule.addTask(task)) {
                    return true;
                }
                if (tertiaryRule.addTask(task)) {
                    return true;
                }
                return false;
            // Priority 3 can only go to the tertiary executor.
            case 3:
                return tertiaryRule.addTask(task);
        }
        // Any other priority, such as 4 or -1, is rejected without being offered anywhere.
        return false;
    }
}
