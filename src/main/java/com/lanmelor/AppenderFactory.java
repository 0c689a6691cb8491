package com.lanmelor;

import ch.qos.logback.core.joran.spi.JoranException;

/**
 * Written from its callers: builds the appender for one discriminating value (its name).
 */
public interface AppenderFactory<E> {
    NamedAppender<E> createAppender(ScheduledTaskHost context, String name) throws JoranException;
}
