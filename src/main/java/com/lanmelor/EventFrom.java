package com.lanmelor;

/**
 * Where an add-to-shelf stat event comes from (the stat's "value").
 */
public final class EventFrom {

    public static final String PAY = "pay";

    private EventFrom() {
    }
}
