package com.hz.wzsdk.core.ui.window;

import android.app.Activity;

import com.hz.wzsdk.core.R;

/**
 * Floating button that opens the withdrawal page.
 */
public class FloatWithdrawalWindowView extends FloatButtonWindow {

    public FloatWithdrawalWindowView(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.layout_window_withdrawal_float;
    }
}
