package cn.shuzilm.core;

import android.content.Context;

/* Stand-in for the Shuzilm device-id SDK (not served by any registry): it has no id to give, so each query answers an empty id at once. */
public class Main {

    public static void init(Context context, String key) {
    }

    public static void getQueryID(Context context, String channel, String message, int type, Listener listener) {
        if (listener != null) {
            listener.handler("");
        }
    }

    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        if (listener != null) {
            listener.handler("");
        }
    }
}
