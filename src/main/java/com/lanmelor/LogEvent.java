package com.lanmelor;

import java.util.List;

import org.slf4j.Marker;
import org.slf4j.event.Level;

/**
 * A logging call captured as data: level, logger, message with its arguments, markers,
 * key-value pairs, thread, time and throwable.
 */
public interface LogEvent {
    Level getLevel();

    String getLoggerName();

    String getMessage();

    List<Object> getArguments();

    Object[] getArgumentArray();

    List<Marker> getMarkers();

    List<NameValuePair> getKeyValuePairs();

    Throwable getThrowable();

    long getTimeStamp();

    String getThreadName();

    /**
     * Fully qualified name of the logger class the call went through, or null when unknown.
     */
    default String getFqcn() {
        return null;
    }
}
