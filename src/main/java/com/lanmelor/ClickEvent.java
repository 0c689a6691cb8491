package com.lanmelor;

/** Written from its callers. */

public class ClickEvent {
    public ClickEvent(int arg0) {
    }

    public ClickEvent(com.lanmelor.ViewItem2 arg0) {
    }

    public Object item;
}
