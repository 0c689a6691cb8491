/*
 * A TextView that can set text whose line height is forced to the current text size, trimming the
 * font's built-in top and bottom space. setTextNoPadding wraps the text in a spannable that
 * carries a FixedLineHeightSpan. Layout calls that span for each line to rescale the font metrics.
 * The static threeDp and oneDp pixel sizes are read once, when the class loads, and set the line's
 * top and bottom extents.
 */
package com.baidu.searchbox.novel.common.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.LineHeightSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.example.novelaarmerge.R;
import com.lanmelor.AppEnvironment;

/**
 * 去除文本上下内边距的 TextView。
 */
public class NovelNoPaddingTextView extends AppCompatTextView {

    /**
     * Resolved from the application context at class load. It stays 0 if the lookup fails.
     */
    public static final int threeDp = getDimensionPixelSize(R.dimen.novel_dimens_3dp);

    public static final int oneDp = getDimensionPixelSize(R.dimen.novel_dimens_1dp);

    public NovelNoPaddingTextView(Context context) {
        super(context, null, android.R.attr.textViewStyle);
    }

    public NovelNoPaddingTextView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.textViewStyle);
    }

    public NovelNoPaddingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTextNoPadding(CharSequence text) {
        if (text == null) {
            return;
        }
        // The text size in pixels, truncated toward zero, becomes the fixed line height.
        int spanHeight = (int) getTextSize();
        // A SpannableStringBuilder passed in gets the span added in place; any other CharSequence
        // is copied first.
        Spannable s = text instanceof SpannableStringBuilder ?
                (SpannableStringBuilder) text :
                new SpannableStringBuilder(text);
        s.setSpan(new FixedLineHeightSpan(spanHeight), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(s);

    }

    public class FixedLineHeightSpan implements LineHeightSpan {

        public final int targetHeight;

        public FixedLineHeightSpan(int targetHeight) {
            this.targetHeight = targetHeight;
        }

        @Override
        public void chooseHeight(CharSequence text, int start, int end, int spanStartV, int lineHeight, Paint.FontMetricsInt fm) {
            // Example: ascent -40, descent 10 gives originHeight 50. A target of 30 gives ratio
            // 0.6, so descent becomes 6 and ascent -24, keeping the baseline split in proportion.
            int originHeight = fm.descent - fm.ascent;
            // Guards the division below against zero or inverted metrics; such lines keep their
            // original metrics.
            if (originHeight <= 0) {
                return;
            }
            float ratio = targetHeight * 1.0f / originHeight;
            fm.descent = Math.round(fm.descent * ratio);
            fm.ascent = fm.descent - targetHeight;
            // top sits threeDp plus oneDp above the new ascent. bottom sits threeDp minus oneDp
            // below the new descent.
            fm.top = fm.ascent - threeDp - oneDp;
            fm.bottom = fm.descent + threeDp - oneDp;
        }
    }

    /**
     * Returns 0 when the context or resource lookup throws, so the static fields never fail class
     * loading.
     */
    private static int getDimensionPixelSize(int resId) {
        int good = 0;
        try {
            good = AppEnvironment.getContext().getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return good;
    }
}
