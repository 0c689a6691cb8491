package com.lanmelor;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;

/**
 * Queue of phantom references whose referents were collected; cleanUp finalizes those that are
 * already enqueued by clearing them.
 */
public class CleanupQueue {
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();

    public void cleanUp() {
        Reference<?> reference;
        while ((reference = referenceQueue.poll()) != null) {
            reference.clear();
        }
    }
}
