/*
 * Logback-style filter that rejects events below a configured level and stays neutral for the
 * rest. It only starts once a level is set, and until started it passes every event.
 */
package com.lanmelor;

import ch.qos.logback.classic.Level;
import ch.qos.logback.core.spi.FilterReply;

public class LevelThresholdFilter extends NamedFilter<LoggingEvent2> {

    private Level level;

    @Override
    public FilterReply decide(LoggingEvent2 event) {
        if (!isStarted()) {
            return FilterReply.NEUTRAL;
        }
        // With the level at WARN, an INFO event is denied and an ERROR event is neutral.
        if (event.getLevel().isGreaterOrEqual(level)) {
            return FilterReply.NEUTRAL;
        } else {
            return FilterReply.DENY;
        }
    }

    public void setLevel(String level) {
        // Level.toLevel falls back to DEBUG for an unrecognized name.
        this.level = Level.toLevel(level);
    }

    @Override
    public void start() {
        if (level != null) {
            super.start();
        }
    }

}
