/*
 * Shows the user's invite-equity screen. It covers identity-level upgrade progress, current and
 * next-level equity boosts, invite rules, and either a share-ratio summary or a tiered reward
 * list, plus a bottom banner and a top feed ad. initView binds the views, prepares the list and
 * starts the banner. initData and pull-to-refresh both call getData, which asks the injected
 * presenter for two loads. Results come back through the InviteEquityView callbacks, and each
 * callback clears the refresh spinner. myEquitySuccess runs setUiData before its level-specific
 * overrides, so that order must be kept.
 */
package com.hz.wzsdk.ui.ui.fragments.multifission;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hz.lib.xui.widget.popupwindow.easypopup.EasyPopup;
import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.resources.ResUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.utils.AnimationUtils;
import com.hz.wzsdk.common.utils.GlideUtils;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.common.widget.round.RoundImageView;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.entity.stat.ShareLoc;
import com.hz.wzsdk.core.share.HZShareListener;
import com.hz.wzsdk.core.share.ShareManager;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.fission.MultiFissionEquityBean;
import com.hz.wzsdk.ui.entity.invite.InviteConfigBean;
import com.hz.wzsdk.ui.ui.adapter.invite.InviteAdapter;
import com.lanmelor.InjectPresenter;
import com.lanmelor.InviteEquityView;
import com.lanmelor.PriceFormatter;
import com.lanmelor.AdManager;
import com.lanmelor.MultiFissionEquityPresenter;

public class JwMultiFissionInviteEquityFragment extends BaseCoreFragment implements InviteEquityView {

    /**
     * getData calls this field directly, so it must be set before initData or a pull-to-refresh
     * runs.
     */
    @InjectPresenter
    public MultiFissionEquityPresenter presenter;

    private ImageView iv_back;
    private RoundImageView rivAvatarNew;
    private ImageView ivLevelNew;
    private RelativeLayout rlCenter;
    private LinearLayout llData;
    private TextView tvLevelUpgrade;
    private ProgressBar progressIncome;
    private TextView tvIncomeSpeed;
    private ProgressBar progressNewer;
    private TextView tvNewerSpeed;
    private TextView tvPromotion;
    private LinearLayout llMyEquity;
    private MultipleTextView mtvRewardPromotionRatio;
    private MultipleTextView mtvSubsidyPromotionRatio;
    private RelativeLayout rlContactService;
    private LinearLayout llMyNextEquity;
    private MultipleTextView mtvNextRewardPromotionRatio;
    private MultipleTextView mtvNextSubsidyPromotionRatio;
    private RelativeLayout rlNextContactService;
    private LinearLayout llRule;
    private TextView tvRule;
    private RecyclerView cgvInviteRedRewardList;
    private MultipleTextView mtvShareRatio;
    private MultipleTextView mtvShareMaxReward;
    private LinearLayout llMyReward;
    private MultipleTextView mtvApprenticeReward;
    private MultipleTextView mtvMyReward;
    private SwipeRefreshLayout swipe;

    private FrameLayout flAdContainer;//信息流广告

    private InviteAdapter mInviteAdapter;

    private FrameLayout flAdContainer2;
    private LinearLayout llIncome;
    private LinearLayout llNewer;

    private ImageView ivEquityTips;

    /**
     * Fires two separate requests. Each success callback stops the spinner on its own, so the
     * spinner can disappear as soon as the first response arrives.
     */
    private void getData() {
        presenter.loadMyEquity();
        presenter.loadInviteConfig();
    }

    /**
     * The bundle is empty and this class reads no arguments, so every instance starts the same way
     * and loads all its content from the presenter.
     */
    public static JwMultiFissionInviteEquityFragment newInstance() {
        Bundle args = new Bundle();
        JwMultiFissionInviteEquityFragment fragment = new JwMultiFissionInviteEquityFragment();
        fragment.addSupportArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_multi_fission_invite_equity;
    }

