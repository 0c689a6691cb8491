package com.baidu.searchbox.reader.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The settings menu's font size row: "A-" and "A+" send the menu's font size codes (18 smaller,
 * 19 larger) to the menu's click listener; each is disabled at its end of the ten sizes.
 */
public class TextSizeMenuView extends LinearLayout {
    public static final int CODE_SMALLER = 18;
    public static final int CODE_LARGER = 19;
    public static final int MIN_STATUS = 1;
    public static final int MAX_STATUS = 10;

    public TextView smallerButton;
    public TextView largerButton;
    public BMenuView.ItemClickListener fontSizeChangedListener;
    public int fontSizeButtonStatus = MIN_STATUS;

    public TextSizeMenuView(Context context) {
        this(context, null);
    }

    public TextSizeMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        smallerButton = newButton(context, "A-", CODE_SMALLER, -1);
        largerButton = newButton(context, "A+", CODE_LARGER, 1);
    }

    public TextView newButton(Context context, String text, final int code, final int step) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFontSizeButtonStatus(fontSizeButtonStatus + step);
                if (fontSizeChangedListener != null) {
                    fontSizeChangedListener.onItemClick(code);
                }
            }
        });
        addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }

    public void setFontSizeChangedListener(BMenuView.ItemClickListener listener) {
        this.fontSizeChangedListener = listener;
    }

    /** The size in use, 1 to 10: the buttons that would leave that range are disabled. */
    public void setFontSizeButtonStatus(int status) {
        fontSizeButtonStatus = Math.max(MIN_STATUS, Math.min(MAX_STATUS, status));
        smallerButton.setEnabled(fontSizeButtonStatus > MIN_STATUS);
        largerButton.setEnabled(fontSizeButtonStatus < MAX_STATUS);
    }

    /** Applies the menu's day or night colours. */
    public void applyTheme(BMenuView menu, boolean apply) {
        if (!apply) {
            return;
        }
        int color = menu.getAlphaMode() == BMenuView.AlphaMode.Day ? Color.DKGRAY : Color.LTGRAY;
        smallerButton.setTextColor(color);
        largerButton.setTextColor(color);
    }
}
