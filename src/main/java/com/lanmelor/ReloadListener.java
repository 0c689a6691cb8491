/*
 * Logs a "reload" event with empty detail when the reload object is non-null.
 */
package com.lanmelor;

public final class ReloadListener implements Callback3 {
    @Override
    public void onReload(Object obj) {
        if ((Payload) obj != null) {
            StringUtils3.logEvent("reload", "");
        }
    }
}
