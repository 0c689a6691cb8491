package com.lanmelor;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import ch.qos.logback.classic.Logger;

/**
 * Logging context: named loggers (held by a logback LoggerContext), properties, attributes,
 * status messages and the executors of its tasks.
 */
public class LoggerContext implements ScheduledTaskHost {
    public final ch.qos.logback.classic.LoggerContext loggers = new ch.qos.logback.classic.LoggerContext();
    public final Map<String, String> properties = new HashMap<>();
    public final Map<String, Object> attributes = new HashMap<>();
    public final LogAppender holder = new LogAppender();
    public final long birthTime = System.currentTimeMillis();
    public String name = "default";
    public Startable startable;
    public ScheduledFuture<?> taskFuture;
    public ScheduledExecutorService scheduler;
    /** Runs long-lived tasks (a socket server and each of its clients), a thread each. */
    public ExecutorService executor;

    public Logger getLogger(String name) {
        return loggers.getLogger(name);
    }

    public void stop() {
        if (taskFuture != null) {
            taskFuture.cancel(false);
        }
        if (startable != null) {
            startable.stop();
        }
        if (scheduler != null) {
            scheduler.shutdownNow();
            scheduler = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
        loggers.stop();
    }

    @Override
    public void setStartable(Startable startable) {
        this.startable = startable;
    }

    @Override
    public void setTaskFuture(ScheduledFuture<?> future) {
        this.taskFuture = future;
    }

    @Override
    public synchronized Object getAttribute(String key) {
        return attributes.get(key);
    }

    @Override
    public synchronized Map<String, String> getProperties() {
        return new HashMap<>(properties);
    }

    @Override
    public synchronized String getProperty(String key) {
        return properties.get(key);
    }

    @Override
    public synchronized void putAttribute(String key, Object value) {
        attributes.put(key, value);
    }

    @Override
    public synchronized void putProperty(String key, String value) {
        properties.put(key, value);
        loggers.putProperty(key, value);
    }

    @Override
    public synchronized ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        return executor;
    }

    @Override
    public LogAppender getHolder() {
        return holder;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public synchronized ScheduledExecutorService getScheduler() {
        if (scheduler == null) {
            scheduler = Executors.newScheduledThreadPool(1);
        }
        return scheduler;
    }

    @Override
    public Object getTag() {
        return this;
    }

    /**
     * The time this context was made, in epoch milliseconds.
     */
    @Override
    public long getTimeoutMillis() {
        return birthTime;
    }

    @Override
    public void setName(String name) {
        this.name = name;
        loggers.setName(name);
    }
}
