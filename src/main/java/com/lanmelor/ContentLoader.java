package com.lanmelor;

/**
 * The book detail launcher's page loader as far as the reader's stats go: the key of the page it
 * loads, and the stat events reported under it (queued as statistics events).
 */
public class ContentLoader {
    public String key;

    public void setKey(String key) {
        this.key = key;
    }

    public void report(String ext, String name, String extra) {
        EventTimer.reportEvent(name, key + "|" + ext + "|" + extra);
    }
}
