package com.hz.wzsdk.ui.ui.fragments.multifission;

import android.widget.ImageView;
import android.widget.TextView;

import com.hz.wzsdk.common.widget.CustomToolBar;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.ui.R;

/**
 * The signing notice opened by SIGN_INTRO (FddSignDialog's protocol link): a titled text page.
 */
public class JwMultiFissionInviteSignIntroFragment extends BaseCoreFragment {

    private CustomToolBar ctbTitle;
    private TextView tvContent;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sign_intro;
    }

    @Override
    public void initView() {
        ctbTitle = (CustomToolBar) findViewById(R.id.ctb_withdrawal);
        tvContent = (TextView) findViewById(R.id.tv_content);
        ctbTitle.setTitle(getString(R.string.sign_intro_title));
        tvContent.setText(R.string.sign_intro_content);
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
