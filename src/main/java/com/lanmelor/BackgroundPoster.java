/*
 * Runs posted callbacks one at a time on a worker taken from the bus's executor, feeding them
 * through a shared queue. post enqueues a value with its handler and starts the worker only when
 * none is running. The worker drains the queue, handing each value to its handler's callback. It
 * stops after one second with nothing queued, or when a callback throws.
 */
package com.lanmelor;

import android.util.Log;
import android.util.Pair;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Posts events in background.
 */
public class BackgroundPoster implements Runnable, EventPoster {

    public EventBus executorSource;
    public BlockingQueue<Pair<Object, ResultHandler>> queue = new LinkedBlockingQueue<>();

    public volatile boolean running = false;

    public BackgroundPoster(EventBus dispatcher) {
        this.executorSource = dispatcher;
    }

    /**
     * Enqueue and the running check share the lock, so a worker that is about to stop cannot miss
     * this item.
     */
    public void post(Object object, ResultHandler handler) {
        synchronized (this) {
            queue.offer(new Pair<>(object, handler));
            if (!running) {
                running = true;
                executorSource.getExecutor().execute(this);
            }
        }
    }

    @Override
    public void run() {
        try {
            try {
                while (true) {
                    Pair<Object, ResultHandler> pair = queue.poll(1000, TimeUnit.MILLISECONDS);
                    // Re-checking under the same lock as post means an item offered after the
                    // timed poll is either taken here or sees running still true and is picked up
                    // by this loop.
                    if (pair == null) {
                        synchronized (this) {
                            pair = queue.poll();
                            if (pair == null) {
                                running = false;
                                return;
                            }
                        }
                    }
                    ResultHandler resultHandler = pair.second;
                    resultHandler.callback.accept(pair.first);
                }
            } catch (Exception e) {
                Log.d("BackgroundPoster", String.valueOf(e.getMessage()));
                return;
            }
        } finally {
            // Also runs after an exception, so a later post can start a new worker.
            running = false;
        }
    }
}
