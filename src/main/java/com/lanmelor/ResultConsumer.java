/*
 * Adapts Consumer2 to FontHolderReceiver by forwarding each accepted FontHolder to the delegate
 * unchanged.
 */
package com.lanmelor;

public final class ResultConsumer implements Consumer2<FontHolder> {

    public final FontHolderReceiver delegate;

    public ResultConsumer(FontHolderReceiver delegate) {
        this.delegate = delegate;
    }

    @Override
    public void accept(FontHolder t) {
        delegate.receive(t);
    }
}
