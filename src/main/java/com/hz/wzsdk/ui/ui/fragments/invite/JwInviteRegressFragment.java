/*
 * Lists the user's returning invitees, each with a help popup that explains that row's reward
 * state, and falls back to an empty view with a banner ad. Data is requested from initData and on
 * pull-to-refresh through the presenter's loadInviteDetails, and arrives in getInviteDetails. That
 * callback stops the refresh spinner and loading, then either fills the adapter with the bean's
 * "older" list and posts the whole bean on the event bus, or shows the empty state.
 * JwMyInviteFragment handles InviteRecordListBean events, so the posted bean also refreshes that
 * page's header counts.
 */
package com.hz.wzsdk.ui.ui.fragments.invite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hz.lib.xui.widget.popupwindow.easypopup.EasyPopup;
import com.hz.lib.xutil.common.ClickUtils;
import com.hz.wzsdk.common.base.RVAdapter;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.invite.InviteApprentTaskBean;
import com.hz.wzsdk.ui.entity.invite.InviteRecordListBean;
import com.hz.wzsdk.ui.ui.adapter.invite.JwInviteDiscipleAdapter;
import com.lanmelor.InjectPresenter;
import com.lanmelor.EventBusHelper;
import com.lanmelor.AdManager;
import com.lanmelor.InviteDisciplePresenter;
import com.lanmelor.InviteCallback;

/**
 * 我的回归用户
 */
public class JwInviteRegressFragment extends BaseCoreFragment implements InviteCallback {

    private SwipeRefreshLayout swipe;
    private RecyclerView rvList;
    private JwInviteDiscipleAdapter discipleAdapter;

    private LinearLayout ll_empty;
    @InjectPresenter
    public InviteDisciplePresenter presenter;

    private FrameLayout flAdContainer2;
    private TextView tvEmptyHint;
    private ImageView ivEmpty;
    private MultipleTextView mtvInvite;
    private FrameLayout flAdContainer;

    public static JwInviteRegressFragment newInstance() {
        Bundle bundle = new Bundle();
        JwInviteRegressFragment fragment = new JwInviteRegressFragment();
        fragment.addSupportArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invite_my_disciple;
    }

    /**
     * 显示解释Popup
     */
    private void showDescPop(View anchorView, String s) {
        EasyPopup popup = new EasyPopup(_mActivity);
        View layout = LayoutInflater.from(_mActivity).inflate(R.layout.layout_easy_tips_right2, null);
        popup.setContentView(layout)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .apply();

        TextView tv_title_tips = layout.findViewById(R.id.tv_title_tips);
        tv_title_tips.setText(s);

        // The inflated layout has not been laid out yet, so it is measured first to get its width.
        // With an anchor 40 px wide and a layout 300 px wide, x is -300 + 40 = -260, which lines
        // the popup's right edge up with the anchor's right edge; y lifts it by dp_14.
        layout.measure(0, 0);
        popup.showAsDropDown(anchorView, -layout.getMeasuredWidth() + anchorView.getWidth(), -_mActivity.getResources().getDimensionPixelSize(R.dimen.dp_14));
    }

    @Override
    public void initView() {
        //数据上报 回归用户页面打开
        DelayPutStatHelper.getInstance()
                .putStat(DelayPutStatHelper.DelayPutStatMnum.apprentice_show.key, DelayPutStatHelper.DelayPutStatMnum.apprentice_show.loc, true);

        swipe = findViewById(R.id.swipe);
        rvList = findViewById(R.id.rv_list);
        flAdContainer = findViewById(R.id.fl_ad_container);
        ll_empty = findViewById(R.id.ll_empty);
        discipleAdapter = new JwInviteDiscipleAdapter(_mActivity, 1);
        rvList.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvList.setAdapter(discipleAdapter);
        flAdContainer2 = findViewById(R.id.fl_ad_container2);
        tvEmptyHint = findViewById(R.id.tv_empty_hint);
        ivEmpty = findViewById(R.id.iv_empty);
        mtvInvite = findViewById(R.id.mtv_invite);
        ivEmpty.setImageResource(R.drawable.ic_invite_my_regress_empty);
    }

