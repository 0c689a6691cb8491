/*
 * Routes status messages to a shared host. The info, warn, error and logThrowable calls each wrap
 * the message and the origin in an event and hand it to setSettings, which appends it to the
 * host's holder. Without a host, events are dropped and only counted. The host can be set once,
 * either through the constructor or through setContext, and changing it afterwards throws.
 */
package com.lanmelor;

public class ContextAwareBase implements Logger4 {
    public int noContextWarningCount = 0;
    public ScheduledTaskHost context;
    public final Object origin;

    public ContextAwareBase(ScheduledTaskHost scheduledTaskHost, Object origin) {
        this.context = scheduledTaskHost;
        this.origin = origin;
    }

    public Object getOrigin() {
        return this.origin;
    }

    @Override
    public void warn(String str) {
        setSettings(new ErrorResponseException(str, getOrigin()));
    }

    @Override
    public void error(String str) {
        setSettings(new ErrorLogEvent(str, getOrigin()));
    }

    public LogAppender getStatusManager() {
        ScheduledTaskHost context = this.context;
        if (context == null) {
            return null;
        }
        return context.getHolder();
    }

    @Override
    public void setContext(ScheduledTaskHost scheduledTaskHost) {
        ScheduledTaskHost current = this.context;
        // Setting the host is allowed only while none is set yet.
        if (current == null) {
            this.context = scheduledTaskHost;
            return;
        }
        // Passing the same host again does nothing, so repeated setup calls with one host do not
        // throw.
        if (current == scheduledTaskHost) {
            return;
        }
        throw new IllegalStateException("Context has been already set");
    }

    @Override
    public void info(String str) {
        setSettings(new DebugLogEvent(str, getOrigin()));
    }

    @Override
    public ScheduledTaskHost getContext() {
        return this.context;
    }

    @Override
    public void setSettings(LogEvent3 logEvent3) {
        ScheduledTaskHost current = this.context;
        if (current == null) {
            // The count is read before it is incremented, so only the first dropped event prints a
            // console notice and later ones are counted silently.
            int count = this.noContextWarningCount;
            this.noContextWarningCount = count + 1;
            if (count == 0) {
                System.out.println("LOGBACK: No context given for " + this);
                return;
            }
            return;
        }
        LogAppender statusManager = current.getHolder();
        // A host with no holder also drops the event, without counting it.
        if (statusManager != null) {
            statusManager.append(logEvent3);
        }
    }

    @Override
    public void error(String str, Throwable th) {
        setSettings(new ErrorLogEvent(str, getOrigin(), th));
    }

    @Override
    public void warn(String str, Throwable th) {
        setSettings(new ErrorResponseException(str, getOrigin(), th));
    }

    @Override
    public void logThrowable(String str, Throwable th) {
        setSettings(new DebugLogEvent(str, getOrigin(), th));
    }
}
