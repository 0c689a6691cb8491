/*
 * Builds and drives an invite screen: it looks up its views, wires click handlers, and asks the
 * injected presenter for two data sets, the invite config and the user's invite earnings. The
 * presenter's results come back through the InviteView4 callbacks. Those callbacks clear the
 * pull-to-refresh spinner and the loading state, then toggle view visibility and fill in text.
 * Clicks either share, open a dialog, scroll the page, or hand a route string to QuickManager. The
 * last non-null invite config is kept in a field so that the leader-apply and team-manage clicks
 * can read URLs from it later. Data is reloaded on pull-to-refresh, on every visibility after the
 * first, and after a successful phone binding.
 */
package com.hz.wzsdk.ui.ui.fragments.invite;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.data.SPUtils;
import com.hz.lib.xutil.resources.ResUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.utils.AnimationUtils;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.ad.WzAdInfo;
import com.hz.wzsdk.core.bll.dynamic.entity.NewDynamicConfig;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.entity.share.ShareConfigBean;
import com.hz.wzsdk.core.entity.stat.ShareLoc;
import com.hz.wzsdk.core.share.HZShareListener;
import com.hz.wzsdk.core.share.ShareManager;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.core.ui.dialog.ApplyleaderDialog;
import com.hz.wzsdk.core.ui.dialog.CommonOneBtnDialog;
import com.hz.wzsdk.core.ui.dialog.PromotionNoticeDialog;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.fission.MultiFissionMyMoneyBean;
import com.hz.wzsdk.ui.entity.invite.InviteConfigBean;
import com.hz.wzsdk.ui.ui.adapter.invite.JwInviteAdapter;
import com.lanmelor.InjectPresenter;
import com.lanmelor.PriceFormatter;
import com.lanmelor.ConfigManager3;
import com.lanmelor.UserInfoManager;
import com.lanmelor.InvitePresenter2;
import com.lanmelor.InviteView4;

import java.util.List;

/**
 * Fragment that implements the InviteView4 callbacks; all of its view fields are assigned in
 * initView and then read by the listeners and callbacks.
 */
public class JwInviteFragment extends BaseCoreFragment implements InviteView4 {

    /**
     * Stores the flag in a Bundle under "isFromTab"; initView reads it back with a default of
     * false when the key is missing.
     */
    public static JwInviteFragment newInstance(boolean isFromTab) {
        Bundle args = new Bundle();
        args.putBoolean("isFromTab", isFromTab);
        JwInviteFragment fragment = new JwInviteFragment();
        fragment.addSupportArguments(args);
        return fragment;
    }

    private boolean isFromTab;   //是否是从底部导航菜单跳过来的
    private SwipeRefreshLayout swiper;
    private TextView tvRule;
    private RelativeLayout rlRule;
    /**
     * Holds the most recent non-null config from getInviteConfig. It stays null until the first
     * successful config load, and the apply-leader and team-manage clicks dereference it.
     */
    private InviteConfigBean configBean;
    private TextView tvBecomeLeader;
    private RelativeLayout rlTeamManage;
    private TextView tvTeamManage;
    private TextView tvApprenticeWelfare;
    private NestedScrollView nsvInvite;
    /**
     * The rule block's background drawable; the welfare click tints it red and animates it back to
     * white, so the rule block itself changes color.
     */
    private GradientDrawable background;
    // 团队数据
    private LinearLayout llNewerCount;  //新人数据
    private LinearLayout llEarnCount;
    private RelativeLayout llInviteWithdrawalAmount; //可提现
    private MultipleTextView mtvInviteAmount;
    private RelativeLayout rlInviteTitle;
    private RelativeLayout rlInviteDesc;
    private MultipleTextView mtvInviteTitle;
    private MultipleTextView mtvShareRatio;
    private MultipleTextView mtvApprenticeReward;
    private MultipleTextView mtvMyReward;
    private MultipleTextView mtvShareMaxReward;
    private LinearLayout llMyReward;


    private LinearLayout llTop;
    private LinearLayout llRule;
    private TextView tvRuleStatus;
    private ImageView ivRuleStatus;
    /**
     * Tracks whether the rule text is expanded; it starts true, matching the rule text being
     * visible, and each tap on llRule flips it.
     */
    private boolean isShow = true;
    private ImageView ivInviteNoTop;

