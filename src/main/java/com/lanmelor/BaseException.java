package com.lanmelor;

/**
 * Status message with a level, text, origin, optional cause and creation time.
 */
public class BaseException implements LogEvent3 {
    public final int level;
    public final String message;
    public final Object origin;
    public final Throwable throwable;
    public final long timestamp;

    public BaseException(int level, String message, Object origin) {
        this(level, message, origin, null);
    }

    public BaseException(int level, String message, Object origin, Throwable throwable) {
        this.level = level;
        this.message = message;
        this.origin = origin;
        this.throwable = throwable;
        this.timestamp = System.currentTimeMillis();
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public Object getOrigin() {
        return origin;
    }

    @Override
    public Throwable getThrowable() {
        return throwable;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return message + (throwable != null ? " " + throwable : "");
    }
}
