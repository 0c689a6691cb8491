package com.lanmelor;

/** Written from its callers. */

public class LayoutUtils extends com.lanmelor.ShiftPageViewController {
    public LayoutUtils(android.content.Context context, android.view.ViewGroup container, int width, int height) {
        super(context, container, width, height);
    }

    public static boolean isDisplayReady() {
        return false;
    }

    public static int pendingJumpPosition;
    public static org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget getWidget() {
        return null;
    }

    public static com.lanmelor.LayoutUtils.Callback getCallback(com.lanmelor.LayoutUtils arg0) {
        return null;
    }

    public static class Callback {
        public static void notify(String arg0) {
        }

    }

}
