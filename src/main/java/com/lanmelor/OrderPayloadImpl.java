package com.lanmelor;

/** Written from its callers. */

public class OrderPayloadImpl implements com.lanmelor.OrderPayload {
    public static com.lanmelor.OrderPayloadImpl.Bridge bridge;
    public static class Bridge {
        public void callHandler(String arg0, String arg1) {
        }

        public String getCurrentPageUrl() {
            return null;
        }

    }

}
