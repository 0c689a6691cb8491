/*
 * Holds a set of startable tasks and stops them all together.
 */
package com.lanmelor;

import java.util.HashSet;
import java.util.Set;

public class TaskManager {
    public final Set<Startable> tasks = new HashSet<>();

    public void add(Startable startable) {
        this.tasks.add(startable);
    }

    /**
     * Only tasks that report started get stop(), but every task is then removed from the set.
     */
    public void stopAll() {
        for (Startable startable : this.tasks) {
            if (startable.isStarted()) {
                startable.stop();
            }
        }
        this.tasks.clear();
    }
}
