/*
 * Queues posted events and drains them on the host's executor. enqueue wraps the holder and event
 * into a pending post and adds it under this object's lock. It submits this runnable only when the
 * scheduled flag is clear. run then hands each post to the host's deliver until the queue stays
 * empty, and clears the flag on exit.
 */
package com.lanmelor;

import java.util.logging.Level;

public final class EventDispatcher6 implements Runnable, Poster {

    public final EventBusHelper host;
    public final LinkedRequestQueue queue;
    /**
     * Set when a drain task is submitted and cleared when run exits; volatile so the write in the
     * finally block is seen by threads calling enqueue.
     */
    public volatile boolean scheduled;

    public EventDispatcher6(EventBusHelper host) {
        this.host = host;
        queue = new LinkedRequestQueue();
    }

    @Override
    public void enqueue(ListenerRegistration holder, Object model) {
        PendingPost pendingPost = PendingPost.obtain(holder, model);
        synchronized (this) {
            queue.enqueue(pendingPost);
            // Checking and setting the flag under the same lock as the enqueue means a post added
            // while run is stopping is either picked up by run's locked recheck or triggers a new
            // submission.
            if (!scheduled) {
                scheduled = true;
                host.getExecutorService().execute(this);
            }
        }
    }

    @Override
    public void run() {
        try {
            while (true) {
                // Wait up to a second, then re-check under the lock before stopping
                PendingPost pendingPost = queue.poll(1000);
                if (pendingPost == null) {
                    synchronized (this) {
                        // This locked dequeue covers a post added after the timed poll returned
                        // null but before scheduled is cleared.
                        pendingPost = queue.dequeue();
                        if (pendingPost == null) {
                            scheduled = false;
                            return;
                        }
                    }
                }
                host.deliver(pendingPost);
            }
        } catch (InterruptedException e) {
            // An interrupt ends draining; posts still queued wait until the next enqueue sees the
            // cleared flag and submits a new run.
            host.getLogger().log(
                    Level.WARNING,
                    Thread.currentThread().getName() + " was interruppted",
                    e
            );
        } finally {
            scheduled = false;
        }
    }
}
