/*
 * Runnable that takes the value from a sync holder and delivers it to the callback registered for
 * a request code. When no callback is present, it keeps the value in the registry instead.
 */
package com.lanmelor;

import shared.activity.result.HostActivity;

public class ResultDeliveryTask implements Runnable {
    public final HostActivity.ResultRegistry store;
    public final int index;
    public final SyncResult holder;

    public ResultDeliveryTask(HostActivity.ResultRegistry store, int index, SyncResult holder) {
        this.store = store;
        this.index = index;
        this.holder = holder;
    }

    @Override
    public void run() {
        // The store is read through its PendingResultRegistry type, and all lookups below go
        // through that registry's maps.
        final HostActivity.ResultRegistry store = this.store;
        final int index = this.index;
        final Object value = holder.value;
        final String key;
        final PendingResultRegistry registry = store;
        final CallbackHolder target;
        final ResultCallback callback;

        // An unmapped request code gives no key, and the result is then dropped without touching
        // any map.
        key = registry.requestCodeToKey.get(index);
        if (key != null) {
            // The key stops counting as launched before delivery, whether or not a callback turns
            // out to exist.
            registry.launchedKeys.remove(key);
            target = registry.keyToCallback.get(key);
            if (target != null) {
                callback = target.callback;
                if (callback != null) {
                    callback.onResult(value);
                    return;
                }
            }
            // No callback registered yet: keep the result for later
            registry.pendingResults.remove(key);
            registry.parsedPendingResults.put(key, value);
        }
    }
}
