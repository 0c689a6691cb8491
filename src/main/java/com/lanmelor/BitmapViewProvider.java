package com.lanmelor;

/** Written from its callers. */

public class BitmapViewProvider extends android.view.View {
    public BitmapViewProvider(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public static Object getBitmapView() {
        return null;
    }

}
