package com.baidu.searchbox.ui;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class ShimmerFrameLayout extends android.widget.FrameLayout {
    public static boolean isVisibleToUser(com.baidu.searchbox.ui.ShimmerFrameLayout arg0) {
        return false;
    }

    public static void updateVisibleToUser(com.baidu.searchbox.ui.ShimmerFrameLayout arg0) {
    }

    public static boolean isAutoStart(com.baidu.searchbox.ui.ShimmerFrameLayout arg0) {
        return false;
    }

    public void startShimmerAnimation() {
    }

    public ShimmerFrameLayout(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
    }

}
