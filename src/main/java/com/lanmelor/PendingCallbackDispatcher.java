/*
 * When a font result arrives for its key, takes that key's waiting callbacks out of
 * FontRequestRegistry and passes the result to each.
 */
package com.lanmelor;

import java.util.ArrayList;

public final class PendingCallbackDispatcher implements Consumer2<FontHolder> {
        public final String key;

        public PendingCallbackDispatcher(String key) {
            this.key = key;
        }

        @Override
        public void accept(final FontHolder fontHolder) {
            ArrayList<Consumer2<FontHolder>> callbacks;
            // Lookup and removal share the lock, so a list is handed out once; the callbacks then
            // run outside it, and a missing list means nothing to do.
            synchronized (FontRequestRegistry.LOCK) {
                callbacks = FontRequestRegistry.pendingRequests.get(key);
                if (callbacks == null) {
                    return;
                }
                FontRequestRegistry.pendingRequests.remove(key);
            }

            for (int i = 0; i < callbacks.size(); i++) {
                callbacks.get(i).accept(fontHolder);
            }
        }
    }