    @Override
    public void initListener() {
        super.initListener();
        // A refresh re-runs both loads. The banner added in initView is not requested again.
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        tvPromotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops a rapid second tap so the share flow is not started twice.
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                // Shares with the Fission location. The listener only turns cancel, error and
                // result into toasts, and onError shows a fixed string rather than the message it
                // receives.
                ShareManager.INSTANCE.share(_mActivity, ShareLoc.Fission, new HZShareListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.toast(ResUtils.getString(com.hz.wzsdk.core.R.string.hzwz_tips_share_cancel));
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtils.toast(ResUtils.getString(com.hz.wzsdk.core.R.string.hzwz_tips_share_failed));
                    }

                    @Override
                    public void onResult() {
                        ToastUtils.toast(ResUtils.getString(com.hz.wzsdk.core.R.string.hzwz_tips_share_success));
                    }
                });
            }
        });
        ivEquityTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                showDescPop(v);
            }
        });
    }

    /**
     * A new popup is built on every tap that passes the double-click guard. Outside touches close
     * it, and its width is fixed to dp_101.
     */
    private void showDescPop(View v) {
        EasyPopup mPopDesc = new EasyPopup(_mActivity);
        View contentView = LayoutInflater.from(_mActivity).inflate(R.layout.layout_easy_tips_right, null);
        mPopDesc.setContentView(contentView)
                .setWidth(getResources().getDimensionPixelSize(R.dimen.dp_101))
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .apply();
        // Measuring with unspecified specs (0, 0) gives the content a measured width before the
        // popup is shown, and the offset below needs that width.
        contentView.measure(0, 0);
        // The x offset lines up the popup's right edge with the anchor's right edge, then shifts
        // it right by dp_8. For example, with content 300px wide, an anchor 40px wide and dp_8 at
        // 16px, x = -300 + 40 + 16 = -244. The y offset puts it dp_4 below the anchor.
        mPopDesc.showAsDropDown(v, -contentView.getMeasuredWidth() + v.getWidth() + _mActivity.getResources()
                .getDimensionPixelSize(R.dimen.dp_8), _mActivity.getResources().getDimensionPixelSize(R.dimen.dp_4));
    }

    @Override
    public void initView() {

        // Records the benefits-shown stat each time the view is initialised, before any data has
        // loaded.
        DelayPutStatHelper.DelayPutStatMnum benefitsShow = DelayPutStatHelper.DelayPutStatMnum.my_Benefits_show;
        DelayPutStatHelper.getInstance().putStat(benefitsShow.key, benefitsShow.loc, true);

        iv_back = (ImageView) findViewById(R.id.iv_back);
        rivAvatarNew = (RoundImageView) findViewById(R.id.riv_avatar_new);
        ivLevelNew = (ImageView) findViewById(R.id.iv_level_new);
        rlCenter = (RelativeLayout) findViewById(R.id.rl_center);
        llData = (LinearLayout) findViewById(R.id.ll_data);
        tvLevelUpgrade = (TextView) findViewById(R.id.tv_level_upgrade);
        progressIncome = (ProgressBar) findViewById(R.id.progress_income);
        tvIncomeSpeed = (TextView) findViewById(R.id.tv_income_speed);
        progressNewer = (ProgressBar) findViewById(R.id.progress_newer);
        tvNewerSpeed = (TextView) findViewById(R.id.tv_newer_speed);
        tvPromotion = (TextView) findViewById(R.id.tv_promotion);
        //呼吸动画
        AnimationUtils.startBreathAnimation(tvPromotion, new float[]{1.0f, 1.05f, 1.1f, 1.05f, 1.0f});
        llMyEquity = (LinearLayout) findViewById(R.id.ll_my_equity);
        mtvRewardPromotionRatio = (MultipleTextView) findViewById(R.id.mtv_rewardPromotionRatio);
        mtvSubsidyPromotionRatio = (MultipleTextView) findViewById(R.id.mtv_subsidyPromotionRatio);
        rlContactService = (RelativeLayout) findViewById(R.id.rl_contact_service);
        llMyNextEquity = (LinearLayout) findViewById(R.id.ll_my_next_equity);
        mtvNextRewardPromotionRatio = (MultipleTextView) findViewById(R.id.mtv_nextRewardPromotionRatio);
        mtvNextSubsidyPromotionRatio = (MultipleTextView) findViewById(R.id.mtv_nextSubsidyPromotionRatio);
        rlNextContactService = (RelativeLayout) findViewById(R.id.rl_next_contact_service);
        llRule = (LinearLayout) findViewById(R.id.ll_rule);
        tvRule = (TextView) findViewById(R.id.tv_rule);
        cgvInviteRedRewardList = (RecyclerView) findViewById(R.id.cgv_invite_red_reward_list);
        mtvShareRatio = (MultipleTextView) findViewById(R.id.mtv_share_ratio);
        mtvShareMaxReward = (MultipleTextView) findViewById(R.id.mtv_share_max_reward);
        llMyReward = (LinearLayout) findViewById(R.id.ll_my_reward);
        mtvApprenticeReward = (MultipleTextView) findViewById(R.id.mtv_apprentice_reward);
        mtvMyReward = (MultipleTextView) findViewById(R.id.mtv_my_reward);

        swipe = (SwipeRefreshLayout) findViewById(R.id.swipe);
        flAdContainer = (FrameLayout) findViewById(R.id.fl_ad_container);

        flAdContainer2 = (FrameLayout) findViewById(R.id.fl_ad_container2);

        llIncome = (LinearLayout) findViewById(R.id.ll_income);
        llNewer = (LinearLayout) findViewById(R.id.ll_newer);

        ivEquityTips = (ImageView) findViewById(R.id.iv_equity_tips);

        // The adapter starts empty. getInviteConfig fills it only in tiered-reward mode.
        mInviteAdapter = new InviteAdapter();
        cgvInviteRedRewardList.setLayoutManager(new LinearLayoutManager(_mActivity));
        cgvInviteRedRewardList.setAdapter(mInviteAdapter);

        // The bottom banner is requested once per view creation, and its location comes from the
        // shared ad configuration.
        AdManager.getInstance().showDefaultBannerAd(_mActivity, flAdContainer2, ContentConfig.mBaseFinalBean.getHzAdLocation().getPagebottomad());//底部

    }

    @Override
    public void myEquityFail(String error) {
        // Stops the spinner and toasts the error text. Views filled by an earlier success keep
        // their values.
        swipe.setRefreshing(false);
        ToastUtils.toast(error);
    }

    @Override
    public void myEquitySuccess(MultiFissionEquityBean bean) {
        swipe.setRefreshing(false);
        // With a null bean only the spinner is stopped, and the screen keeps its previous state.
        if (null != bean) {
            GlideUtils.with(getContext(), bean.getAvatar(), rivAvatarNew, -1, R.drawable.ic_setting_def_avatar);
            GlideUtils.with(getContext(), bean.getIdentityAvatar(), ivLevelNew);
            // setUiData resets the default centre background and shows the data row. The level-2
            // block below must come after it, or that override would be undone.
            setUiData(bean);

            // At level 2 the centre gets the second background and the upgrade-progress row is
            // hidden. For levels 0 and 1 the reset from setUiData stays.
            if (bean.getIdentityLevel() == 2) {
                //V2
                rlCenter.setBackground(ResUtils.getDrawable(R.drawable.ic_multi_fission_invite_equity_center_bg2));
                llData.setVisibility(View.GONE);
            }

            // In the current-equity box the contact-service row appears only at level 2. In the
            // next-equity box below it appears only at level 1, when level 2 is the next step.
            if (bean.getIsWelfare() == 1) {
                //拥有专属权益
                llMyEquity.setVisibility(View.VISIBLE);
                if (bean.getIdentityLevel() == 2) {
                    rlContactService.setVisibility(View.VISIBLE);
                } else {
                    rlContactService.setVisibility(View.GONE);
                }
            } else {
                llMyEquity.setVisibility(View.GONE);
            }

            if (bean.getIsNextWelfare() == 1) {
                llMyNextEquity.setVisibility(View.VISIBLE);
                if (bean.getIdentityLevel() == 1) {
                    rlNextContactService.setVisibility(View.VISIBLE);
                } else {
                    rlNextContactService.setVisibility(View.GONE);
                }
            } else {
                llMyNextEquity.setVisibility(View.GONE);
            }

            // Ratios come in as fractions and are scaled to percent. The int cast truncates, so
            // 0.155 becomes 15.5 and is shown as "+15%".
            int rewardRatio_value = (int) (100.0 * bean.getRewardPromotionRatio());
            mtvRewardPromotionRatio.setContentText("+" + rewardRatio_value + "%");
            int subsidyRatio_value = (int) (100.0 * bean.getSubsidyPromotionRatio());
            mtvSubsidyPromotionRatio.setContentText("+" + subsidyRatio_value + "%");


            // The next-level texts are set even when their box is hidden, so they are already
            // filled if the box becomes visible on a later load.
            int nextRewardRatio_value = (int) (100.0 * bean.getNextRewardPromotionRatio());
            mtvNextRewardPromotionRatio.setContentText("+" + nextRewardRatio_value + "%");
            int nextSubsidyRatio_value = (int) (100.0 * bean.getNextSubsidyPromotionRatio());
            mtvNextSubsidyPromotionRatio.setContentText("+" + nextSubsidyRatio_value + "%");
        }
    }

    /**
     * Resets the centre area to its defaults, then fills the upgrade label and the two progress
     * rows from the bean. myEquitySuccess relies on this reset running first.
     */
    private void setUiData(MultiFissionEquityBean bean) {
        rlCenter.setBackground(ResUtils.getDrawable(R.drawable.ic_multi_fission_invite_equity_center_bg));
        llData.setVisibility(View.VISIBLE);
        // Any level other than 0 or 1 leaves the label with whatever text it already had.
        if (bean.getIdentityLevel() == 0) {
            tvLevelUpgrade.setText("V1升级中");

        } else if (bean.getIdentityLevel() == 1) {
            tvLevelUpgrade.setText("V2升级中");
        }

        // The row is shown only when the target is positive, so a bar is never given a max of 0.
        // With income 30 and target 100 the bar sits at 30/100 and the text reads "30/100".
        // Progress above the target is clamped by the bar, but the text still shows the raw
        // numbers.
        if (bean.getNeedIncomeScore() > 0) {
            llIncome.setVisibility(View.VISIBLE);
            progressIncome.setMax(bean.getNeedIncomeScore());
            progressIncome.setProgress(bean.getIncomeScore());
            tvIncomeSpeed.setText(bean.getIncomeScore() + "/" + bean.getNeedIncomeScore());

        } else {
            llIncome.setVisibility(View.GONE);

        }

        // The invitation row uses the same rule as the income row, with its own score and target.
        if (bean.getNeedInvitationNewScore() > 0) {
            llNewer.setVisibility(View.VISIBLE);
            progressNewer.setMax(bean.getNeedInvitationNewScore());
            progressNewer.setProgress(bean.getInvitationNewScore());
            tvNewerSpeed.setText(bean.getInvitationNewScore() + "/" + bean.getNeedInvitationNewScore());
        } else {
            llNewer.setVisibility(View.GONE);
        }

    }

    @Override
    public void initData() {
        // Requests both sections when the fragment's data phase starts.
        getData();
    }

    @Override
    public void getInviteConfig(InviteConfigBean bean) {
        swipe.setRefreshing(false);
        // A null config only stops the spinner. The rule, share and list views keep their previous
        // state.
        if (null != bean) {
            // TextUtils.isEmpty covers both null and "", so either value hides the rule block.
            if (!TextUtils.isEmpty(bean.getAttentionDesc())) {
                llRule.setVisibility(View.VISIBLE);
                tvRule.setText(bean.getAttentionDesc());
            } else {
                llRule.setVisibility(View.GONE);
            }

            // Type 2 selects share-ratio mode, and every other value falls through to tiered mode.
            // Each branch hides the other mode's views, so switching modes on refresh leaves no
            // stale section visible.
            if (bean.getInviteRewardType() == 2) {
                // 分享收益
                mtvShareRatio.setVisibility(View.VISIBLE);
                llMyReward.setVisibility(View.VISIBLE);
                cgvInviteRedRewardList.setVisibility(View.GONE);
                // The rate is scaled by 100 and then passed to the shared formatter. The equity
                // ratios above are instead truncated to whole numbers.
                mtvShareRatio.setContentText(PriceFormatter.formatTwoDecimals(bean.getUserRewardRate() * 100) + "%");// 分享收益 分享收益比例
                mtvApprenticeReward.setContentText(PriceFormatter.formatTwoDecimals(bean.getEffectRewardAmount()));// 徒弟收益累计
                mtvMyReward.setContentText(PriceFormatter.formatTwoDecimals(bean.getMyRewardAmount()));// 我的收益累计

                // The cap row appears only for a positive maximum, so 0 or less hides it.
                if (bean.getUserRewardMax() > 0f) {
                    mtvShareMaxReward.setVisibility(View.VISIBLE);
                    mtvShareMaxReward.setContentText(PriceFormatter.formatTwoDecimals(bean.getUserRewardMax()));// 分享收益
                } else {
                    mtvShareMaxReward.setVisibility(View.GONE);
                }

                // In share mode the top feed ad is requested on every successful config load,
                // including refreshes, into the same container.
                AdManager.getInstance().showFeedAd(_mActivity, flAdContainer, ContentConfig.mBaseFinalBean.getHzAdLocation().getPagetopad());//顶部

            } else {
                // 梯度收益
                mtvShareRatio.setVisibility(View.GONE);
                llMyReward.setVisibility(View.GONE);
                mtvShareMaxReward.setVisibility(View.GONE);
                cgvInviteRedRewardList.setVisibility(View.VISIBLE);
                // replaceAll swaps the whole list, so a refresh does not append duplicate rows.
                mInviteAdapter.replaceAll(bean.getTaskList());//列表


                // The top feed ad is requested only when there are no tasks. With a non-empty
                // list, this branch makes no ad request.
                if (bean.getTaskList() == null || bean.getTaskList().isEmpty()) {
                    AdManager.getInstance().showFeedAd(_mActivity, flAdContainer, ContentConfig.mBaseFinalBean.getHzAdLocation().getPagetopad());//顶部广告
                }

            }
        }

    }

}
