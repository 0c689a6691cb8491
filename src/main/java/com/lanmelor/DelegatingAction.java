package com.lanmelor;

/**
 * Forwards execute to the delegate's invoke.
 */
public class DelegatingAction implements ReaderCallback4 {
    public final Callback6 delegate;

    public DelegatingAction(DialogButtonListener listener, Callback6 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void execute() {
        this.delegate.invoke();
    }
}
