package com.lanmelor;

/**
 * LinkedList based queue.
 */
public final class LinkedRequestQueue{
    /**
     * Invariant: head and tail are both null or both non-null. Both fields are public, so outside
     * writes can break this.
     */
    public PendingPost head;
    public PendingPost tail;

    public synchronized void enqueue(PendingPost pendingPost) {
        if (pendingPost == null) {
            throw new NullPointerException("null cannot be enqueued");
        }
        if (tail != null) {
            // add the pendingPost to  end of the queue
            tail.next = pendingPost;
            tail = pendingPost;
        } else if (head == null) { // if the tail and head both are null then set both to pendingPost
            tail = head = pendingPost;
        } else {
            // Reached only if head was set without a tail, which breaks the invariant above.
            throw new IllegalStateException("Head present, but no tail");
        }
        // wake up waiting threads
        notifyAll();
    }

    public synchronized PendingPost dequeue() {
        if (head != null) { // if head has some element
            PendingPost result = head;
            head = head.next;
            if (head == null) { // move head to next pendingPost, if head is null set tail to null too
                tail = null;
            }
            return result;
        }
        return null;
    }


    /**
     * Waits at most once for maxMillisToWait, or until notified if it is 0; a timeout or early
     * wakeup can still return null.
     */
    public synchronized PendingPost poll(int maxMillisToWait) throws InterruptedException {
        if (head == null) { // holding the current thread to wait for some pendingPost to come in
            wait(maxMillisToWait);
        }
        return dequeue();
    }
}
