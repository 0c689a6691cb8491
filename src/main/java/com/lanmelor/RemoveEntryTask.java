/*
 * Runnable that removes one key from holder.cache and then from holder.pending.
 */
package com.lanmelor;

public class RemoveEntryTask implements Runnable {
    public final BaseViewHolder holder;
    public final CacheKey key;

    public RemoveEntryTask(BaseViewHolder holder, CacheKey key) {
        this.holder = holder;
        this.key = key;
    }

    @Override
    public void run() {
        holder.cache.remove(key);
        holder.pending.remove(key);
    }
}
