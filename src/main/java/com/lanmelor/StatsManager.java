package com.lanmelor;

/** Written from its callers. */

public class StatsManager extends com.lanmelor.EventEncoder {
    /** The UBC event content, as encode hands it on. */
    public String formatUbcValue(String arg0) {
        return encode(arg0);
    }

    public String encode(String arg0) {
        return super.encode(arg0);
    }

    public com.lanmelor.StatsManager.UbcService getUbcService() {
        return new UbcService();
    }

    public com.lanmelor.StatsManager.Listener getListener() {
        return new Listener();
    }

    /** Begins a timed stat flow for the tip of the given event id (the shelf's is "16"). */
    public DurationTip getAdTip(String eventId) {
        return new DurationTip(new com.baidu.ubc.Flow());
    }

    /** Hands an event (id, content) on to the UBC service through the app's stats callback. */
    public static class Listener {
        public static void onEvent(String arg0, String arg1) {
            NetworkStatus.getCallback().onEvent(arg0, arg1);
        }

    }

    /** Hands an event (id, content) on to the UBC service through the app's stats callback. */
    public static class UbcService {
        public static void onEvent(String arg0, String arg1) {
            NetworkStatus.getCallback().onEvent(arg0, arg1);
        }

    }

}
