package com.lanmelor;

/** Written from its callers. */

public class ShelfViewHolder {
    public static com.lanmelor.ShelfViewHolder getInstance() {
        return null;
    }

    public android.view.View anchorView;
    public static Object cachedHolder;
    public static android.widget.TextView tipText;
}
