package com.hz.wzsdk.core.ui.window;

import android.app.Activity;

import com.hz.wzsdk.core.R;

/**
 * Floating button that opens the school page.
 */
public class JwSchoolView extends FloatButtonWindow {

    public JwSchoolView(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.layout_window_jw_school;
    }
}
