package com.lanmelor;

/**
 * Logback's console appender, set up from this package's logger context and encoder.
 */
public class ConsoleAppender<E> extends ch.qos.logback.core.ConsoleAppender<E> {

    /** Takes the logback context that the given logger context holds. */
    public void setContext(LoggerContext context) {
        setContext(context.loggers);
    }

    /** Sets the encoder that turns each event into the bytes written to the console. */
    public void setEncoder(LayoutWrappingEncoder<E> encoder) {
        super.setEncoder(encoder);
    }
}
