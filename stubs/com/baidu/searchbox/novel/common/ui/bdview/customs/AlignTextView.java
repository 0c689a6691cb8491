package com.baidu.searchbox.novel.common.ui.bdview.customs;

/**
 * Stand-in for outside code that no registry serves: a text view that lines its text up; it
 * shows the text it is given in a plain TextView.
 */

public class AlignTextView extends android.widget.FrameLayout {
    private final android.widget.TextView text;

    public AlignTextView(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
        text = new android.widget.TextView(arg0);
        addView(text);
    }

    public void setText(CharSequence arg0) {
        text.setText(arg0);
    }

    public void setTextColor(int arg0) {
        text.setTextColor(arg0);
    }

    public void setText(String arg0) {
        text.setText(arg0);
    }

    public CharSequence getText() {
        return text.getText();
    }

    public void setAlign(com.baidu.searchbox.novel.common.ui.bdview.customs.AlignTextView.a arg0) {
        text.setGravity(arg0 == a.ALIGN_CENTER ? android.view.Gravity.CENTER_HORIZONTAL : android.view.Gravity.START);
    }

    /** Text alignment. */
    public enum a {
        ALIGN_LEFT, ALIGN_CENTER
    }

}
