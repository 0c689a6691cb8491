package com.lanmelor;

import org.slf4j.Marker;
import org.slf4j.event.Level;

import java.util.Arrays;

/**
 * A LogBackend whose every logging call comes down to one {@link #handle} call with the level,
 * marker, message pattern, arguments and throwable, made only when {@link #isEnabledForLevel} allows
 * that level. A trailing Throwable argument is taken as the throwable. The fluent at* calls build
 * on {@link LoggerWrapper}, or do nothing when the level is off.
 */
public abstract class AbstractLogBackend implements LogBackend {

    public abstract void handle(Level level, Marker marker, String message, Object[] arguments, Throwable throwable);

    public final void log(Level level, Marker marker, String message, Object[] arguments, Throwable throwable) {
        if (isEnabledForLevel(level)) {
            handle(level, marker, message, arguments, throwable);
        }
    }

    public final void logArgs(Level level, Marker marker, String message, Object... arguments) {
        if (arguments != null && arguments.length > 0 && arguments[arguments.length - 1] instanceof Throwable) {
            log(level, marker, message, Arrays.copyOf(arguments, arguments.length - 1),
                    (Throwable) arguments[arguments.length - 1]);
        } else {
            log(level, marker, message, arguments, null);
        }
    }

    @Override
    public Logger3 makeLoggingEventBuilder(Level level) {
        return new LoggerWrapper(this, level);
    }

    @Override
    public Logger3 atLevel(Level level) {
        return isEnabledForLevel(level) ? makeLoggingEventBuilder(level) : NoOpLogger.getInstance();
    }

    @Override
    public Logger3 atTrace() {
        return atLevel(Level.TRACE);
    }

    @Override
    public Logger3 atDebug() {
        return atLevel(Level.DEBUG);
    }

    @Override
    public Logger3 atInfo() {
        return atLevel(Level.INFO);
    }

    @Override
    public Logger3 atWarn() {
        return atLevel(Level.WARN);
    }

    @Override
    public Logger3 atError() {
        return atLevel(Level.ERROR);
    }

    @Override
    public boolean isTraceEnabled() {
        return isEnabledForLevel(Level.TRACE);
    }

    @Override
    public boolean isTraceEnabled(Marker marker) {
        return isEnabledForLevel(Level.TRACE);
    }

    @Override
    public void trace(String message) {
        log(Level.TRACE, null, message, null, null);
    }

    @Override
    public void trace(String format, Object arg) {
        logArgs(Level.TRACE, null, format, arg);
    }

    @Override
    public void trace(String format, Object arg1, Object arg2) {
        logArgs(Level.TRACE, null, format, arg1, arg2);
    }

    @Override
    public void trace(String format, Object... arguments) {
        logArgs(Level.TRACE, null, format, arguments);
    }

    @Override
    public void trace(String message, Throwable t) {
        log(Level.TRACE, null, message, null, t);
    }

    @Override
    public void trace(Marker marker, String message) {
        log(Level.TRACE, marker, message, null, null);
    }

    @Override
    public void trace(Marker marker, String format, Object arg) {
        logArgs(Level.TRACE, marker, format, arg);
    }

    @Override
    public void trace(Marker marker, String format, Object arg1, Object arg2) {
        logArgs(Level.TRACE, marker, format, arg1, arg2);
    }

    @Override
    public void trace(Marker marker, String format, Object... arguments) {
        logArgs(Level.TRACE, marker, format, arguments);
    }

    @Override
    public void trace(Marker marker, String message, Throwable t) {
        log(Level.TRACE, marker, message, null, t);
    }

    @Override
    public boolean isDebugEnabled() {
        return isEnabledForLevel(Level.DEBUG);
    }

    @Override
    public boolean isDebugEnabled(Marker marker) {
        return isEnabledForLevel(Level.DEBUG);
    }

    @Override
    public void debug(String message) {
        log(Level.DEBUG, null, message, null, null);
    }

    @Override
    public void debug(String format, Object arg) {
        logArgs(Level.DEBUG, null, format, arg);
    }

    @Override
    public void debug(String format, Object arg1, Object arg2) {
        logArgs(Level.DEBUG, null, format, arg1, arg2);
    }

    @Override
    public void debug(String format, Object... arguments) {
        logArgs(Level.DEBUG, null, format, arguments);
    }

    @Override
    public void debug(String message, Throwable t) {
        log(Level.DEBUG, null, message, null, t);
    }

    @Override
    public void debug(Marker marker, String message) {
        log(Level.DEBUG, marker, message, null, null);
    }

    @Override
    public void debug(Marker marker, String format, Object arg) {
        logArgs(Level.DEBUG, marker, format, arg);
    }

    @Override
    public void debug(Marker marker, String format, Object arg1, Object arg2) {
        logArgs(Level.DEBUG, marker, format, arg1, arg2);
    }