    private TextView tvInviteNow;
    private TextView tvInviteMyApprentPeople;
    private TextView tvInviteMyApprentAlreadyEarned;
    private MultipleTextView tvInviteWithdrawalAmount;
    private LinearLayout llApplyLeader; //申请团长
    private LinearLayout llLeader;
    private MultipleTextView tvLeaderContent;
    private TextView tvLookLeaderReward;
    private TextView tvApplyLeader;
    private LinearLayout llLeaderContent;
    private TextView tvLookLeaderRewardNew;
    private TextView tvPromotionRule;
    private LinearLayout llInviteRewardMore;
    private TextView tvInviteRewardTitle;
    /**
     * Adapter for the task list shown in reward type 1; getInviteConfig replaces its contents with
     * the config's full task list.
     */
    public JwInviteAdapter inviteAdapter;
    private RecyclerView cgvInviteRedRewardList;

    private View include_invite_reward_red;//邀请红包
    private MultipleTextView mtvInviteReward1;//第1个红包的奖励值
    private TextView tvInviteRewardPosition1;//第1个红包实际在第几名的信息
    private MultipleTextView mtvInviteReward2;//第2个红包的奖励值
    private TextView tvInviteRewardPosition2;//第2个红包实际在第几名的信息
    private MultipleTextView mtvInviteReward3;//第3个红包的奖励值
    private TextView tvInviteRewardPosition3;//第3个红包实际在第几名的信息
    private MultipleTextView mtvInviteReward4;//第4个红包的奖励值
    private TextView tvInviteRewardPosition4;//第4个红包实际在第几名的信息
    /**
     * Anchor view for the "more rewards" click, which scrolls the page to this view's bottom edge.
     */
    private View llCenter;

    /**
     * 通知Presenter初始化相应的数据
     */
    private void getData() {
        // Starts two independent loads whose results arrive in separate callbacks. Because each
        // callback stops the spinner and hides loading itself, the first result to arrive ends the
        // loading state.
        presenter.loadInviteConfig();
        presenter.loadMultiFissionMyMoney();
    }


