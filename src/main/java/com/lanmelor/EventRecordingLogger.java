package com.lanmelor;

import org.slf4j.Marker;
import org.slf4j.event.Level;

import java.util.Queue;

/**
 * Stands in for a named logger before the real one is set: every call, at any level, is kept as a
 * ChannelEvent in the shared queue so it can be replayed later.
 */
public class EventRecordingLogger extends AbstractLogBackend {
    public final DelegatingLogger logger;
    public final String name;
    public final Queue<ChannelEvent> eventQueue;

    public EventRecordingLogger(DelegatingLogger logger, Queue<ChannelEvent> eventQueue) {
        this.logger = logger;
        this.name = logger.getName();
        this.eventQueue = eventQueue;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isEnabledForLevel(Level level) {
        return true;
    }

    @Override
    public void handle(Level level, Marker marker, String message, Object[] arguments, Throwable throwable) {
        ChannelEvent event = new ChannelEvent();
        event.setTimeStamp(System.currentTimeMillis());
        event.setLevel(level);
        event.setLoggerContext(logger);
        event.setLoggerName(name);
        event.addMarker(marker);
        event.setMessage(message);
        event.setThreadName(Thread.currentThread().getName());
        event.setArguments(arguments);
        event.setThrowable(throwable);
        eventQueue.add(event);
    }
}
