/*
 * Holds one SLF4J logging event as mutable public fields, filled through setters and add methods
 * and read back through the LogEvent getters. The argument, key-value and marker lists stay null
 * until the first add call creates them, so the getters return null for an event that never
 * received any. The logger name is not stored; it is read from the backend each time it is asked
 * for.
 */
package com.lanmelor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Marker;
import org.slf4j.event.Level;

public class LogEvent2 implements LogEvent
{
    public String fqcn;
    public Level level;
    public LogBackend logger;
    public String message;
    public List<Object> arguments;
    public Throwable throwable;
    public List<NameValuePair> keyValuePairs;
    public List<Marker> markers;
    public long timeStamp;
    public String threadName;

    /**
     * Only the level and backend are set here; every other field starts as null or zero until a
     * setter fills it.
     */
    public LogEvent2(Level level, LogBackend logger)
    {
        this.logger = logger;
        this.level = level;
    }

    /**
     * Creates the list on first use with room for four pairs, so later adds append to the same
     * list that getKeyValuePairs returns.
     */
    public final List<NameValuePair> ensureKeyValuePairs()
    {
        if (keyValuePairs == null) {
            keyValuePairs = new ArrayList<NameValuePair>(4);
        }
        return keyValuePairs;
    }

    public void addMarker(Marker marker)
    {
        if (markers == null) {
            markers = new ArrayList<Marker>(2);
        }
        markers.add(marker);
    }

    @Override
    public Object[] getArgumentArray()
    {
        // Returns null, not an empty array, when no argument was ever added; otherwise it returns
        // a new array filled from the list.
        if (arguments == null) {
            return null;
        }
        return arguments.toArray();
    }

    public final List<Object> ensureArguments()
    {
        if (this.arguments == null) {
            this.arguments = new ArrayList<Object>(3);
        }

        return this.arguments;
    }

    @Override
    public String getFqcn()
    {
        return fqcn;
    }

    @Override
    public List<Marker> getMarkers()
    {
        return this.markers;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    @Override
    public Throwable getThrowable()
    {
        return this.throwable;
    }

    @Override
    public List<NameValuePair> getKeyValuePairs()
    {
        return this.keyValuePairs;
    }

    public void addKeyValuePair(String key, Object value)
    {
        ensureKeyValuePairs().add(new NameValuePair(key, value));
    }

    public void setThrowable(Throwable throwable)
    {
        this.throwable = throwable;
    }

    public void addArgument(Object arg)
    {
        this.ensureArguments().add(arg);
    }

    public void addArguments(Object... args)
    {
        // Appends the varargs in order; a call with no arguments still creates the list, so
        // getArguments then returns an empty list instead of null.
        this.ensureArguments().addAll(Arrays.asList(args));
    }

    public void setTimeStamp(long timeStamp)
    {
        this.timeStamp = timeStamp;
    }

    public void setFqcn(String fqcn)
    {
        this.fqcn = fqcn;
    }

    @Override
    public List<Object> getArguments()
    {
        return this.arguments;
    }

    @Override
    public Level getLevel()
    {
        return level;
    }

    @Override
    public String getLoggerName()
    {
        // Needs a non-null backend, since the name is looked up on every call.
        return logger.getName();
    }

    @Override
    public String getMessage()
    {
        return message;
    }

    @Override
    public String getThreadName()
    {
        return threadName;
    }

    @Override
    public long getTimeStamp()
    {
        return timeStamp;
    }
}
