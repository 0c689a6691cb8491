package com.lanmelor;

/** Written from its callers. */

public class BuyInfoRequest {
    public void loadSync() {
    }

    public Object callback;
}
