package com.lanmelor;

/** Written from its callers. */

public class StateController {
    public void setState(int arg0) {
    }

}
