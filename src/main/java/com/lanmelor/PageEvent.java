package com.lanmelor;

/**
 * One page view for the applog SDK: the page ("name" or "name:title"), where the user came from,
 * whether the page was returned to (1) or freshly created (0), when it happened and how long the
 * page was shown (-1 for the event sent when it appears).
 */
public class PageEvent implements Cloneable {
    public String page;
    public String referrer;
    public int back;
    public long timestamp;
    public long duration;

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
