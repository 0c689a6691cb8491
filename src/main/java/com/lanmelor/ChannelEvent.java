/*
 * Mutable log event that implements LogEvent: setters fill level, logger name, thread, message,
 * arguments, throwable and timestamp, and the getters hand the same stored values back. Markers
 * are collected lazily through addMarker, and a DelegatingLogger can be attached as context. The
 * key-value pair list has no setter, so it is only assigned through the public field.
 */
package com.lanmelor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Marker;
import org.slf4j.event.Level;

public class ChannelEvent implements LogEvent {
    public Level level;
    public List<NameValuePair> keyValuePairs;
    public String loggerName;
    public List<Marker> markers;
    public String message;
    public Object[] arguments;
    public String threadName;
    public Throwable throwable;
    public long timeStamp;
    /**
     * Set and read only through setLoggerContext and getLoggerContext; none of the overridden
     * getters expose it.
     */
    public DelegatingLogger loggerContext;

    @Override
    public List<Object> getArguments() {
        // Returns null rather than an empty list when no arguments were set; otherwise
        // Arrays.asList gives a fixed-size view backed by the same array, so writes through it
        // change arguments.
        if (this.arguments == null) {
            return null;
        }
        return Arrays.asList(this.arguments);
    }

    /**
     * Null markers are ignored; the list is created on the first real marker with capacity 2, so
     * getMarkers returns null until then.
     */
    public void addMarker(Marker marker) {
        if (marker == null) {
            return;
        }
        if (this.markers == null) {
            this.markers = new ArrayList(2);
        }
        this.markers.add(marker);
    }

    public void setLoggerName(String loggerName) {
        this.loggerName = loggerName;
    }

    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    @Override
    public Throwable getThrowable() {
        return this.throwable;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public List<NameValuePair> getKeyValuePairs() {
        return this.keyValuePairs;
    }

    @Override
    public Object[] getArgumentArray() {
        // Returns the stored array itself, the same one that getArguments wraps.
        return this.arguments;
    }

    @Override
    public Level getLevel() {
        return this.level;
    }

    @Override
    public String getLoggerName() {
        return this.loggerName;
    }

    @Override
    public List<Marker> getMarkers() {
        return this.markers;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public String getThreadName() {
        return this.threadName;
    }

    @Override
    public long getTimeStamp() {
        return this.timeStamp;
    }

    public void setArguments(Object[] arguments) {
        this.arguments = arguments;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public void setLoggerContext(DelegatingLogger loggerContext) {
        this.loggerContext = loggerContext;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DelegatingLogger getLoggerContext() {
        return this.loggerContext;
    }
}
