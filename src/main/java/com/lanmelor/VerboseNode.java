package com.lanmelor;

import ch.qos.logback.classic.pattern.ExtendedThrowableProxyConverter;

/**
 * Writes the event's throwable as a stack trace with packaging data (jar and version per frame);
 * logback's ExtendedThrowableProxyConverter does the work.
 */
public class VerboseNode extends DismissibleBase {
    public final ExtendedThrowableProxyConverter renderer = new ExtendedThrowableProxyConverter();

    public VerboseNode() {
        renderer.start();
    }

    @Override
    public String convert(LoggingEvent2 event) {
        return renderer.convert(event);
    }
}
