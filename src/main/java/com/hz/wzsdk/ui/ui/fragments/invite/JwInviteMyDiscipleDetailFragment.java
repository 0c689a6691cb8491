/*
 * Shows one disciple's header (name, avatar, member ID) and task list, with a bottom banner ad and
 * an empty state that carries a feed ad. initView reads the "params" argument, and initData passes
 * it to loadInviteTaskDetails, so initView must run before initData. The presenter replies through
 * getInviteTaskDetails, which fills the header and the list.
 */
package com.hz.wzsdk.ui.ui.fragments.invite;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.utils.GlideUtils;
import com.hz.wzsdk.common.widget.round.RoundImageView;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.invite.InviteApprentTaskBean;
import com.hz.wzsdk.ui.entity.invite.InviteRecordListBean;
import com.hz.wzsdk.ui.ui.adapter.invite.InviteApprentTaskAdapter;
import com.lanmelor.InjectPresenter;
import com.lanmelor.AdManager;
import com.lanmelor.InviteDisciplePresenter;
import com.lanmelor.InviteCallback;

/**
 * <p>描述：我的徒弟详情</p>
 */
public class JwInviteMyDiscipleDetailFragment extends BaseCoreFragment implements InviteCallback {
    @InjectPresenter
    public InviteDisciplePresenter presenter;
    private RoundImageView rivAvatar;
    private TextView tvName;
    private TextView tvMemberId;
    private RecyclerView rvList;
    private FrameLayout flAdContainer;
    private InviteApprentTaskAdapter discipleDetailAdapter;
    /**
     * Value of the "params" argument, used both as the key of the task request and as the member
     * ID shown in the header.
     */
    private String params;
    private LinearLayout llEmpty;
    private FrameLayout flAdContainer2;
    private ImageView llBack;


    public static JwInviteMyDiscipleDetailFragment newInstance() {
        Bundle bundle = new Bundle();
        JwInviteMyDiscipleDetailFragment fragment = new JwInviteMyDiscipleDetailFragment();
        fragment.addSupportArguments(bundle);
        return fragment;
    }


    @Override
    public void initData() {
        presenter.loadInviteTaskDetails(params);
    }

    @Override
    public void initListener() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that isFastDoubleClick reports are ignored, so a quick second tap does not
                // call pop again.
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                pop();
            }
        });
    }

    @Override
    public void initView() {
        DelayPutStatHelper.getInstance().putStat(
                DelayPutStatHelper.DelayPutStatMnum.apprentice_info_show.key, DelayPutStatHelper.DelayPutStatMnum.apprentice_info_show.loc, true);
        params = getSupportArguments().getString("params");
        tvName = (TextView) findViewById(R.id.tv_name);
        tvMemberId = (TextView) findViewById(R.id.tv_member_id);
        rivAvatar = (RoundImageView) findViewById(R.id.riv_avatar);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        flAdContainer = (FrameLayout) findViewById(R.id.fl_ad_container);
        discipleDetailAdapter = new InviteApprentTaskAdapter(_mActivity);
        rvList.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvList.setAdapter(discipleDetailAdapter);
        llEmpty = (LinearLayout) findViewById(R.id.ll_empty);
        llBack = (ImageView) findViewById(R.id.ll_back);
        flAdContainer2 = (FrameLayout) findViewById(R.id.fl_ad_container2);
        AdManager.getInstance().showDefaultBannerAd(_mActivity, flAdContainer, ContentConfig.mBaseFinalBean.getHzAdLocation().getPagebottomad());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invite_my_disciple_detail;
    }

    /**
     * This screen only calls loadInviteTaskDetails, so the record-list callback of InviteCallback
     * has no body.
     */
    @Override
    public void getInviteDetails(InviteRecordListBean response, boolean isReset) {

    }

    @Override
    public void getInviteTaskDetails(InviteApprentTaskBean response, boolean isReset) {
        // Any non-null reply shows the list and hides the empty panel and the second ad container,
        // even when its list is empty or null.
        if (response != null) {
            llEmpty.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
            flAdContainer2.setVisibility(View.GONE);
            tvMemberId.setText("会员ID：" + params);
            // Name and avatar come from the first task entry, so with no entries the header keeps
            // its earlier content; ic_setting_def_avatar is passed as the avatar's default
            // drawable.
            if (response.getList() != null && response.getList().size() > 0) {
                tvName.setText(response.getList().get(0).getUserName());
                GlideUtils.with(getContext(), response.getList().get(0).getAvatar(), rivAvatar, -1, R.drawable.ic_setting_def_avatar);
            }
            // The list is passed exactly as returned, so it may be null when the check above
            // failed.
            discipleDetailAdapter.replaceAll(response.getList());
        } else {
            // Only a null reply shows the empty panel, and the feed ad is loaded into the second
            // container only at that point, not during view setup.
            llEmpty.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
            AdManager.getInstance().showFeedAd(_mActivity, flAdContainer2, ContentConfig.mBaseFinalBean.getHzAdLocation().getPagebottomad());
        }

    }
}
