/*
 * Routes every logging overload down a short chain that ends in the abstract log method. Untagged
 * calls pass null tags to a tagged form, and calls without a level pass 0. The tagged forms fix
 * the record code: verbose 0, debug 1, info 2, warn 3, error 4 and logThrowable 5. Subclasses
 * implement only log, while setTag edits the inherited defaultTags.
 */
package com.lanmelor;

import java.util.List;

/**
 * Every overload lands in log with a fixed second code. Level defaults to 0 and tags to
 * null when not passed.
 */
public abstract class LogWrapper extends AbstractLogger {
    /**
     * create ignores its arguments and builds an EventLogger; getInstance returns whatever
     * FACTORY.get yields.
     */
    public static final Singleton<Logger5> FACTORY = new Singleton<Logger5>() {
        @Override
        public Logger5 create(Object... objects) { return new EventLogger(); }
    };

    public static Logger5 getInstance() { return FACTORY.get(); }

    /**
     * verbose, logTaggedList and logWithLevel all reach code 0 through logTaggedNamed.
     */
    @Override
    public void verbose(String str, Object... objects) { logTaggedList(null, str, objects); }

    @Override
    public void logTaggedList(List<String> tags, String format, Object... args) {
        logTaggedNamed(0, tags, format, args);
    }

    @Override
    public void logLevel(int level, String format, Object... args) {
        // logLevel, debug and logTaggedMessage all end in code 1.
        logTaggedGuarded(level, null, format, args);
    }

    /**
     * logLevelMessage, warn and logTaggedLine all reach code 3 through logTaggedCall.
     */
    @Override
    public void logLevelMessage(int level, String format, Object... args) {
        logTaggedCall(level, null, format, args);
    }

    @Override
    public void logWithLevel(int level, String format, Object... args) {
        logTaggedNamed(level, null, format, args);
    }

    @Override
    public void debug(String str, Object... objects) { logTaggedMessage(null, str, objects); }

    @Override
    public void logTaggedMessage(List<String> tags, String format, Object... args) {
        logTaggedGuarded(0, tags, format, args);
    }

    /**
     * info, logTagged and logAt all reach code 2 through logTaggedAt.
     */
    @Override
    public void info(String str, Object... objects) { logTagged(null, str, objects); }

    @Override
    public void logTagged(List<String> tags, String format, Object... args) {
        logTaggedAt(0, tags, format, args);
    }

    @Override
    public void logErrorThrowable(String format, Throwable th, Object... args) {
        // error, logEvent and logTaggedAll reach code 4 through logTaggedLevelThrowable, with a null
        // throwable where none is given.
        logTaggedError(null, format, th, args);
    }

    @Override
    public void logTaggedError(List<String> tags, String format, Throwable th, Object... args) {
        logTaggedLevelThrowable(0, tags, format, th, args);
    }

    @Override
    public void error(String str, Object... objects) { logErrorThrowable(str, null, objects); }

    @Override
    public void warn(String str, Object... objects) { logTaggedLine(null, str, objects); }

    @Override
    public void logTaggedLine(List<String> tags, String format, Object... args) {
        logTaggedCall(0, tags, format, args);
    }

    /**
     * Passes a null throwable, so this writes a code 4 record at the caller's level with no
     * exception attached.
     */
    @Override
    public void logEvent(int level, String format, Object... args) {
        logTaggedLevel(level, null, format, args);
    }

    @Override
    public void logLevelThrowable(int level, String message, Throwable th, Object... args) {
        logTaggedLevelThrowable(level, null, message, th, args);
    }

    @Override
    public void logAt(int level, String format, Object... args) {
        logTaggedAt(level, null, format, args);
    }

    @Override
    public void logTaggedAt(int level, List<String> tags, String format, Object... args) {
        log(level, 2, tags, null, format, args);
    }

    @Override
    public void logTaggedLevel(int level, List<String> tags, String message, Object... args) {
        logTaggedLevelThrowable(level, tags, message, null, args);
    }

    @Override
    public void logThrowable(String message, Throwable th, Object... args) {
        // Unlike logLevelThrowable, which uses code 4, this calls log directly with code
        // 5, level 0 and no tags.
        log(0, 5, null, th, message, args);
    }

    @Override
    public void logTaggedGuarded(int level, List<String> tags, String format, Object... args) {
        log(level, 1, tags, null, format, args);
    }

    @Override
    public void logTaggedLevelThrowable(int level, List<String> tags, String message, Throwable th, Object... args) {
        log(level, 4, tags, th, message, args);
    }

    /**
     * Keeps the caller's tags but passes no throwable, landing at code 4 with level 0.
     */
    @Override
    public void logTaggedAll(List<String> tags, String format, Object... args) {
        logTaggedError(tags, format, null, args);
    }

    @Override
    public void logTaggedNamed(int level, List<String> tags, String format, Object... args) {
        log(level, 0, tags, null, format, args);
    }

    @Override
    public void logTaggedCall(int level, List<String> tags, String format, Object... args) {
        log(level, 3, tags, null, format, args);
    }

    /** Sets a single tag: it replaces the logger's default tags. */
    @Override
    public void setTag(String tag) {
        // Clearing first leaves exactly one default tag afterwards: tags a and b become just x
        // after setTag(x).
        defaultTags.clear();
        defaultTags.add(tag);
    }

    /** Writes one record: level, record code (0 verbose .. 5 throwable), tags, throwable, message. */
    public abstract void log(int level, int code, List<String> tags, Throwable throwable, String message, Object... args);
}
