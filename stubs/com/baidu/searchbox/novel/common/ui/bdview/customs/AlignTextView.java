package com.baidu.searchbox.novel.common.ui.bdview.customs;

/** Written from its callers. */

public class AlignTextView extends android.widget.FrameLayout {
    public AlignTextView(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
    }

    public void setText(CharSequence arg0) {
    }

    public void setTextColor(int arg0) {
    }

    public static com.baidu.searchbox.novel.common.ui.bdview.customs.AlignTextView.A a;
    public void setText(String arg0) {
    }

    public static class A {
    }

}
