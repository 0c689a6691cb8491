package com.lanmelor;

/** Written from its callers. */

public class EventEncoder {
    /** The UBC event content: handed on as it is (no encoding is shown by any caller). */
    public String encode(String arg0) {
        return arg0;
    }

    public com.lanmelor.EventEncoder.Client getClient() {
        return null;
    }

    public static com.lanmelor.UnionFlowController createFlow(String arg0) {
        return null;
    }

    public static com.lanmelor.AdSlot2 getAdSlot(String arg0) {
        return null;
    }

    public com.lanmelor.EventEncoder.Callback getCallback() {
        return new Callback();
    }

    public com.lanmelor.EventEncoder.EventListener getEventListener() {
        return new EventListener();
    }

    /** Hands an event (id, content) on to the UBC service, as getEventListener().onEvent does. */
    public static void sendEvent(String arg0, org.json.JSONObject arg1) {
        EventListener.onEvent(arg0, String.valueOf(arg1));
    }

    public com.lanmelor.AdSlot2 getAdSlotOfType(String arg0, int arg1) {
        return null;
    }

    public static com.lanmelor.UnionFlowController createFlow(String arg0, int arg1) {
        return null;
    }

    public com.lanmelor.EventEncoder.Sender getSender() {
        return new Sender();
    }

    /** Hands an event (id, content) on to the UBC service through the app's stats callback. */
    public static class Callback {
        public static void onEvent(String arg0, String arg1) {
            NetworkStatus.getCallback().onEvent(arg0, arg1);
        }

    }

    public static class Client {
        public static void onEvent(String arg0, String arg1) {
        }

    }

    /** Hands an event (id, content) on to the UBC service through the app's stats callback. */
    public static class EventListener {
        public static void onEvent(String arg0, String arg1) {
            NetworkStatus.getCallback().onEvent(arg0, arg1);
        }

    }

    /** Hands an event (id, content) on to the UBC service through the app's stats callback. */
    public static class Sender {
        public static void onEvent(String arg0, String arg1) {
            NetworkStatus.getCallback().onEvent(arg0, arg1);
        }

    }

}
