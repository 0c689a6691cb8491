/*
 * Logger3 implementation that discards everything. Every builder-style with method returns a
 * logger, so calls can still be chained, and every log variant does nothing. A shared singleton is
 * exposed through INSTANCE and getInstance.
 */
package com.lanmelor;

import java.util.function.Supplier;

import org.slf4j.Marker;

public class NoOpLogger implements Logger3 {

    public static final NoOpLogger INSTANCE = new NoOpLogger();

    public static Logger3 getInstance() {
        return INSTANCE;
    }

    @Override
    public Logger3 withThrowable(Throwable throwable) {
        return getInstance();
    }

    @Override
    public Logger3 withMarker(final Marker name) {
        return getInstance();
    }

    @Override
    public Logger3 withValue(final Object value) {
        return getInstance();
    }

    @Override
    public Logger3 withNamedArg(final String key, final Object value) {
        return getInstance();
    }

    @Override
    public Logger3 withArgumentSupplier(final Supplier<?> mapSupplier) {
        return getInstance();
    }

    /**
     * Returns this rather than the shared instance, as withMessageSupplier also does; either way
     * the chained logger discards its output.
     */
    @Override
    public Logger3 withMessage(String message) {
        return this;
    }

    @Override
    public Logger3 withMessageSupplier(final Supplier<String> messageSupplier) {
        return this;
    }

    @Override
    public Logger3 withNamedArgSupplier(final String message, final Supplier<Object> mapSupplier) {
        return getInstance();
    }

    /**
     * Message and arguments are ignored entirely, so no formatting work is done.
     */
    @Override
    public void log(final String message, final Object value) {

    }

    @Override
    public void log(final String message, final Object v1, final Object v2) {

    }

    @Override
    public void log(final String message, final Object... values) {

    }

    /**
     * The supplier is never invoked, so no message text is built at all.
     */
    @Override
    public void logLazy(final Supplier<String> messageSupplier) {

    }

    @Override
    public void log(final String message) {

    }

    @Override
    public void log() {

    }
}
