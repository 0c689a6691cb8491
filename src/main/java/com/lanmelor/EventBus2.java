package com.lanmelor;

import com.google.common.eventbus.SubscriberExceptionContext;
import com.google.common.eventbus.SubscriberExceptionHandler;

import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * An event bus: its identifier, the executor its subscribers run on, the dispatcher that orders
 * the deliveries and the handler that a subscriber's exception goes to.
 */
public class EventBus2 {
    public final String identifier;
    public final Executor executor;
    public final EventDispatcher4 dispatcher;
    public final SubscriberExceptionHandler exceptionHandler;

    public EventBus2(String identifier, Executor executor, EventDispatcher4 dispatcher,
            SubscriberExceptionHandler exceptionHandler) {
        this.identifier = Preconditions.checkNotNull(identifier);
        this.executor = Preconditions.checkNotNull(executor);
        this.dispatcher = Preconditions.checkNotNull(dispatcher);
        this.exceptionHandler = Preconditions.checkNotNull(exceptionHandler);
    }

    /** How a subscriber's exception is handled. */
    public enum ExceptionMode implements SubscriberExceptionHandler {
        /** Logs the exception with the subscriber method and the event it was given. */
        DEFAULT;

        @Override
        public void handleException(Throwable exception, SubscriberExceptionContext context) {
            Logger logger = Logger.getLogger(EventBus2.class.getName() + "." + context.getEventBus().identifier());
            if (logger.isLoggable(Level.SEVERE)) {
                logger.log(Level.SEVERE, "Exception thrown by subscriber method "
                        + context.getSubscriberMethod().getName() + '(' + context.getSubscriberMethod().getParameterTypes()[0].getName() + ')'
                        + " on subscriber " + context.getSubscriber()
                        + " when dispatching event: " + context.getEvent(), exception);
            }
        }
    }
}
