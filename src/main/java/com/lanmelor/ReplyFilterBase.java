/*
 * Gives logback filters two configurable FilterReply outcomes, one for a match and one for a
 * mismatch. Both stay NEUTRAL until a setter changes them.
 */
package com.lanmelor;

import ch.qos.logback.core.spi.FilterReply;

public abstract class ReplyFilterBase extends LogFilterBase {
    public FilterReply onMatch = FilterReply.NEUTRAL;
    public FilterReply onMismatch = FilterReply.NEUTRAL;

    /**
     * Only the exact uppercase strings NEUTRAL, ACCEPT and DENY are recognised; lowercase, other
     * text or null leaves onMatch as it was, without an error.
     */
    public final void setOnMatch(String action) {
        if ("NEUTRAL".equals(action)) {
            this.onMatch = FilterReply.NEUTRAL;
            return;
        }
        if ("ACCEPT".equals(action)) {
            this.onMatch = FilterReply.ACCEPT;
            return;
        }
        if ("DENY".equals(action)) {
            this.onMatch = FilterReply.DENY;
        }
    }

    /**
     * Same rules as setOnMatch, applied to onMismatch.
     */
    public final void setOnMismatch(String action) {
        if ("NEUTRAL".equals(action)) {
            this.onMismatch = FilterReply.NEUTRAL;
            return;
        }
        if ("ACCEPT".equals(action)) {
            this.onMismatch = FilterReply.ACCEPT;
            return;
        }
        if ("DENY".equals(action)) {
            this.onMismatch = FilterReply.DENY;
        }
    }
}
