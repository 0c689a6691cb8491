package com.lanmelor;

/** Written from its callers. */

public class BuyRequestEvent {
    public BuyRequestEvent(com.lanmelor.BuyInfo arg0) {
    }

}
