package com.lanmelor;

/** Written from its callers. */

public class CoverImageView extends android.widget.FrameLayout {
    public static void setImageURI(String arg0) {
    }

    public CoverImageView(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
    }

}
