package com.lanmelor;

/**
 * The TTS role state callers reach through getInstance(): the TtsRoleConfig (it registers itself
 * as current when it is made).
 */
public class TtsManager {
    /** The role config in use; set by TtsRoleConfig when it is made. */
    public static TtsManager current;

    public static com.lanmelor.TtsManager getInstance() {
        return current != null ? current : TtsRoleConfig.getInstance();
    }

    public int pendingCount;
    public void flushPending() {
    }

    public void removeListener(java.lang.Object arg0) {
    }

    public android.content.Context context;
    public boolean receiverRegistered;
    public android.content.BroadcastReceiver networkReceiver;
    public boolean aiRole;
    public boolean released;
    public void saveLeftTime(boolean arg0, int arg1) {
    }

    public java.util.List<com.lanmelor.IndexChangeListener> listeners;
    public Object getPendingText(boolean arg0) {
        return null;
    }

    public boolean isAiCheckboxChecked() {
        return false;
    }

    public int getLeftTime(boolean arg0) {
        return 0;
    }

}
