/*
 * Error callback that removes its request key from the font registry's pending map.
 */
package com.lanmelor;

public final class PendingRequestRemover implements ErrorCallback {
    public final String requestKey;

    @Override
    public void onError(Object object) {
        // A non-Throwable argument throws here, before the key is removed.
        Throwable e = (Throwable) object;
        FontRequestRegistry.pendingRequests.remove(requestKey);
    }

    public PendingRequestRemover(String str) {
        requestKey = str;
    }
}