    @Override
    public void initListener() {
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh shows the loading view on top of the spinner; getInviteDetails clears
                // both.
                showLoading(null);
                getData();
            }
        });
        discipleAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener<InviteRecordListBean.InviteRecordListItemBean>() {
            @Override
            public void onItemClick(View v, InviteRecordListBean.InviteRecordListItemBean d, int p) {
                //跳转具体用户信息页面
                if (d.getTotalReward() > 0) {
                    QuickManager.INSTANCE.startWithAndroid(_mActivity, "INVITATION_MY_DISCIPLE_DETAIL", d.getMemberId());
                }
            }
        });
        discipleAdapter.setOnItemChildClickListener(R.id.iv_right, new RVAdapter.OnItemChildClickListener<InviteRecordListBean.InviteRecordListItemBean>() {
            @Override
            public void onItemChildClick(View v, InviteRecordListBean.InviteRecordListItemBean d, int p) {
                int olderStatus = d.getActivityRewardStatus();
                //回归用户状态，1代表去完成，2代表已完成，3.代表已经超过时长失效
                switch (olderStatus) {
                    case 1://1代表去完成
                        // For status 1 the wording depends on numType: 1 says the reward can be
                        // earned, 2 says it will be earned again; any other numType shows nothing.
                        // Both insert the required amount and the reward amount as returned by the
                        // bean.
                        if (d.getNumType() == 1) {
                            String s = "回归用户做任务获得" + d.getReturnRewardRequire() + "元后，您可获得" + d.getAgainReward() + "元奖励";
                            showDescPop(v, s);
                        } else if (d.getNumType() == 2) {
                            String s = "回归用户做任务获得" + d.getReturnRewardRequire() + "元后，您将再获得" + d.getAgainReward() + "元奖励";
                            showDescPop(v, s);
                        }
                        break;
                    case 2://2代表已完成
                        showDescPop(v, "恭喜，您已经获得奖励");
                        break;
                    case 3://3. 代表已经超过时长失效
                        showDescPop(v, "该回归用户未达到要求，奖励已失效");
                        break;
                }
            }
        });
        //去邀请好友
        mtvInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                // Opens the invite-friend home page through the quick-jump key.
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "INVITE_FRIEND_ACTIVITY_HOME");
            }
        });
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void getInviteDetails(InviteRecordListBean data, boolean isLoadMore) {
        // Spinner and loading are cleared before checking the data so they stop on empty and
        // failed results too.
        swipe.setRefreshing(false);
        hideLoading(null);
        // Rows show only when the bean, its older list and at least one item are all present; a
        // null bean, null list or empty list all lead to the empty state.
        if (data != null && data.getOlder() != null && data.getOlder().size() > 0) {
            // The bean is posted before the list is filled so listeners such as the parent page
            // receive the same counts the rows come from.
            EventBusHelper.getInstance().post(data);
            rvList.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
            // The second ad container belongs to the empty state only, so it is hidden whenever
            // rows are shown.
            flAdContainer2.setVisibility(View.GONE);
            discipleAdapter.replaceAll(data.getOlder());
        } else {
            rvList.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
            tvEmptyHint.setText("暂无回归用户");
            flAdContainer2.setVisibility(View.VISIBLE);
            // A banner is requested each time the empty state is reached, using the page-bottom ad
            // location from the shared config.
            AdManager.getInstance().showDefaultBannerAd(_mActivity, flAdContainer2,
                    ContentConfig.mBaseFinalBean.getHzAdLocation().getPagebottomad());
        }
    }

    @Override
    public void getInviteTaskDetails(InviteApprentTaskBean data, boolean isLoadMore) {
        // This page uses no task data; the callback only clears the loading view.
        hideLoading(null);
    }

    /**
     * Every load replaces the whole list; the isLoadMore flag of the callback is not used here.
     */
    private void getData() {
        presenter.loadInviteDetails();
    }
}
