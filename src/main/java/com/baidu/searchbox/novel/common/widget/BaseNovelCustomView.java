package com.baidu.searchbox.novel.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lanmelor.ThemeUtils2;

/**
 * Base of the novel's custom views. Construction reads the attributes, inflates getLayoutId()
 * into this view, finds the views, binds the listeners, loads the data and applies the theme;
 * attaching to a window calls onRegisterEvents, detaching calls onDetach.
 */
public abstract class BaseNovelCustomView extends FrameLayout implements View.OnClickListener {

    public BaseNovelCustomView(Context context) {
        this(context, null);
    }

    public BaseNovelCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(context).inflate(layoutId, this, true);
        }
        initViews();
        bindListeners();
        initData();
        if (supportsTheme()) {
            updateTheme();
        }
    }

    /**
     * The layout inflated into this view, or 0 for none.
     */
    public abstract int getLayoutId();

    public void initAttributes(AttributeSet attrs) {
    }

    public void initViews() {
    }

    public void bindListeners() {
    }

    public void initData() {
    }

    /**
     * Applies the day or night look; called at construction when supportsTheme() is true.
     */
    public void updateTheme() {
    }

    public boolean supportsTheme() {
        return false;
    }

    public void onDetach() {
    }

    /** Clicks on child views that a subclass registered with this view as their listener. */
    @Override
    public void onClick(View v) {
    }

    public boolean isNightMode() {
        return ThemeUtils2.isNightMode();
    }

    /**
     * Registers the view's event subscriptions; called each time it is attached to a window.
     */
    public void onRegisterEvents() {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onRegisterEvents();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onDetach();
    }
}
