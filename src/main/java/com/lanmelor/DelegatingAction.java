/*
 * Adapts a Callback6 to the ReaderCallback4 interface, so a reader-side trigger runs the stored
 * delegate directly.
 */
package com.lanmelor;

/**
 * Forwards the callback to the delegate's callback.
 */
public class DelegatingAction implements ReaderCallback4 {
    public final Callback6 delegate;

    public DelegatingAction(DialogButtonListener listener, Callback6 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onCallback() {
        this.delegate.onCallback();
    }
}