    /**
     * Presenter injected by the annotation; getData uses it, so it must be set before initData or
     * any refresh runs.
     */
    @InjectPresenter
    public InvitePresenter2 presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invite;
    }

    @Override
    public void initData() {
        // Shows loading before the request so that the callbacks' hideLoading has something to
        // dismiss.
        showLoading(null);
        getData();        //通知Presenter初始化相应的数据
    }

    @Override
    public void initListener() {
        // Pull-to-refresh reloads both data sets; the spinner is cleared in whichever callback
        // returns first.
        swiper.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                showLoading(null);
                getData();        //通知Presenter初始化相应的数据
            }
        });
        //立即邀请
        tvInviteNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores repeated taps on the same view so that a double tap does not start two
                // shares; the same guard is used by every handler below.
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                // Records the invite click stat before the login check, so it is counted whether
                // or not the share actually starts.
                DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.invite_click.key,
                        DelayPutStatHelper.DelayPutStatMnum.invite_click.loc, true);
                MineInfo mineInfo = UserInfoManager.getInstance().getMineInfo();
                // Sharing needs a logged-in user with a non-empty mobile number. A null user or an
                // empty mobile falls through to the login prompt instead.
                if (null != mineInfo && !TextUtils.isEmpty(mineInfo.getMobile())) {
                    ShareManager.INSTANCE.share(_mActivity, ShareLoc.Invitation, new HZShareListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onResult() {
                            ToastUtils.toast(ResUtils.getString(com.hz.wzsdk.core.R.string.hzwz_tips_share_success));
                        }

                        @Override
                        public void onError(String msg) {
                            ToastUtils.toast(ResUtils.getString(com.hz.wzsdk.core.R.string.hzwz_tips_share_failed));
                        }

                        @Override
                        public void onCancel() {
                            ToastUtils.toast(ResUtils.getString(com.hz.wzsdk.core.R.string.hzwz_tips_share_cancel));
                        }
                    });
                } else {
                    // The dialog's confirm callback dismisses it and starts phone binding; if
                    // binding succeeds, bindPhone reloads the page data.
                    CommonOneBtnDialog dialog = new CommonOneBtnDialog(_mActivity, "登录提醒", "邀请好友下载软件，您可获得推\n广收入。请登录会员，参与邀请\n有礼活动吧~", 0, "登录会员", R.drawable.ic_dev_sim_remind);
                    dialog.setConfirmCallback(new CommonOneBtnDialog.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            dialog.dismiss();
                            bindPhone();
                        }
                    });
                    dialog.show();
                }
            }
        });


        //新人数据
        llNewerCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                // Each data card opens its own page by passing a route key to QuickManager:
                // new-member data, income and withdrawable amount use different keys.
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "INVITATION_MY_DISCIPLE");
            }
        });

        //收益数据
        llEarnCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "INVITATION_MY_INCOME");
            }
        });

        //可提现
        llInviteWithdrawalAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "INVITATION_MONEY");
            }
        });
        llLeaderContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickUtils.isFastDoubleClick(v);
            }
        });
        //成为团长
        tvLookLeaderReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                // Both "look leader reward" buttons use the same route key and the "invite"
                // source, so they open the same page.
                String expression = "LEADER_REWARD";
                QuickManager.INSTANCE.startWithAndroid(_mActivity, expression, "invite");
            }
        });
        tvLookLeaderRewardNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                String expression = "LEADER_REWARD";
                QuickManager.INSTANCE.startWithAndroid(_mActivity, expression, "invite");
            }
        });
        tvApplyLeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                // Records the leader-benefit popup stat, then opens the apply dialog with the team
                // connect URL from the cached config.
                DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.pop_foreman_benefits.key,
                        DelayPutStatHelper.DelayPutStatMnum.pop_foreman_benefits.loc, true);
                showApplyleaderDialog(configBean.getTeamConnectUrl());
            }
        });
        tvPromotionRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                String expression = "PROMOTION_RULE";
                QuickManager.INSTANCE.startWithAndroid(_mActivity, expression, "invite");
            }
        });
        tvTeamManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                // Opens the team admin page as H5 using the URL from the cached config, with an
                // empty title.
                QuickManager.INSTANCE.startWithH5(_mActivity, configBean.getChAdminUrl(), "");
            }
        });

        llRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                // Toggles the rule text. When it is expanded, a tap hides it and offers "展开" with
                // a down arrow; when it is collapsed, a tap shows it and offers "收起" with an up
                // arrow.
                if (isShow) {
                    tvRuleStatus.setText("展开");
                    ivRuleStatus.setImageResource(R.drawable.ic_invite_down);
                    tvRule.setVisibility(View.GONE);
                    isShow = false;
                } else {
                    tvRuleStatus.setText("收起");
                    ivRuleStatus.setImageResource(R.drawable.ic_invite_up);
                    tvRule.setVisibility(View.VISIBLE);
                    isShow = true;
                }
            }
        });

        tvApprenticeWelfare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                // Flashes the rule block. The background turns red at once, the page scrolls to
                // the rule block on the next frame, and after 500 ms a 1000 ms ARGB animation
                // fades it from red to white.
                int white = ResUtils.getColor(R.color.hzwz_color_ffff);
                int red = ResUtils.getColor(R.color.color_ffd6d6);
                background.setColor(red);
                // The scroll is posted so that rlRule.getTop() is read after the pending layout
                // pass instead of from stale values.
                nsvInvite.post(() -> scrollToRule());

                // ArgbEvaluator interpolates each color channel separately; at half of the 1000 ms
                // the tint is roughly halfway between the two colors.
                ValueAnimator anim = ValueAnimator.ofObject(new ArgbEvaluator(), red, white);
                anim.setDuration(1000);
                anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        background.setColor((Integer) animation.getAnimatedValue());
                    }
                });
                // The 500 ms delay lets the smooth scroll bring the block into view before the
                // fade starts; the animation object is created per click.
                rlRule.postDelayed(() -> anim.start(), 500);
            }

            private void scrollToRule() {
                nsvInvite.smoothScrollTo(0, rlRule.getTop());
            }
        });

        llInviteRewardMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                // Posted for the same reason as the rule scroll: llCenter.getBottom() is read
                // after layout, and the page scrolls so that the anchor's bottom edge is at the
                // top.
                nsvInvite.post(() -> scrollToCenter());
            }

            private void scrollToCenter() {
                nsvInvite.smoothScrollTo(0, llCenter.getBottom());
            }
        });

    }

    @Override
    public void initView() {
        // Defaults isFromTab to false when the fragment was created without arguments.
        if (getArguments() != null) {
            isFromTab = getArguments().getBoolean("isFromTab", false);
        }
        tvInviteNow = findViewById(R.id.tv_invite_now);
        // Starts a breathing scale pulse on the invite button, going from scale 1 up to 1.1 and
        // back through 1.05.
        AnimationUtils.startBreathAnimation(tvInviteNow, new float[]{1F, 1.05F, 1.1F, 1.05F, 1F});

        llNewerCount = findViewById(R.id.ll_newer_count);
        tvInviteMyApprentPeople = findViewById(R.id.tv_invite_my_apprent_people);
        llEarnCount = findViewById(R.id.ll_earn_count);
        tvInviteMyApprentAlreadyEarned = findViewById(R.id.tv_invite_my_apprent_already_earned);
        llInviteWithdrawalAmount = findViewById(R.id.ll_invite_withdrawal_amount);
        tvInviteWithdrawalAmount = findViewById(R.id.tv_invite_withdrawal_amount);

        llLeaderContent = findViewById(R.id.ll_leader_content);
        tvLeaderContent = findViewById(R.id.tv_leader_content);
        llLeader = findViewById(R.id.ll_leader);
        tvLookLeaderReward = findViewById(R.id.tv_look_leader_reward);
        llApplyLeader = findViewById(R.id.ll_apply_leader);
        tvLookLeaderRewardNew = findViewById(R.id.tv_look_leader_reward_new);
        tvApplyLeader = findViewById(R.id.tv_apply_leader);
        tvPromotionRule = findViewById(R.id.tv_promotion_rule);

        include_invite_reward_red = findViewById(R.id.include_invite_reward_red);
        tvInviteRewardTitle = findViewById(R.id.tv_invite_reward_title);
        mtvInviteReward1 = findViewById(R.id.mtv_invite_reward_1);
        tvInviteRewardPosition1 = findViewById(R.id.tv_invite_reward_position_1);
        mtvInviteReward2 = findViewById(R.id.mtv_invite_reward_2);
        tvInviteRewardPosition2 = findViewById(R.id.tv_invite_reward_position_2);
        mtvInviteReward3 = findViewById(R.id.mtv_invite_reward_3);
        tvInviteRewardPosition3 = findViewById(R.id.tv_invite_reward_position_3);
        mtvInviteReward4 = findViewById(R.id.mtv_invite_reward_4);
        tvInviteRewardPosition4 = findViewById(R.id.tv_invite_reward_position_4);
        llInviteRewardMore = findViewById(R.id.ll_invite_reward_more);
        llCenter = findViewById(R.id.ll_center);


        // Shows the promotion-rule link only when the dynamic config's promote section exists and
        // its flag is not 0. A null config, app section or promote section hides the link.
        NewDynamicConfig config = ConfigManager3.getInstance().getConfig();
        if (config != null && config.getAppIn() != null && config.getAppIn().getPromote() != null) {
            if (config.getAppIn().getPromote().getIspresentationrules() == 0) {
                tvPromotionRule.setVisibility(View.GONE);
            } else {
                tvPromotionRule.setVisibility(View.VISIBLE);
                // The "promoteRule" preference makes the notice dialog a one-time event: the
                // dialog is shown while the value is 0, and 1 is written right after, so later
                // opens skip it.
                int promoteRuleNoticeView = SPUtils.getInt("promoteRule", 0);
                if (promoteRuleNoticeView == 0) {
                    PromotionNoticeDialog dialog = new PromotionNoticeDialog(_mActivity);
                    dialog.show();
                    SPUtils.putInt("promoteRule", 1);
                }
            }
        } else {
            tvPromotionRule.setVisibility(View.GONE);
        }


        cgvInviteRedRewardList = findViewById(R.id.cgv_invite_red_reward_list);
        mtvShareRatio = findViewById(R.id.mtv_share_ratio);
        mtvApprenticeReward = findViewById(R.id.mtv_apprentice_reward);
        mtvMyReward = findViewById(R.id.mtv_my_reward);
        llMyReward = findViewById(R.id.ll_my_reward);
        mtvShareMaxReward = findViewById(R.id.mtv_share_max_reward);
        // The reward task list uses a vertical LinearLayoutManager on the activity context, and
        // its data is filled later by getInviteConfig.
        inviteAdapter = new JwInviteAdapter();
        cgvInviteRedRewardList.setLayoutManager(new LinearLayoutManager(_mActivity));
        cgvInviteRedRewardList.setAdapter(inviteAdapter);

        swiper = findViewById(R.id.swiper);

        // Records the invite-page show stat once for each time the views are built.
        DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.invite_show.key,
                DelayPutStatHelper.DelayPutStatMnum.invite_show.loc, true);
        tvBecomeLeader = findViewById(R.id.tv_become_leader);

        rlTeamManage = findViewById(R.id.rl_team_manage);
        tvTeamManage = findViewById(R.id.tv_team_manage);
        tvApprenticeWelfare = findViewById(R.id.tv_Apprentice_welfare);
        rlRule = findViewById(R.id.rl_rule);
        nsvInvite = findViewById(R.id.nsv_invite);
        // The cast requires rl_rule's background to be a GradientDrawable; any other drawable type
        // throws ClassCastException here.
        background = (GradientDrawable) rlRule.getBackground();
        llTop = findViewById(R.id.ll_top);
        llRule = findViewById(R.id.ll_rule);
        tvRuleStatus = findViewById(R.id.tv_rule_status);
        ivRuleStatus = findViewById(R.id.iv_rule_status);
        tvRule = findViewById(R.id.tv_rule);
        ivInviteNoTop = findViewById(R.id.iv_invite_no_top);
        mtvInviteAmount = findViewById(R.id.mtv_invite_amount);
        rlInviteTitle = findViewById(R.id.rl_invite_title);
        rlInviteDesc = findViewById(R.id.rl_invite_desc);
        mtvInviteTitle = findViewById(R.id.mtv_invite_title);
    }


    @Override
    public void getInviteConfig(InviteConfigBean reward) {
        // Ends the refresh and loading state before the null check, so a null config still clears
        // the spinner but leaves the current views unchanged.
        swiper.setRefreshing(false);
        hideLoading(null);
        if (reward != null) {
            this.configBean = reward;
            // An empty or null attention text hides both the rule block and the welfare button
            // that scrolls to it, so the button never points at a hidden block.
            if (TextUtils.isEmpty(reward.getAttentionDesc())) {
                rlRule.setVisibility(View.GONE);
                tvApprenticeWelfare.setVisibility(View.GONE);
            } else {
                rlRule.setVisibility(View.VISIBLE);
                tvApprenticeWelfare.setVisibility(View.VISIBLE);
            }
            tvRule.setText(reward.getAttentionDesc());
            // Reward type 2 is a percentage share. The header shows the rate as a percent; for
            // example, a rate of 0.05 becomes 5.0, which is passed to formatTwoDecimals with "%"
            // appended. The task list is hidden in this mode.
            if (reward.getInviteRewardType() == 2) {
                rlInviteTitle.setVisibility(View.VISIBLE);
                rlInviteDesc.setVisibility(View.GONE);
                mtvInviteTitle.setContentText(PriceFormatter.formatTwoDecimals(reward.getUserRewardRate() * 100) + "%");
                mtvShareRatio.setVisibility(View.VISIBLE);
                llMyReward.setVisibility(View.VISIBLE);
                cgvInviteRedRewardList.setVisibility(View.GONE);
                mtvShareRatio.setContentText(PriceFormatter.formatTwoDecimals(reward.getUserRewardRate() * 100) + "%");
                mtvApprenticeReward.setContentText(PriceFormatter.formatTwoDecimals(reward.getEffectRewardAmount()));
                mtvMyReward.setContentText(PriceFormatter.formatTwoDecimals(reward.getMyRewardAmount()));

                // The maximum share reward is shown only when it is positive; zero or negative
                // values hide it.
                if (reward.getUserRewardMax() > 0) {
                    mtvShareMaxReward.setVisibility(View.VISIBLE);
                    mtvShareMaxReward.setContentText(PriceFormatter.formatTwoDecimals(reward.getUserRewardMax()));
                } else {
                    mtvShareMaxReward.setVisibility(View.GONE);
                }


                include_invite_reward_red.setVisibility(View.VISIBLE);

                tvInviteRewardTitle.setText(ResUtils.getString(R.string.invite_reward_tips_title1));
                // The four red packets show the rate applied to fixed withdrawal amounts of 10,
                // 50, 100 and 200. With a rate of 0.05 they read 0.5, 2.5, 5.0 and 10.0, each
                // formatted to one decimal.
                mtvInviteReward1.setContentText(PriceFormatter.formatWithDecimals(reward.getUserRewardRate() * 10, 1));
                tvInviteRewardPosition1.setText("提现10元");

                mtvInviteReward2.setContentText(PriceFormatter.formatWithDecimals(reward.getUserRewardRate() * 50, 1));
                tvInviteRewardPosition2.setText("提现50元");

                mtvInviteReward3.setContentText(PriceFormatter.formatWithDecimals(reward.getUserRewardRate() * 100, 1));
                tvInviteRewardPosition3.setText("提现100元");

                mtvInviteReward4.setContentText(PriceFormatter.formatWithDecimals(reward.getUserRewardRate() * 200, 1));
                tvInviteRewardPosition4.setText("提现200元");

            } else if (reward.getInviteRewardType() == 1) {
                // Reward type 1 is a fixed-amount task mode. The task amount header and the task
                // list are shown, and the percentage views are hidden. Any other type value leaves
                // these views as they were.
                rlInviteTitle.setVisibility(View.GONE);
                rlInviteDesc.setVisibility(View.VISIBLE);
                mtvInviteAmount.setContentText(PriceFormatter.formatTwoDecimals(reward.getTaskRewardAmount()));
                //普通新人任务
                mtvShareRatio.setVisibility(View.GONE);
                llMyReward.setVisibility(View.GONE);
                mtvShareMaxReward.setVisibility(View.GONE);
                cgvInviteRedRewardList.setVisibility(View.VISIBLE);
                // The adapter gets the full task list, while the red-packet block below uses only
                // the first four entries.
                inviteAdapter.replaceAll(reward.getTaskList());
                tvInviteRewardTitle.setText(ResUtils.getString(R.string.invite_reward_tips_title2));
                List<InviteConfigBean.NewUserBean> userBeans = reward.getTaskList();
                // The red-packet block needs at least four tasks. With three or fewer, or a null
                // list, it is hidden; with more than four, only indexes 0 to 3 are shown.
                if (userBeans != null && userBeans.size() > 3) {
                    include_invite_reward_red.setVisibility(View.VISIBLE);
                    mtvInviteReward1.setContentText(PriceFormatter.formatWithDecimals(userBeans.get(0).getAmount(), 1));
                    tvInviteRewardPosition1.setText("提现" + userBeans.get(0).getWithdrawAmount() + "元");

                    mtvInviteReward2.setContentText(PriceFormatter.formatWithDecimals(userBeans.get(1).getAmount(), 1));
                    tvInviteRewardPosition2.setText("提现" + userBeans.get(1).getWithdrawAmount() + "元");

                    mtvInviteReward3.setContentText(PriceFormatter.formatWithDecimals(userBeans.get(2).getAmount(), 1));
                    tvInviteRewardPosition3.setText("提现" + userBeans.get(2).getWithdrawAmount() + "元");

                    mtvInviteReward4.setContentText(PriceFormatter.formatWithDecimals(userBeans.get(3).getAmount(), 1));
                    tvInviteRewardPosition4.setText("提现" + userBeans.get(3).getWithdrawAmount() + "元");

                } else {
                    include_invite_reward_red.setVisibility(View.GONE);
                }
            }


            //团长设置
            if (reward.getTeamNeedNum() > 0) {
                // The leader section appears only when the config sets a positive invite threshold
                // for becoming a leader.
                llLeader.setVisibility(View.VISIBLE);
            } else {
                llLeader.setVisibility(View.GONE);
            }
            // A value of 1 marks the user as already a leader. In that case only team management
            // is shown, and every apply or progress view is hidden.
            if (reward.getIsBindMember() == 1) {
                //是团长
                tvBecomeLeader.setText("我的团队");
                tvLeaderContent.setVisibility(View.GONE);
                llLeaderContent.setVisibility(View.GONE);
                tvLookLeaderReward.setVisibility(View.GONE);
                llApplyLeader.setVisibility(View.GONE);
                rlTeamManage.setVisibility(View.VISIBLE);

            } else {
                //不是团长
                tvBecomeLeader.setText("成为团长");
                // For a non-leader, the remaining invites are the threshold minus the current
                // count. For example, a threshold of 10 with 7 invites shows 3. Once the count
                // reaches the threshold, the apply-leader row replaces the progress views.
                if (reward.getInviteNum() < reward.getTeamNeedNum()) {
                    tvLeaderContent.setContentText(reward.getTeamNeedNum() - reward.getInviteNum() + "");
                    tvLeaderContent.setVisibility(View.VISIBLE);
                    llLeaderContent.setVisibility(View.VISIBLE);
                    tvLookLeaderReward.setVisibility(View.VISIBLE);
                    llApplyLeader.setVisibility(View.GONE);
                    rlTeamManage.setVisibility(View.GONE);

                } else {
                    tvLeaderContent.setVisibility(View.GONE);
                    llLeaderContent.setVisibility(View.GONE);
                    tvLookLeaderReward.setVisibility(View.GONE);
                    llApplyLeader.setVisibility(View.VISIBLE);
                    rlTeamManage.setVisibility(View.GONE);
                }
            }

        }

    }

    @Override
    public void getShareConfig(ShareConfigBean data) {
        // Only ends the refresh and loading state; the share config itself is not used by this
        // screen.
        swiper.setRefreshing(false);
        hideLoading(null);
    }

    @Override
    public void multiFissionMyMoney(MultiFissionMyMoneyBean data) {
        swiper.setRefreshing(false);
        hideLoading(null);
        // A null result clears the loading state but leaves the previous counts on screen. The
        // totals are displayed as given, with no formatting here.
        if (data != null) {
            tvInviteMyApprentPeople.setText(String.valueOf(data.getInviteNum()));
            tvInviteMyApprentAlreadyEarned.setText(data.getTotalAmount());
            tvInviteWithdrawalAmount.setContentText(data.getAvailableWithdrawal());
        }
    }

    @Override
    public void multiFissionMyMoneyFail(String msg) {
        // On failure the spinner and loading are cleared and the message is shown as a toast. The
        // earnings views keep their previous values.
        swiper.setRefreshing(false);
        hideLoading(null);
        ToastUtils.toast(msg);
    }

    @Override
    public void onSupportVisible(boolean isFirstVisible) {
        super.onSupportVisible(isFirstVisible);
        // Skips the first visibility and leaves that load to initData; every later return to the
        // screen reloads both data sets.
        if (!isFirstVisible) {
            getData();
        }
    }

    private void bindPhone() {
        String expression = "OPERATE_BIND_PHONE";
        // Starts the phone-binding flow. Of its callbacks, only onSuccess acts, reloading the page
        // so that the invite state reflects the newly bound account; failure and the ad-related
        // callbacks do nothing.
        QuickManager.INSTANCE.startWithAndroid(mContext, expression, "", new QuickManager.QuickActionListener() {
            @Override
            public void onAdInfo(WzAdInfo wzAdInfo) {

            }

            @Override
            public void onSuccess(String s) {
                getData();
            }

            @Override
            public void onFail(String s, String s1) {

            }

            @Override
            public void onReward2(boolean reward2) {

            }

            @Override
            public void onVideoPlayComplete() {

            }

        });
    }

    /**
     * 专属团长申请
     */
    private void showApplyleaderDialog(String path) {

        // Builds a new dialog on each call and passes it the team connect URL as its image path.
        ApplyleaderDialog applyleaderDialog = new ApplyleaderDialog(_mActivity);
        applyleaderDialog.setImagePath(path);
        applyleaderDialog.show();
    }
}
