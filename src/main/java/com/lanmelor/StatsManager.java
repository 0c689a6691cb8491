package com.lanmelor;

/** Written from its callers. */

public class StatsManager extends com.lanmelor.EventEncoder {
    public String formatUbcValue(String arg0) {
        return null;
    }

    public String encode(String arg0) {
        return super.encode(arg0);
    }

    public com.lanmelor.StatsManager.UbcService getUbcService() {
        return null;
    }

    public com.lanmelor.StatsManager.Listener getListener() {
        return null;
    }

    /** Begins a timed stat flow for the tip of the given event id (the shelf's is "16"). */
    public DurationTip getAdTip(String eventId) {
        return new DurationTip(new com.baidu.ubc.Flow());
    }

    public static class Listener {
        public static void onEvent(String arg0, String arg1) {
        }

    }

    public static class UbcService {
        public static void onEvent(String arg0, String arg1) {
        }

    }

}
