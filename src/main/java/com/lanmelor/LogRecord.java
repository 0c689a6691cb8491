package com.lanmelor;

/** One log line as a logger writes it: level, record code, thread, throwable, tags and message. */
public class LogRecord {
    public int level;
    public int code;
    public String thread;
    public Throwable throwable;
    public String tag;
    public String message;

    public static Builder builder() {
        return new Builder();
    }

    public int getLevel() {
        return level;
    }

    public String getMessage() {
        return message;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public static final class Builder {
        public final LogRecord record = new LogRecord();

        public Builder level(int level) {
            record.level = level;
            return this;
        }

        public Builder code(int code) {
            record.code = code;
            return this;
        }

        public Builder thread(String thread) {
            record.thread = thread;
            return this;
        }

        public Builder throwable(Throwable throwable) {
            record.throwable = throwable;
            return this;
        }

        public Builder tag(String tag) {
            record.tag = tag;
            return this;
        }

        public Builder message(String message) {
            record.message = message;
            return this;
        }

        public LogRecord build() {
            return record;
        }
    }
}
