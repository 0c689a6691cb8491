package com.lanmelor;

import ch.qos.logback.classic.pattern.ThrowableProxyConverter;

/**
 * Writes the event's throwable as a plain stack trace; logback's ThrowableProxyConverter does the
 * work.
 */
public class QuietNode extends DismissibleBase {
    public final ThrowableProxyConverter renderer = new ThrowableProxyConverter();

    public QuietNode() {
        renderer.start();
    }

    @Override
    public String convert(LoggingEvent2 event) {
        return renderer.convert(event);
    }
}
