package com.lanmelor;

/** Written from its callers. */

public class EventDispatcher5 {
    public EventDispatcher5(android.content.Context arg0) {
    }

}
