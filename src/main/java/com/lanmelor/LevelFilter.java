package com.lanmelor;

import ch.qos.logback.classic.Level;
import ch.qos.logback.core.spi.FilterReply;

/**
 * A filter that replies with the match or mismatch reply depending on whether an event has the
 * configured level. It only starts once a level is set.
 */
public class LevelFilter extends ReplyFilter<LoggingEvent2> {

    public Level level;

    @Override
    public FilterReply decide(LoggingEvent2 event) {
        if (!isStarted()) {
            return FilterReply.NEUTRAL;
        }
        if (event.getLevel().equals(level)) {
            return onMatch;
        } else {
            return onMismatch;
        }
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public void start() {
        if (this.level != null) {
            super.start();
        }
    }
}
