package com.lanmelor;

/** Written from its callers. */

public class ShelfViewHolder {
    private static ShelfViewHolder sInstance;

    public static synchronized ShelfViewHolder getInstance() {
        if (sInstance == null) {
            sInstance = new ShelfViewHolder();
        }
        return sInstance;
    }

    public android.view.View anchorView;
    public static Object cachedHolder;
    public static android.widget.TextView tipText;
}
