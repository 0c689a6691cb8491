package com.lanmelor;

import java.util.ArrayList;
import java.util.List;

/**
 * An event waiting to be delivered to one registration, linked to the next waiting post.
 * Instances are pooled: obtain takes one from the pool, release hands it back.
 */
public final class PendingPost {
    public static final List<PendingPost> pool = new ArrayList<>();

    public Object event;
    public ListenerRegistration registration;
    public PendingPost next;

    public PendingPost(Object event, ListenerRegistration registration) {
        this.event = event;
        this.registration = registration;
    }

    public static PendingPost obtain(ListenerRegistration registration, Object event) {
        synchronized (pool) {
            int size = pool.size();
            if (size > 0) {
                PendingPost pendingPost = pool.remove(size - 1);
                pendingPost.event = event;
                pendingPost.registration = registration;
                pendingPost.next = null;
                return pendingPost;
            }
        }
        return new PendingPost(event, registration);
    }

    public static void release(PendingPost pendingPost) {
        pendingPost.event = null;
        pendingPost.registration = null;
        pendingPost.next = null;
        synchronized (pool) {
            // Don't let the pool grow indefinitely
            if (pool.size() < 10000) {
                pool.add(pendingPost);
            }
        }
    }
}
