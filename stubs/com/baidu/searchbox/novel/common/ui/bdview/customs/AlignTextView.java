package com.baidu.searchbox.novel.common.ui.bdview.customs;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class AlignTextView extends android.widget.FrameLayout {
    public AlignTextView(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
    }

    public void setText(CharSequence arg0) {
    }

    public void setTextColor(int arg0) {
    }

    public void setText(String arg0) {
    }

    public void setAlign(com.baidu.searchbox.novel.common.ui.bdview.customs.AlignTextView.a arg0) {
    }

    /** Text alignment. */
    public enum a {
        ALIGN_LEFT, ALIGN_CENTER
    }

}
