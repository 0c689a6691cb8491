package com.baidu.searchbox.noveladapter.browser;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the SDK's network error page: a title, a retry button that calls the listener set
 * with setTextButtonClickListener, and a bottom area (the "network settings" button).
 */
public class NovelNetworkErrorView extends LinearLayout {
    private final TextView titleView;
    private final Button retryButton;
    private final LinearLayout bottomLayout;
    private final Button networkButton;

    public NovelNetworkErrorView(Context context) {
        this(context, null);
    }

    public NovelNetworkErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        titleView = new TextView(context);
        titleView.setText("Network unavailable");
        addView(titleView);
        retryButton = new Button(context);
        retryButton.setText("Retry");
        addView(retryButton);
        bottomLayout = new LinearLayout(context);
        networkButton = new Button(context);
        networkButton.setText("Network settings");
        bottomLayout.addView(networkButton);
        addView(bottomLayout);
        setMode(0);
    }

    /** 0: large-screen off, 2: large-screen layout; the stand-in keeps one layout. */
    public void setStyle(int style) {
    }

    /** 2 is the night mode: light text on dark. */
    public void setMode(int mode) {
        titleView.setTextColor(mode == 2 ? Color.LTGRAY : Color.DKGRAY);
    }

    public void setTextButtonClickListener(View.OnClickListener listener) {
        retryButton.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setEmptyButtonVisiblity(int visibility) {
        retryButton.setVisibility(visibility);
    }

    public void setNetworkButtonShow(boolean show) {
        networkButton.setVisibility(show ? VISIBLE : GONE);
    }

    public View getBottomLayout() {
        return bottomLayout;
    }
}
