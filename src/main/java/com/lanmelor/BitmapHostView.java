package com.lanmelor;

/** Written from its callers. */

public class BitmapHostView extends android.view.View {
    public BitmapHostView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public static android.view.View getBitmapView() {
        return null;
    }

}
