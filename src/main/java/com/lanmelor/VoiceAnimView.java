package com.lanmelor;

/** Written from its callers. */

public class VoiceAnimView extends android.widget.FrameLayout {
    public VoiceAnimView(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
    }

}
