package com.hz.wzsdk.ui.ui.fragments.guide;

import android.view.View;

import com.hz.wzsdk.common.widget.CustomToolBar;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.ui.R;

/**
 * The newcomer guide's first step: it explains how to earn, and its button returns to the task
 * list to start.
 */
public class NewerGuideFirstFragment extends BaseCoreFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wz_newer_guide_first;
    }

    @Override
    public void initView() {
        CustomToolBar toolBar = findViewById(R.id.tool_bar);
        toolBar.setTitle(getString(R.string.wz_newer_guide_title));
        toolBar.setOnBackClickListener(v -> pop());
        findViewById(R.id.stv_newer_guide_start).setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.stv_newer_guide_start) {
            pop();
        }
    }
}
