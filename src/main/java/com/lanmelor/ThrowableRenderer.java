package com.lanmelor;

import ch.qos.logback.classic.pattern.ThrowableProxyConverter;
import ch.qos.logback.classic.spi.ILoggingEvent;

/**
 * Writes an event's throwable as stack-trace text; logback's ThrowableProxyConverter does the work.
 */
public class ThrowableRenderer extends ThrowableProxyConverter {
    public String render(ILoggingEvent event) {
        return convert(event);
    }
}
