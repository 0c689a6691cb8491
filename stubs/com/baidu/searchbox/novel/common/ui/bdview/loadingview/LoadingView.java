package com.baidu.searchbox.novel.common.ui.bdview.loadingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Stand-in for the SDK's loading view: a spinner with a message below it. */
public class LoadingView extends LinearLayout {
    private final TextView msgView;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context));
        msgView = new TextView(context);
        addView(msgView);
    }

    public void setMsg(int resId) {
        msgView.setText(resId);
    }

    public void setMsg(String msg) {
        msgView.setText(msg);
    }

    /** The SDK's theme refresh (called on a day/night switch); the stand-in has one look, so it redraws. */
    public void wouaoząwouaozౖą() {
        invalidate();
    }

    public void hide() {
        setVisibility(GONE);
    }
}
