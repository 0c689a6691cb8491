/*
 * An event bus whose subscribers run on the given executor, with events queued per posting thread.
 * The constructors differ only in the identifier and in how subscriber exceptions are handled.
 */
package com.lanmelor;

import com.google.common.eventbus.SubscriberExceptionHandler;

import java.util.concurrent.Executor;

@Experimental
public class AsyncEventBus extends EventBus2 {
    public AsyncEventBus(String identifier, Executor executor) {
        super(identifier, executor, EventDispatcher4.perThreadQueued(), EventBus2.ExceptionMode.DEFAULT);
    }

    /**
     * Uses the caller's handler instead of the default mode, under the identifier "default".
     */
    public AsyncEventBus(Executor executor, SubscriberExceptionHandler subscriberExceptionHandler) {
        super("default", executor, EventDispatcher4.perThreadQueued(), subscriberExceptionHandler);
    }

    public AsyncEventBus(Executor executor) {
        super("default", executor, EventDispatcher4.perThreadQueued(), EventBus2.ExceptionMode.DEFAULT);
    }
}
