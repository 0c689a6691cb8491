package com.baidu.searchbox.reader.view;

/** Written from its callers. */

public class SpeechControlMenuView extends com.baidu.searchbox.reader.view.BMenuView {
    /** Shows or hides the menu (SpeechMenuHideTask hides it). */
    public static void setMenuVisible(com.baidu.searchbox.reader.view.SpeechControlMenuView menuView, boolean visible) {
        menuView.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    public static void mJnPŹmJnPדŹ(com.baidu.searchbox.reader.view.SpeechControlMenuView arg0) {
    }

    public static void XLjJźXLjJۈź(com.baidu.searchbox.reader.view.SpeechControlMenuView arg0) {
    }

    public static void vLOK8űvLOK8ങű(com.baidu.searchbox.reader.view.SpeechControlMenuView arg0) {
    }

    public static void PYFrwŔPYFrwӓŔ(com.baidu.searchbox.reader.view.SpeechControlMenuView arg0, String arg1) {
    }

    public static boolean isClickBlocked(com.baidu.searchbox.reader.view.SpeechControlMenuView arg0) {
        return false;
    }

    public static void resetSpeechState(com.baidu.searchbox.reader.view.SpeechControlMenuView arg0) {
    }

    public static void updateModeViews(com.baidu.searchbox.reader.view.SpeechControlMenuView arg0) {
    }

    public static void switchSpeechMode(com.baidu.searchbox.reader.view.SpeechControlMenuView arg0, String arg1) {
    }

    public void rcKveŗrcKveԥŗ(String arg0, long arg1, boolean arg2) {
    }

    public SpeechControlMenuView(Object arg0) {
        super((android.content.Context) arg0);
    }

    public Object setMenuClickListener(java.lang.Object arg0) {
        return null;
    }

    public static boolean JM5JFŷJM5JFދŷ(com.baidu.searchbox.reader.view.SpeechControlMenuView arg0) {
        return false;
    }

    public Object setSpeechTimerListener(java.lang.Object arg0) {
        return null;
    }

}
