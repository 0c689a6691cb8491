/*
 * Shows a guide image and a button that opens the WeChat app's launcher screen, reporting a
 * page-show stat when the view is built; the toolbar back button pops the fragment.
 */
package com.hz.wzsdk.ui.ui.fragments.invite;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.wzsdk.common.widget.CustomToolBar;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.ui.R;

/**
 * <p>
 * des: 去实名引导页面
 */
public class JwInviteWxGuideFragment extends BaseCoreFragment {
    private ImageView ivWxRealGuide;
    private TextView tvGoWx;
    private CustomToolBar toolBar;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wx_real_guide;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.wechat_real_name_authentication_show.key,
                DelayPutStatHelper.DelayPutStatMnum.wechat_real_name_authentication_show.loc, true);
        ivWxRealGuide = findViewById(R.id.iv_wx_real_guide);
        tvGoWx = findViewById(R.id.tv_go_wx);
        toolBar = findViewById(R.id.tool_bar);
    }

    @Override
    public void initListener() {
        super.initListener();
        tvGoWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick repeated taps are dropped so one burst does not start the app several
                // times.
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                goWeChat();
            }
        });
        toolBar.setOnBackClickListener(new CustomToolBar.OnBackClickListener() {
            @Override
            public void onClick(ImageView backView) {
                pop();
            }
        });
    }


    /**
     * Builds an explicit main/launcher intent for the WeChat package's main UI activity, the same
     * intent a home-screen icon uses. FLAG_ACTIVITY_NEW_TASK lets the app open in its own task
     * rather than on top of this one.
     */
    private void goWeChat() {
        Intent intent = new Intent();
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        startActivity(intent);
    }
}
