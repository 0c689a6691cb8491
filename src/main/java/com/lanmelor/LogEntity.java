package com.lanmelor;

import java.util.List;

/**
 * One log record: who logged it, at what level and kind, on which thread, and what.
 */
public class LogEntity {
    public String appId;
    public int level;
    public int logKind;
    public String thread;
    public Throwable throwable;
    public List<String> tags;
    public String message;

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final LogEntity entity = new LogEntity();

        public Builder appId(String appId) {
            entity.appId = appId;
            return this;
        }

        public Builder level(int level) {
            entity.level = level;
            return this;
        }

        public Builder logKind(int logKind) {
            entity.logKind = logKind;
            return this;
        }

        public Builder thread(String thread) {
            entity.thread = thread;
            return this;
        }

        public Builder throwable(Throwable throwable) {
            entity.throwable = throwable;
            return this;
        }

        public Builder tags(List<String> tags) {
            entity.tags = tags;
            return this;
        }

        public Builder message(String message) {
            entity.message = message;
            return this;
        }

        public LogEntity build() {
            return entity;
        }
    }
}
