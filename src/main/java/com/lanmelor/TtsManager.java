package com.lanmelor;

/** Written from its callers. */

public class TtsManager {
    public static com.lanmelor.TtsManager getInstance() {
        return null;
    }

    public int pendingCount;
    public static void flushPending() {
    }

    public static void removeListener(java.lang.Object arg0) {
    }

    public android.content.Context context;
    public boolean receiverRegistered;
    public android.content.BroadcastReceiver networkReceiver;
    public boolean aiRole;
    public boolean released;
    public void saveLeftTime(boolean arg0, int arg1) {
    }

    public java.util.List<com.lanmelor.IndexChangeListener> listeners;
    public static Object getPendingText(boolean arg0) {
        return null;
    }

    public static boolean isAiCheckboxChecked() {
        return false;
    }

    public static int getLeftTime(boolean arg0) {
        return 0;
    }

}
