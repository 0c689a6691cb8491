/*
 * Adapts a SimpleCallback into a RequestCallback; on error it calls the callback with no
 * arguments.
 */
package com.lanmelor;

public final class ListenerForwarder implements RequestCallback {

    public final SimpleCallback listener;

    public ListenerForwarder(SimpleCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onError(Exception event) {
        // The exception is dropped, and a null listener turns errors into a no-op.
        if (listener != null) {
            listener.onCallback();
        }
    }
}
