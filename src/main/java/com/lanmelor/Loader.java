package com.lanmelor;

import ch.qos.logback.core.joran.spi.JoranException;

import java.util.List;

/**
 * Written from its callers: configures one appender from recorded configuration elements within a
 * logging context.
 */
public interface Loader<E> {
    void setContext(ScheduledTaskHost context);

    void setElements(List<ElementContext> elements);

    NamedAppender<E> build() throws JoranException;
}
