/*
 * Contract for an object that runs a scheduled task: it holds string properties and object
 * attributes, a name, tag and millisecond timeout, exposes an executor, scheduler and LogAppender,
 * and accepts its Startable and the ScheduledFuture of its work.
 */
package com.lanmelor;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public interface ScheduledTaskHost extends PropertyContainer {
    void setStartable(Startable p0);

    void setTaskFuture(ScheduledFuture<?> p0);

    Object getAttribute(String p0);

    @Override
    Map<String, String> getProperties();

    @Override
    String getProperty(String p0);

    void putAttribute(String p0, Object p1);

    void putProperty(String p0, String p1);

    ExecutorService getExecutor();

    LogAppender getHolder();

    String getName();

    ScheduledExecutorService getScheduler();

    Object getTag();

    long getTimeoutMillis();

    void setName(String p0);
}
