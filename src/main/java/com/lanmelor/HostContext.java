package com.lanmelor;

/** Written from its callers. */

public class HostContext {
    private static HostContext sInstance;

    public static synchronized HostContext getInstance() {
        if (sInstance == null) {
            sInstance = new HostContext();
        }
        return sInstance;
    }

    public static android.widget.SeekBar.OnSeekBarChangeListener getSeekBarListener() {
        return null;
    }

    public void showFloatMenu(int arg0, int arg1, int arg2, int arg3, java.lang.Object arg4) {
    }

    public void setProgress(int arg0) {
    }

    public static void setTabCount(int arg0) {
    }

    public static void setActiveTab(int arg0) {
    }

    public static void setTabsVisible(boolean arg0) {
    }

    public static void clearTabs() {
    }

    public static void updateEnableState(boolean arg0, boolean arg1) {
    }

    public static void showVoiceToast(String arg0) {
    }

    public static void setMaxProgress(String arg0) {
    }

    public static void applyVoiceSettings(String arg0) {
    }

    public static void onResume(android.app.Activity arg0) {
    }

    public static void onStart(android.app.Activity arg0) {
    }

    public static void onStop(android.app.Activity arg0) {
    }

    public static void resumePlayback() {
    }

    public boolean visible;
}
