/*
 * Presents one named LogBackend whose calls are all forwarded to a backend chosen at call time by
 * resolveLogger. That backend is the delegate once setDelegate has installed one, else the shared
 * NopLogBackend when the logger was built disabled, else an EventRecordingLogger created on first
 * need with this logger and the event queue. Because the choice is remade on every call,
 * installing a delegate later redirects all further calls without callers replacing their
 * reference. logEvent takes a separate route, invoking the delegate's public log(LogEvent) method
 * by reflection, found once and cached. Equality and hash code depend on the name alone.
 */
package com.lanmelor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Queue;

import org.slf4j.Marker;
import org.slf4j.event.Level;

public class DelegatingLogger implements LogBackend {

    /**
     * Sole basis of equals, hashCode and getName; it must be non-null, since equals and hashCode
     * call methods on it.
     */
    public final String name;
    /**
     * Handed to the recording logger when it is first created; not read anywhere else here.
     */
    public final Queue<ChannelEvent> eventQueue;
    /**
     * Consulted only while delegate is null; once a delegate is set, this flag no longer affects
     * routing.
     */
    public final boolean disabled;
    /**
     * Volatile so that a delegate installed by one thread is seen by the next call on any other
     * thread; null means no real backend yet.
     */
    public volatile LogBackend delegate;
    /**
     * Null until getRecordingLogger first runs, then reused for every later fallback call.
     */
    public EventRecordingLogger recordingLogger;
    /**
     * Three states: null means the lookup has not run yet, and true or false is its cached answer.
     */
    public Boolean logMethodFound;
    /**
     * Set only when the lookup succeeds; it stays null when logMethodFound is false.
     */
    public Method logMethod;

    public DelegatingLogger(String str, Queue<ChannelEvent> queue, boolean disabled) {
        name = str;
        eventQueue = queue;
        this.disabled = disabled;
    }

