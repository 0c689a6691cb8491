package com.lanmelor;

/** Written from its callers. */

public class BridgeBinder {
    public BridgeBinder(com.lanmelor.ServiceBridge arg0) {
    }

}
