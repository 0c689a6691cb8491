package com.lanmelor;

import java.util.Map;

/**
 * The callback of a toast with a button: the scheme the button opens and the stats values its
 * click reports. The toast widget stand-in calls no callback, so it only holds them.
 */
public class ToastTracker {
    public final String scheme;
    public final String title;
    public final String ubcId;
    public final String page;
    public final String source;
    public final String from;
    public final String value;
    public final Map<String, String> statValue;

    public ToastTracker(String scheme, String title, String ubcId, String page, String source, String from, String value, Map<String, String> statValue) {
        this.scheme = scheme;
        this.title = title;
        this.ubcId = ubcId;
        this.page = page;
        this.source = source;
        this.from = from;
        this.value = value;
        this.statValue = statValue;
    }
}
