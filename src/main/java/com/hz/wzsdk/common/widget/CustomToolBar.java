package com.hz.wzsdk.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A title bar: a back arrow on the left, a centred title and an optional text on the right.
 */
public class CustomToolBar extends FrameLayout {

    public interface OnBackClickListener {
        void onClick(ImageView backView);
    }

    public interface OnRightClickListener {
        void onClick(View view);
    }

    private final ImageView mBack;
    private final TextView mTitle;
    private final TextView mRight;

    public CustomToolBar(Context context) {
        this(context, null);
    }

    public CustomToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        mBack = new ImageView(context);
        mBack.setImageResource(android.R.drawable.ic_media_previous);
        mBack.setContentDescription("back");
        addView(mBack, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
        mTitle = new TextView(context);
        mTitle.setTextSize(17);
        mTitle.setTextColor(0xFF333333);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mRight = new TextView(context);
        mRight.setTextColor(0xFF333333);
        mRight.setVisibility(GONE);
        addView(mRight, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        setMinimumHeight(size);
        CharSequence title = attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "title");
        if (title != null) {
            mTitle.setText(title);
        }
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setRightText(String text) {
        mRight.setText(text);
        mRight.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    public void setOnBackClickListener(final OnBackClickListener listener) {
        mBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(mBack);
                }
            }
        });
    }

    public void setOnRightClickListener(final OnRightClickListener listener) {
        mRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }
}
