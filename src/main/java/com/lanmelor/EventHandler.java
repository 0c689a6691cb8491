package com.lanmelor;

/** Written from its callers. */

public class EventHandler {
    public void handle(Object[] arg0) {
    }

}