    @Override
    public void debug(Marker marker, String format, Object... arguments) {
        logArgs(Level.DEBUG, marker, format, arguments);
    }

    @Override
    public void debug(Marker marker, String message, Throwable t) {
        log(Level.DEBUG, marker, message, null, t);
    }

    @Override
    public boolean isInfoEnabled() {
        return isEnabledForLevel(Level.INFO);
    }

    @Override
    public boolean isInfoEnabled(Marker marker) {
        return isEnabledForLevel(Level.INFO);
    }

    @Override
    public void info(String message) {
        log(Level.INFO, null, message, null, null);
    }

    @Override
    public void info(String format, Object arg) {
        logArgs(Level.INFO, null, format, arg);
    }

    @Override
    public void info(String format, Object arg1, Object arg2) {
        logArgs(Level.INFO, null, format, arg1, arg2);
    }

    @Override
    public void info(String format, Object... arguments) {
        logArgs(Level.INFO, null, format, arguments);
    }

    @Override
    public void info(String message, Throwable t) {
        log(Level.INFO, null, message, null, t);
    }

    @Override
    public void info(Marker marker, String message) {
        log(Level.INFO, marker, message, null, null);
    }

    @Override
    public void info(Marker marker, String format, Object arg) {
        logArgs(Level.INFO, marker, format, arg);
    }

    @Override
    public void info(Marker marker, String format, Object arg1, Object arg2) {
        logArgs(Level.INFO, marker, format, arg1, arg2);
    }

    @Override
    public void info(Marker marker, String format, Object... arguments) {
        logArgs(Level.INFO, marker, format, arguments);
    }

    @Override
    public void info(Marker marker, String message, Throwable t) {
        log(Level.INFO, marker, message, null, t);
    }

    @Override
    public boolean isWarnEnabled() {
        return isEnabledForLevel(Level.WARN);
    }

    @Override
    public boolean isWarnEnabled(Marker marker) {
        return isEnabledForLevel(Level.WARN);
    }

    @Override
    public void warn(String message) {
        log(Level.WARN, null, message, null, null);
    }

    @Override
    public void warn(String format, Object arg) {
        logArgs(Level.WARN, null, format, arg);
    }

    @Override
    public void warn(String format, Object arg1, Object arg2) {
        logArgs(Level.WARN, null, format, arg1, arg2);
    }

    @Override
    public void warn(String format, Object... arguments) {
        logArgs(Level.WARN, null, format, arguments);
    }

    @Override
    public void warn(String message, Throwable t) {
        log(Level.WARN, null, message, null, t);
    }

    @Override
    public void warn(Marker marker, String message) {
        log(Level.WARN, marker, message, null, null);
    }

    @Override
    public void warn(Marker marker, String format, Object arg) {
        logArgs(Level.WARN, marker, format, arg);
    }

    @Override
    public void warn(Marker marker, String format, Object arg1, Object arg2) {
        logArgs(Level.WARN, marker, format, arg1, arg2);
    }

    @Override
    public void warn(Marker marker, String format, Object... arguments) {
        logArgs(Level.WARN, marker, format, arguments);
    }

    @Override
    public void warn(Marker marker, String message, Throwable t) {
        log(Level.WARN, marker, message, null, t);
    }

    @Override
    public boolean isErrorEnabled() {
        return isEnabledForLevel(Level.ERROR);
    }

    @Override
    public boolean isErrorEnabled(Marker marker) {
        return isEnabledForLevel(Level.ERROR);
    }

    @Override
    public void error(String message) {
        log(Level.ERROR, null, message, null, null);
    }

    @Override
    public void error(String format, Object arg) {
        logArgs(Level.ERROR, null, format, arg);
    }

    @Override
    public void error(String format, Object arg1, Object arg2) {
        logArgs(Level.ERROR, null, format, arg1, arg2);
    }

    @Override
    public void error(String format, Object... arguments) {
        logArgs(Level.ERROR, null, format, arguments);
    }

    @Override
    public void error(String message, Throwable t) {
        log(Level.ERROR, null, message, null, t);
    }

    @Override
    public void error(Marker marker, String message) {
        log(Level.ERROR, marker, message, null, null);
    }

    @Override
    public void error(Marker marker, String format, Object arg) {
        logArgs(Level.ERROR, marker, format, arg);
    }

    @Override
    public void error(Marker marker, String format, Object arg1, Object arg2) {
        logArgs(Level.ERROR, marker, format, arg1, arg2);
    }

    @Override
    public void error(Marker marker, String format, Object... arguments) {
        logArgs(Level.ERROR, marker, format, arguments);
    }

    @Override
    public void error(Marker marker, String message, Throwable t) {
        log(Level.ERROR, marker, message, null, t);
    }
}
