package com.hz.wzsdk.core.ui.window;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.hz.wzsdk.common.base.window.BaseWindow;

/**
 * A floating button whose tap goes to the listener that UiApi sets; subclasses give the layout.
 */
public abstract class FloatButtonWindow extends BaseWindow {

    private View.OnClickListener mListener;

    public FloatButtonWindow(Activity activity) {
        super(activity);
    }

    @Override
    public void initView() {
        if (mFloatView == null) return;
        mFloatView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(v);
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void layout(WindowManager.LayoutParams params) {
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        mListener = listener;
    }
}
