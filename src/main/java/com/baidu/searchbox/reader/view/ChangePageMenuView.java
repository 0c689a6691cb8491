package com.baidu.searchbox.reader.view;

/** Written from its callers. */

public class ChangePageMenuView extends android.widget.FrameLayout {
    public void updatePageMenu() {
    }

    public void dismissMenu() {
    }

    /** Delay between repeated page turns while the menu key is held. */
    public long refreshInterval = 100L;

    public final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

    public static long getRefreshInterval(com.baidu.searchbox.reader.view.ChangePageMenuView arg0) {
        return arg0.refreshInterval;
    }

    public static android.os.Handler getHandler(com.baidu.searchbox.reader.view.ChangePageMenuView arg0) {
        return arg0.handler;
    }

    public ChangePageMenuView(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
    }

    public static boolean touchPending;
}
