package com.hz.wzsdk.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shows a prefix, a content and a suffix as one text, e.g. "余额 12.5 元".
 */
public class MultipleTextView extends AppCompatTextView {
    private String mPrefixText = "";
    private String mContentText = "";
    private String mSuffixText = "";

    public MultipleTextView(Context context) {
        this(context, null);
    }

    public MultipleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        CharSequence initial = getText();
        mContentText = initial == null ? "" : initial.toString();
    }

    public void setPrefixText(String prefixText) {
        mPrefixText = prefixText == null ? "" : prefixText;
        update();
    }

    public void setContentText(String contentText) {
        mContentText = contentText == null ? "" : contentText;
        update();
    }

    public void setSuffixText(String suffixText) {
        mSuffixText = suffixText == null ? "" : suffixText;
        update();
    }

    public String getContentText() {
        return mContentText;
    }

    public void setContentTextColor(int color) {
        setTextColor(color);
    }

    private void update() {
        setText(mPrefixText + mContentText + mSuffixText);
    }
}
