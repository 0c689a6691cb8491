package com.lanmelor;

import java.util.function.Supplier;

import org.slf4j.Marker;

/**
 * Builds one logging event step by step (marker, arguments, key-value pairs, cause, message)
 * and logs it with one of the log methods.
 */
public interface Logger3 {
    Logger3 withMarker(Marker marker);

    Logger3 withValue(Object value);

    Logger3 withNamedArg(String key, Object value);

    Logger3 withNamedArgSupplier(String key, Supplier<Object> valueSupplier);

    Logger3 withArgumentSupplier(Supplier<?> argumentSupplier);

    Logger3 withThrowable(Throwable cause);

    Logger3 withMessage(String message);

    Logger3 withMessageSupplier(Supplier<String> messageSupplier);

    void log();

    void log(String message);

    void log(String message, Object arg);

    void log(String message, Object arg0, Object arg1);

    void log(String message, Object... args);

    void logLazy(Supplier<String> messageSupplier);
}
