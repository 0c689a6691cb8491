package com.lanmelor;

/** Written from its callers. */

public class JsBridge {
    private static JsBridge sInstance;

    public static synchronized JsBridge getInstance() {
        if (sInstance == null) {
            sInstance = new JsBridge();
        }
        return sInstance;
    }

    public Object crawlFreq;
    public Object crawlTime;
    public static com.lanmelor.JsBridge.Bridge getBridge() {
        return null;
    }

    public java.lang.ref.WeakReference<com.lanmelor.NovelJsBridge> bridgeRef;
    public static com.lanmelor.JsBridge.PendingActions pendingActions = new PendingActions();
    public static void callJs(String arg0, CharSequence arg1, java.lang.Object arg2) {
    }

    public static void callJs(String arg0, String arg1, java.lang.Object arg2) {
    }

    public static void callJs(String arg0, String arg1, String arg2) {
    }

    public static Object getNextRequestId() {
        return null;
    }

    public static void setCallback(String arg0) {
    }

    public static void dispatch(String arg0, String arg1, String arg2) {
    }

    public static void dispatch(String arg0, String arg1, java.lang.Object arg2) {
    }

    public static Object currentUrl;
    public static int currentMode;
    public static void clearHijackState() {
    }

    public static void setHijackCallback(java.lang.Object arg0) {
    }

    public static void setPayload(com.lanmelor.OrderPayload arg0) {
    }

    public static class Bridge {
        public static void notifyResult(boolean arg0, String arg1) {
        }

    }

    public static class BridgeRef {
    }

    /** Request id → the parameters sent with it. */
    public static class PendingActions extends java.util.HashMap<Integer, String> {
    }

}
