package com.hz.wzsdk.ui.ui.fragments.comm;

import android.widget.ImageView;

import com.hz.wzsdk.common.widget.CustomToolBar;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.ui.R;

/**
 * The NEW_YEAR_REWARD page that NewYearRewardDialog opens: a titled page with a back control.
 */
public class NewYearRewardFragment extends BaseCoreFragment {

    private CustomToolBar ctbTitle;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_year_reward;
    }

    @Override
    public void initView() {
        ctbTitle = (CustomToolBar) findViewById(R.id.ctb_withdrawal);
        ctbTitle.setTitle(getString(R.string.new_year_reward_title));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        super.initListener();
        ctbTitle.setOnBackClickListener(new CustomToolBar.OnBackClickListener() {
            @Override
            public void onClick(ImageView backIcon) {
                pop();
            }
        });
    }
}
