package com.hz.wzsdk.core.ui.window;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.hz.wzsdk.common.base.window.BaseWindow;
import com.hz.wzsdk.core.R;

/**
 * Floating button that opens the withdrawal page; a tap goes to the listener that UiApi sets.
 */
public class FloatWithdrawalWindowView extends BaseWindow {

    private View.OnClickListener mListener;

    public FloatWithdrawalWindowView(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.layout_window_withdrawal_float;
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
