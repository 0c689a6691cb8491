/*
 * Delivers queued events on the given looper's thread in time-limited batches. enqueue wraps the
 * registration and event in a PendingPost, queues it under the instance lock and sends a handler
 * message only when handlerActive is false. handleMessage drains the queue through
 * eventBus.deliver, and once a batch has run for maxMillisInsideHandler it sends a follow-up
 * message and returns, letting the looper run other work in between.
 */
package com.lanmelor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import org.greenrobot.eventbus.EventBusException;

public class AsyncPoster extends Handler implements Poster {

    public final LinkedRequestQueue queue;
    public final int maxMillisInsideHandler;
    public final EventBusHelper eventBus;
    public boolean handlerActive;

    public AsyncPoster(EventBusHelper eventBus,Looper looper,int maxMillisInsideHandler) {
        super(looper);
        this.eventBus = eventBus;
        this.maxMillisInsideHandler = maxMillisInsideHandler;
        queue = new LinkedRequestQueue();
    }

    @Override
    public void enqueue(ListenerRegistration registration,Object event) {
        PendingPost pendingPost = PendingPost.obtain(registration, event);
        // The lock is shared with the empty-queue recheck in handleMessage, so a post added just
        // as a drain finds the queue empty is either dequeued by that recheck or starts a new
        // message.
        synchronized (this) {
            queue.enqueue(pendingPost);
            if (!handlerActive) {
                handlerActive = true;
                if (!sendMessage(obtainMessage())) {
                    throw new EventBusException("Could not send handler message");
                }
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // stays active only when a follow-up message was sent
        boolean rescheduled = false;
        try {
            long started = SystemClock.uptimeMillis();
            while (true) {
                PendingPost pendingPost = queue.dequeue();
                // The first dequeue is unlocked; only an empty result pays for the lock and a
                // second look before handlerActive is cleared.
                if (pendingPost == null) {
                    synchronized (this) {
                        // Check again, this time in synchronized
                        pendingPost = queue.dequeue();
                        if (pendingPost == null) {
                            handlerActive = false;
                            return;
                        }
                    }
                }
                eventBus.deliver(pendingPost);
                long uptimeMillis = SystemClock.uptimeMillis();
                // Example: with a 10 ms budget and a batch started at uptime 1000, the loop yields
                // after the first delivery that ends at 1010 or later.
                if (uptimeMillis - started >= maxMillisInsideHandler) {
                    if (!sendMessage(obtainMessage())) {
                        throw new EventBusException("Could not send handler message");
                    }
                    rescheduled = true;
                    return;
                }
            }
        } finally {
            // If deliver throws, rescheduled is still false, so handlerActive drops and the next
            // enqueue sends a fresh message.
            handlerActive = rescheduled;
        }
    }
}
