package com.lanmelor;

/** Written from its callers. */

public class ReaderParams extends com.lanmelor.ItemGroup {
    private static ReaderParams sInstance;

    public static synchronized ReaderParams getInstance() {
        if (sInstance == null) {
            sInstance = new ReaderParams();
        }
        return sInstance;
    }

    public static void clear() {
    }

    public static void clearTtsMode() {
    }

    public static void refresh() {
    }

    public static void sendOpenEvent() {
    }

    public static void onReaderResume() {
    }

    public static void onReaderStart() {
    }

    public static void onReaderStop() {
    }

    public org.json.JSONObject data;
    public boolean skipPageUpdate;
}
