package com.lanmelor;

/**
 * Works on a pattern layout's converter chain once it is built, before the layout uses it.
 */
public interface MembershipManager<T> {
    void handle(ScheduledTaskHost host, Converter3<T> head);
}
