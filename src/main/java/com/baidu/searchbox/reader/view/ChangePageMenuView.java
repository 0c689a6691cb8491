package com.baidu.searchbox.reader.view;

/** Written from its callers. */

public class ChangePageMenuView extends android.widget.FrameLayout {
    public void updatePageMenu() {
    }

    public void dismissMenu() {
    }

    public static Object getRefreshInterval(com.baidu.searchbox.reader.view.ChangePageMenuView arg0) {
        return null;
    }

    public static android.os.Handler getHandler(com.baidu.searchbox.reader.view.ChangePageMenuView arg0) {
        return null;
    }

    public ChangePageMenuView(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
    }

    public static boolean touchPending;
}
