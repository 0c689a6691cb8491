package com.lanmelor;

/**
 * A {@link Runnable} that defers execution of a {@link ReaderCallback2} callback.
 * <p>
 * Wraps the callback and invokes it with the argument 0 when run.
 * </p>
 */
public class DeferredInvoker implements Runnable {
    public final ReaderCallback2 callback;

    /**
     * Creates a new {@code DeferredInvoker} wrapping the given callback.
     *
     * @param callback the callback to invoke
     */
    public DeferredInvoker(ReaderCallback2 callback) {
        this.callback = callback;
    }

    /**
     * Invokes the wrapped callback with the argument 0.
     */
    @Override
    public void run() {
        // The argument is always 0. A null callback is not checked at construction and fails only
        // when run.
        callback.invoke(0);
    }
}
