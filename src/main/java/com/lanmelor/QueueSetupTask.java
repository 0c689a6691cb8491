/*
 * Initializer that gives an ItemQueueApi module this task's context and an empty
 * ArrayBlockingQueue of the set capacity, then reports success.
 */
package com.lanmelor;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executor;

public class QueueSetupTask extends ModuleInitializer<ItemQueueApi> {
    public final int capacity;

    public QueueSetupTask(SocketSource<ItemQueueApi> store, Executor executor, int capacity) {
        super(store, executor);
        this.capacity = capacity;
    }

    @Override
    public boolean initialize(ItemQueueApi module) {
        module.setContext(this.getContext());
        // capacity must be at least 1, or the ArrayBlockingQueue constructor throws
        // IllegalArgumentException.
        module.offerAll(new ArrayBlockingQueue<>(this.capacity));
        return true;
    }
}
