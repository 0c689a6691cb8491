package com.hz.wzsdk.core.ui.window;

import android.app.Activity;

import com.hz.wzsdk.core.R;

/**
 * Floating button that opens the join-group page.
 */
public class JoinGroupView extends FloatButtonWindow {

    public JoinGroupView(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.layout_window_join_group;
    }
}