    /**
     * Requires a non-null delegate on the first call, since the lookup calls getClass on it.
     * Reflection failures and any exception thrown inside the delegate's log method are caught and
     * dropped, so the event is lost rather than reaching the caller.
     */
    public void logEvent(LogEvent logEvent) {
        if (hasLogMethod()) {
            try {
                logMethod.invoke(delegate, logEvent);
            } catch (IllegalAccessException e) {
            } catch (IllegalArgumentException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }

    /**
     * The checks run in priority order: a set delegate wins even when disabled is true, and
     * disabled only picks the no-op backend while no delegate exists. For example, built disabled
     * with no delegate, it returns NopLogBackend.INSTANCE; after setDelegate(x), it returns x.
     */
    public LogBackend resolveLogger() {
        if (delegate != null) {
            return delegate;
        }
        if (disabled) {
            return NopLogBackend.INSTANCE;
        }
        return getRecordingLogger();
    }

    // Looks up the delegate's log(LogEvent) method once and caches the result.
    public boolean hasLogMethod() {
        // A non-null value means the lookup already ran, so its answer is returned without
        // repeating the reflection.
        Boolean bool = logMethodFound;
        if (bool != null) {
            return bool.booleanValue();
        }
        try {
            // getMethod finds only public methods, inherited ones included, whose single parameter
            // type is exactly LogEvent; a log method taking a supertype or subtype of LogEvent is
            // not matched.
            logMethod = delegate.getClass().getMethod("log", new Class[]{LogEvent.class});
            logMethodFound = true;
        } catch (NoSuchMethodException e) {
            // Caching false means later logEvent calls skip reflection entirely, even if a
            // different delegate is installed afterwards, since nothing here clears the cache.
            logMethodFound = false;
        }
        return logMethodFound.booleanValue();
    }

    /**
     * Like every forwarding method below, this resolves the backend again on each call rather than
     * holding on to one.
     */
    @Override
    public void debug(String str) {
        resolveLogger().debug(str);
    }

    /**
     * Two instances with the same name are equal whatever their delegate or disabled flag; the
     * exact getClass test keeps a subclass instance from ever equalling an instance of this class.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return name.equals(((DelegatingLogger) obj).name);
    }

    @Override
    public void error(String str) {
        resolveLogger().error(str);
    }

    @Override
    public void info(String str) {
        resolveLogger().info(str);
    }

    @Override
    public boolean isDebugEnabled() {
        return resolveLogger().isDebugEnabled();
    }

    @Override
    public boolean isErrorEnabled() {
        return resolveLogger().isErrorEnabled();
    }

    @Override
    public boolean isInfoEnabled() {
        return resolveLogger().isInfoEnabled();
    }

    @Override
    public boolean isTraceEnabled() {
        return resolveLogger().isTraceEnabled();
    }

    @Override
    public boolean isWarnEnabled() {
        return resolveLogger().isWarnEnabled();
    }

    @Override
    public void trace(String str) {
        resolveLogger().trace(str);
    }

    /**
     * Creates the recording logger once and returns that same instance afterwards, so all fallback
     * calls go to one recorder built with this logger and the shared queue.
     */
    public final LogBackend getRecordingLogger() {
        if (recordingLogger == null) {
            recordingLogger = new EventRecordingLogger(this, eventQueue);
        }
        return recordingLogger;
    }

    @Override
    public void warn(String str) {
        resolveLogger().warn(str);
    }

    @Override
    public void debug(String str, Object obj) {
        resolveLogger().debug(str, obj);
    }

    @Override
    public void error(String str, Object obj) {
        resolveLogger().error(str, obj);
    }

    @Override
    public void info(String str, Object obj) {
        resolveLogger().info(str, obj);
    }

    @Override
    public boolean isDebugEnabled(Marker marker) {
        return resolveLogger().isDebugEnabled(marker);
    }

    @Override
    public boolean isErrorEnabled(Marker marker) {
        return resolveLogger().isErrorEnabled(marker);
    }

    @Override
    public boolean isInfoEnabled(Marker marker) {
        return resolveLogger().isInfoEnabled(marker);
    }

    @Override
    public boolean isTraceEnabled(Marker marker) {
        return resolveLogger().isTraceEnabled(marker);
    }

    @Override
    public boolean isWarnEnabled(Marker marker) {
        return resolveLogger().isWarnEnabled(marker);
    }

    @Override
    public void trace(String str, Object obj) {
        resolveLogger().trace(str, obj);
    }

    @Override
    public void warn(String str, Object obj) {
        resolveLogger().warn(str, obj);
    }

    @Override
    public void debug(String str, Object obj, Object obj2) {
        resolveLogger().debug(str, obj, obj2);
    }

    @Override
    public void error(String str, Object obj, Object obj2) {
        resolveLogger().error(str, obj, obj2);
    }

    @Override
    public void info(String str, Object obj, Object obj2) {
        resolveLogger().info(str, obj, obj2);
    }

    @Override
    public void trace(String str, Object obj, Object obj2) {
        resolveLogger().trace(str, obj, obj2);
    }

    @Override
    public void warn(String str, Object obj, Object obj2) {
        resolveLogger().warn(str, obj, obj2);
    }

    /**
     * The args array is handed on as the varargs array itself, not wrapped inside another array.
     */
    @Override
    public void debug(String str, Object... args) {
        resolveLogger().debug(str, args);
    }

    @Override
    public void error(String str, Object... args) {
        resolveLogger().error(str, args);
    }

    @Override
    public void info(String str, Object... args) {
        resolveLogger().info(str, args);
    }

    @Override
    public void trace(String str, Object... args) {
        resolveLogger().trace(str, args);
    }

    @Override
    public void warn(String str, Object... args) {
        resolveLogger().warn(str, args);
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Consistent with equals, which also compares only the name.
     */
    @Override
    public int hashCode() {
        return name.hashCode();
    }

    /**
     * Level checks follow the same routing, so before a delegate exists the answer comes from the
     * no-op or recording backend.
     */
    @Override
    public boolean isEnabledForLevel(Level level) {
        return resolveLogger().isEnabledForLevel(level);
    }

    @Override
    public void debug(String str, Throwable t) {
        resolveLogger().debug(str, t);
    }

    @Override
    public void error(String str, Throwable t) {
        resolveLogger().error(str, t);
    }

    @Override
    public void info(String str, Throwable t) {
        resolveLogger().info(str, t);
    }

    /**
     * False while no delegate is set; true only for a NopLogBackend delegate.
     */
    public boolean isNopDelegate() {
        return delegate instanceof NopLogBackend;
    }

    @Override
    public void trace(String str, Throwable t) {
        resolveLogger().trace(str, t);
    }

    @Override
    public void warn(String str, Throwable t) {
        resolveLogger().warn(str, t);
    }

    @Override
    public void debug(Marker marker, String str) {
        resolveLogger().debug(marker, str);
    }

    @Override
    public void error(Marker marker, String str) {
        resolveLogger().error(marker, str);
    }

    /**
     * Also becomes true again if setDelegate is later called with null.
     */
    public boolean hasNoDelegate() {
        return delegate == null;
    }

    @Override
    public void info(Marker marker, String str) {
        resolveLogger().info(marker, str);
    }

    /**
     * Passing null returns routing to the disabled or recording fallback; the cached log-method
     * lookup is left as it was.
     */
    public void setDelegate(LogBackend logger) {
        delegate = logger;
    }

    @Override
    public void trace(Marker marker, String str) {
        resolveLogger().trace(marker, str);
    }

    @Override
    public void warn(Marker marker, String str) {
        resolveLogger().warn(marker, str);
    }

    @Override
    public void debug(Marker marker, String str, Object obj) {
        resolveLogger().debug(marker, str, obj);
    }

    @Override
    public void error(Marker marker, String str, Object obj) {
        resolveLogger().error(marker, str, obj);
    }

    @Override
    public void info(Marker marker, String str, Object obj) {
        resolveLogger().info(marker, str, obj);
    }

    @Override
    public void trace(Marker marker, String str, Object obj) {
        resolveLogger().trace(marker, str, obj);
    }

    @Override
    public void warn(Marker marker, String str, Object obj) {
        resolveLogger().warn(marker, str, obj);
    }

    @Override
    public void debug(Marker marker, String str, Object obj, Object obj2) {
        resolveLogger().debug(marker, str, obj, obj2);
    }

    @Override
    public void error(Marker marker, String str, Object obj, Object obj2) {
        resolveLogger().error(marker, str, obj, obj2);
    }

    @Override
    public void info(Marker marker, String str, Object obj, Object obj2) {
        resolveLogger().info(marker, str, obj, obj2);
    }

    @Override
    public void trace(Marker marker, String str, Object obj, Object obj2) {
        resolveLogger().trace(marker, str, obj, obj2);
    }

    @Override
    public void warn(Marker marker, String str, Object obj, Object obj2) {
        resolveLogger().warn(marker, str, obj, obj2);
    }

    @Override
    public void debug(Marker marker, String str, Object... args) {
        resolveLogger().debug(marker, str, args);
    }

    @Override
    public void error(Marker marker, String str, Object... args) {
        resolveLogger().error(marker, str, args);
    }

    @Override
    public void info(Marker marker, String str, Object... args) {
        resolveLogger().info(marker, str, args);
    }

    @Override
    public void trace(Marker marker, String str, Object... args) {
        resolveLogger().trace(marker, str, args);
    }

    @Override
    public void warn(Marker marker, String str, Object... args) {
        resolveLogger().warn(marker, str, args);
    }

    @Override
    public void debug(Marker marker, String str, Throwable t) {
        resolveLogger().debug(marker, str, t);
    }

    @Override
    public void error(Marker marker, String str, Throwable t) {
        resolveLogger().error(marker, str, t);
    }

    @Override
    public void info(Marker marker, String str, Throwable t) {
        resolveLogger().info(marker, str, t);
    }

    @Override
    public void trace(Marker marker, String str, Throwable t) {
        resolveLogger().trace(marker, str, t);
    }

    @Override
    public void warn(Marker marker, String str, Throwable t) {
        resolveLogger().warn(marker, str, t);
    }

    /**
     * The builder comes from the backend resolved at this moment, so a builder obtained before
     * setDelegate stays bound to the earlier backend.
     */
    @Override
    public Logger3 makeLoggingEventBuilder(Level level) {
        return resolveLogger().makeLoggingEventBuilder(level);
    }

    @Override
    public Logger3 atTrace() {
        return resolveLogger().atTrace();
    }

    @Override
    public Logger3 atDebug() {
        return resolveLogger().atDebug();
    }

    @Override
    public Logger3 atInfo() {
        return resolveLogger().atInfo();
    }

    @Override
    public Logger3 atWarn() {
        return resolveLogger().atWarn();
    }

    @Override
    public Logger3 atError() {
        return resolveLogger().atError();
    }

    @Override
    public Logger3 atLevel(Level level) {
        return resolveLogger().atLevel(level);
    }
}
