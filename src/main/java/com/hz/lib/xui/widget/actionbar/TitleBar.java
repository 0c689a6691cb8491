package com.hz.lib.xui.widget.actionbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A page's title bar: a left (back) icon and a title. The setters return the bar for chaining.
 */
public class TitleBar extends LinearLayout {

    private final ImageView leftView;
    private final TextView titleView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        leftView = new ImageView(context);
        leftView.setVisibility(GONE);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    /** Sets the left (back) icon and shows it. */
    public TitleBar setLeftImageDrawable(Drawable drawable) {
        leftView.setImageDrawable(drawable);
        leftView.setVisibility(drawable == null ? GONE : VISIBLE);
        return this;
    }

    /** Sets the title. */
    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    /** Sets what a tap on the left icon does. */
    public TitleBar setLeftClickListener(View.OnClickListener listener) {
        leftView.setOnClickListener(listener);
        return this;
    }
}
