/*
 * Queues object and handler pairs and submits itself to the EventBus executor once for each
 * enqueue. Each run takes one pair off the queue and passes its object to the handler's callback,
 * so there is one run for each queued pair.
 */
package com.lanmelor;

import android.util.Pair;

import java.util.concurrent.ConcurrentLinkedQueue;

public class EventDispatcher2 implements Runnable, TaskScheduler3 {

    public ConcurrentLinkedQueue<Pair< Object, ResultHandler>> pendingTasks =
            new ConcurrentLinkedQueue<>();
    public EventBus executor;

    @Override
    public void run() {
        Pair<Object, ResultHandler> task = pendingTasks.poll();
        // If another run has already emptied the queue, poll returns null and this run does
        // nothing.
        if (task != null)
            task.second.callback.accept(task.first);
    }


    public EventDispatcher2(EventBus executor){
        this.executor = executor;
    }

    public void enqueue(Object object, ResultHandler resultHandler){
        synchronized (this) {
            pendingTasks.offer(Pair.create(object, resultHandler));
            executor.getExecutor().execute(this);
        }
    }
}
