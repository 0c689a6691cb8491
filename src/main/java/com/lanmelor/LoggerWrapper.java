/*
 * Adapts a fluent logging-event API onto a LogBackend. Each builder-style method changes the one
 * LogEvent2 created in the constructor and returns this, and each log variant sets the message and
 * arguments and then calls dispatchEvent. dispatchEvent stamps the event with FQCN. A backend that
 * implements ResultCallback17 then gets the whole event; any other backend gets a flattened
 * message and argument array through the delegate method for the event's level.
 */
package com.lanmelor;

import java.util.function.Supplier;

import org.slf4j.Marker;
import org.slf4j.event.Level;

public class LoggerWrapper implements Logger3, ResultCallback9 {
    public static String FQCN = "com.lanmelor.tc0";

    public LogBackend delegate;
    public LogEvent2 eventBuilder;

    public LoggerWrapper(LogBackend delegate, Level level) {
        this.delegate = delegate;
        // The level is fixed here, so every event this wrapper dispatches carries it, and the same
        // builder instance is reused for each dispatch.
        this.eventBuilder = new LogEvent2(level, delegate);
    }

    @Override
    public void log(String xs, Object... args) {
        eventBuilder.setMessage(xs);
        eventBuilder.addArguments(args);
        dispatchEvent(eventBuilder);
    }

    @Override
    public void log() {
        // Dispatches whatever the builder already holds, for use after a chain of with calls.
        dispatchEvent(eventBuilder);
    }

    @Override
    public void log(String xs, Object xt0, Object xt1) {
        eventBuilder.setMessage(xs);
        eventBuilder.addArgument(xt0);
        eventBuilder.addArgument(xt1);
        dispatchEvent(eventBuilder);
    }

    @Override
    public void log(String xs, Object xt) {
        eventBuilder.setMessage(xs);
        eventBuilder.addArgument(xt);
        dispatchEvent(eventBuilder);
    }

    @Override
    public Logger3 withNamedArg(String xs, Object xt) {
        eventBuilder.addKeyValuePair(xs, xt);
        return this;
    }

    @Override
    public void logLazy(Supplier<String> supplier) {
        // A null supplier logs a null message instead of throwing.
        if (supplier == null) {
            log(null);
        } else {
            log(supplier.get());
        }
    }

    @Override
    public Logger3 withArgumentSupplier(Supplier<?> supplier) {
        // The supplier is called at once, not when the event is emitted; the same holds for the
        // message and named-arg suppliers.
        eventBuilder.addArgument(supplier.get());
        return this;
    }

    @Override
    public Logger3 withMessageSupplier(Supplier<String> supplier) {
        eventBuilder.setMessage(supplier.get());
        return this;
    }

    @Override
    public Logger3 withMessage(String xs) {
        eventBuilder.setMessage(xs);
        return this;
    }

    @Override
    public Logger3 withMarker(Marker mk) {
        eventBuilder.addMarker(mk);
        return this;
    }

    @Override
    public Logger3 withNamedArgSupplier(String xs, Supplier<Object> supplier) {
        eventBuilder.addKeyValuePair(xs, supplier.get());
        return this;
    }

    @Override
    public Logger3 withThrowable(Throwable throwRef) {
        eventBuilder.setThrowable(throwRef);
        return this;
    }

    @Override
    public Logger3 withValue(Object xt) {
        eventBuilder.addArgument(xt);
        return this;
    }

    public void dispatchEvent(LogEvent logEvent) {
        // FQCN is set on every dispatch before the event leaves, whichever backend path follows.
        onResult(FQCN);
        LogBackend logger = this.delegate;

        if (logger instanceof ResultCallback17) {
            ResultCallback17 eventAwareLogger = (ResultCallback17) logger;
            eventAwareLogger.onResult(logEvent);
        } else {
            // Backends that cannot take whole events get the flattened form built by
            // emitToDelegate.
            emitToDelegate(logEvent);
        }
    }

    @Override
    public void log(String xs) {
        eventBuilder.setMessage(xs);
        dispatchEvent(eventBuilder);
    }

    @Override
    public void onResult(String fqcn) {
        eventBuilder.setFqcn(fqcn);
    }

    public final String formatMessage(LogEvent logEvent, String message) {
        // Markers come first, then key=value pairs, each followed by a space: marker M, pair
        // user=7 and message hi give "M user=7 hi". If both lists are null, the message is
        // returned unchanged.
        StringBuilder builder = null;

        if (logEvent.getMarkers() != null) {
            builder = new StringBuilder();
            for (Marker m : logEvent.getMarkers()) {
                builder.append(m).append(' ');
            }
        }
        if (logEvent.getKeyValuePairs() != null) {
            if (builder == null) {
                builder = new StringBuilder();
            }
            for (NameValuePair pair : logEvent.getKeyValuePairs()) {
                builder.append(pair.name).append('=').append(pair.value)
                        .append(' ');
            }
        }
        if (builder != null) {
            builder.append(message);
            message = builder.toString();
        }
        return message;
    }

    public final void emitToDelegate(LogEvent event) {
        String originalMsg = event.getMessage();
        Throwable throwable = event.getThrowable();
        Object[] args = event.getArgumentArray();
        int len = 0;
        len = args == null ? 0 : args.length;
        int throwableDelta = throwable == null ? 0 : 1;

        // The throwable goes into an extra last slot: two args plus a throwable give a three-slot
        // array with the throwable at index 2.
        Object[] effectiveArgs = new Object[len + throwableDelta];
        if (args != null) {
            System.arraycopy(args, 0, effectiveArgs, 0, len);
        }
        if (throwable != null) {
            effectiveArgs[len] = throwable;
        }

        // Format message before sending to delegate
        String message = formatMessage(event, originalMsg);

        // The prefixed text becomes the message, and the event level picks the delegate method
        // that receives it.
        switch (event.getLevel()) {
            case TRACE:
                delegate.trace(message, effectiveArgs);
                break;
            case DEBUG:
                delegate.debug(message, effectiveArgs);
                break;
            case INFO:
                delegate.info(message, effectiveArgs);
                break;
            case WARN:
                delegate.warn(message, effectiveArgs);
                break;
            case ERROR:
                delegate.error(message, effectiveArgs);
        }
    }
}
