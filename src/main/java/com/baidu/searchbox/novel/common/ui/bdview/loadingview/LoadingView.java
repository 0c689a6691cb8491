package com.baidu.searchbox.novel.common.ui.bdview.loadingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanmelor.ColorResolver;
import com.lanmelor.LoadingViewCallback;
import com.lanmelor.NovelUtils4;

/**
 * A spinner with a message below it. While attached, a night-mode switch reaches it through
 * {@link LoadingViewCallback}, which recolours the message.
 */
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
        updateTheme();
    }

    public void setMsg(int resId) {
        msgView.setText(resId);
    }

    /** Colours the message for the current day or night mode. */
    public void updateTheme() {
        msgView.setTextColor(ColorResolver.getColorById(com.example.novelaarmerge.R.color.GC1));
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LoadingViewCallback callback = new LoadingViewCallback(this);
        NovelUtils4.setAttachListener(this, callback::setChecked);
        updateTheme();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        NovelUtils4.syncView(this);
    }
}
