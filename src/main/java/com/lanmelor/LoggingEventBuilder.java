/*
 * Declares a fluent builder for a single log event. Each @ChainableMarker method returns a
 * LoggingEventBuilder, so a cause, marker, key-value pairs, arguments and a message can be added
 * in one chain before one of the log overloads finishes it. The Supplier overloads take a Supplier
 * in place of the value itself.
 */
package com.lanmelor;

import java.util.function.Supplier;

import org.slf4j.Marker;

public interface LoggingEventBuilder {

    void log();

    void log(String message);

    void log(String message, Object argument);

    void log(String message, Object firstArgument, Object secondArgument);

    void log(String message, Object... arguments);

    void log(Supplier<String> messageSupplier);

    @ChainableMarker
    LoggingEventBuilder withArgument(Object argument);

    @ChainableMarker
    LoggingEventBuilder withArgument(Supplier<?> argumentSupplier);

    @ChainableMarker
    LoggingEventBuilder withCause(Throwable cause);

    @ChainableMarker
    LoggingEventBuilder withKeyValue(String key, Object value);

    @ChainableMarker
    LoggingEventBuilder withKeyValue(String key, Supplier<Object> valueSupplier);

    @ChainableMarker
    LoggingEventBuilder withMarker(Marker marker);

    @ChainableMarker
    LoggingEventBuilder withMessage(Supplier<String> messageSupplier);

    @ChainableMarker
    LoggingEventBuilder withMessage(String message);
}
