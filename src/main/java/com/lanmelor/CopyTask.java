/*
 * Runnable that captures two cache keys, a force flag and a callback, and when run passes the
 * keys' key fields to TaskRunner2.copy with the last argument fixed at false.
 */
package com.lanmelor;

public class CopyTask implements Runnable {
    public final boolean forceFlag;
    public final CopyCallback callback;
    public final CacheKey source;
    public final CacheKey target;

    public CopyTask(GroupViewHolder holder, CacheKey source, CacheKey target, boolean forceFlag, CopyCallback callback) {
        this.source = source;
        this.target = target;
        this.forceFlag = forceFlag;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Every field is final, so running the task again repeats the same copy.
        TaskRunner2.copy(this.source.key, this.target.key, this.forceFlag, this.callback, false);
    }
}
