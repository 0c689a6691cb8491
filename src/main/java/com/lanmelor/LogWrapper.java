package com.lanmelor;

import java.util.List;

/**
 * Every overload lands in logInternal with a fixed second code. Level defaults to 0 and tags to
 * null when not passed.
 */
public class LogWrapper extends AbstractLogger {
    public static final Singleton<Logger5> FACTORY = new Singleton<Logger5>() {
        @Override
        public Logger5 create(Object... objects) { return new EventLogger(); }
    };

    /**
     * Returns the Logger5 held by FACTORY, whose create method builds an EventLogger.
     */
    public static Logger5 getInstance() { return FACTORY.get(); }

    @Override
    public void logMessage(String str, Object... objects) { logTaggedList(null, str, objects); }

    @Override
    public void logTaggedList(List<String> tags, String format, Object... args) {
        logTaggedNamed(0, tags, format, args);
    }

    @Override
    public void logLevel(int level, String format, Object... args) {
        // logLevel, debug and logDebugTagged all end in code 1.
        logTaggedDebug(level, null, format, args);
    }

    @Override
    public void logLevelMessage(int level, String format, Object... args) {
        // logLevelMessage, warn and logTaggedLine all end in code 3.
        logTaggedPlain(level, null, format, args);
    }

    @Override
    public void logNamed(int level, String format, Object... args) {
        logTaggedNamed(level, null, format, args);
    }

    @Override
    public void debug(String str, Object... objects) { logDebugTagged(null, str, objects); }

    @Override
    public void logDebugTagged(List<String> tags, String format, Object... args) {
        logTaggedDebug(0, tags, format, args);
    }

    @Override
    public void info(String str, Object... objects) { logTagged(null, str, objects); }

    @Override
    public void logTagged(List<String> tags, String format, Object... args) {
        // info and logTagged reach code 2 at level 0.
        logTaggedAt(0, tags, format, args);
    }

    @Override
    public void logErrorThrowable(String format, Throwable th, Object... args) {
        // error, logEvent and logTaggedAll reach code 4 through logTaggedThrowable, with a null
        // throwable where none is given.
        logTaggedError(null, format, th, args);
    }

    @Override
    public void logTaggedError(List<String> tags, String format, Throwable th, Object... args) {
        logTaggedThrowable(0, tags, format, th, args);
    }

    @Override
    public void error(String str, Object... objects) { logErrorThrowable(str, null, objects); }

    @Override
    public void warn(String str, Object... objects) { logTaggedLine(null, str, objects); }

    @Override
    public void logTaggedLine(List<String> tags, String format, Object... args) {
        logTaggedPlain(0, tags, format, args);
    }

    @Override
    public void logEvent(int level, String format, Object... args) {
        logTaggedLevel(level, null, format, args);
    }

    @Override
    public void logThrowableLevel(int level, String message, Throwable th, Object... args) {
        logTaggedThrowable(level, null, message, th, args);
    }

    @Override
    public void logAt(int level, String format, Object... args) {
        logTaggedAt(level, null, format, args);
    }

    @Override
    public void logTaggedAt(int level, List<String> tags, String format, Object... args) {
        logInternal(level, 2, tags, null, format, args);
    }

    @Override
    public void logTaggedLevel(int level, List<String> tags, String message, Object... args) {
        logTaggedThrowable(level, tags, message, null, args);
    }

    @Override
    public void logThrowable(String message, Throwable th, Object... args) {
        // Unlike logThrowableLevel, which uses code 4, this calls logInternal directly with code
        // 5, level 0 and no tags.
        logInternal(0, 5, null, th, message, args);
    }

    @Override
    public void logTaggedDebug(int level, List<String> tags, String format, Object... args) {
        logInternal(level, 1, tags, null, format, args);
    }

    @Override
    public void logTaggedThrowable(int level, List<String> tags, String message, Throwable th, Object... args) {
        logInternal(level, 4, tags, th, message, args);
    }

    @Override
    public void logTaggedAll(List<String> tags, String format, Object... args) {
        logTaggedError(tags, format, null, args);
    }

    @Override
    public void logTaggedNamed(int level, List<String> tags, String format, Object... args) {
        logInternal(level, 0, tags, null, format, args);
    }

    @Override
    public void logTaggedPlain(int level, List<String> tags, String format, Object... args) {
        logInternal(level, 3, tags, null, format, args);
    }
}
