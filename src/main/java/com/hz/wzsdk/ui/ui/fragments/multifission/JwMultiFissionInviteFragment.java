/*
 * Builds the multi-level fission invite home page and keeps it in step with three presenter loads:
 * fission stats, invite reward config and contract signing status. initView binds the views,
 * applies the dynamic config and prompts for login when no mobile number is known. initData and
 * the refresh paths call getData, and the InviteView2 callbacks below fill the views from the
 * results. multiFissionInfoBean and mineInfo hold the latest results and are read later by click
 * handlers. Signing status is loaded only where loadFddSignStatus is called (visibility changes,
 * pull to refresh, the refresh button and a successful phone binding), never by getData itself.
 */
package com.hz.wzsdk.ui.ui.fragments.multifission;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hz.lib.xui.widget.popupwindow.easypopup.EasyPopup;
import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.data.SPUtils;
import com.hz.lib.xutil.resources.ResUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.utils.AnimationUtils;
import com.hz.wzsdk.common.utils.GlideUtils;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.common.widget.round.RoundImageView;
import com.hz.wzsdk.common.widget.shapeview.ShapeTextView;
import com.hz.wzsdk.core.ad.WzAdInfo;
import com.hz.wzsdk.core.api.DialogApi;
import com.hz.wzsdk.core.bll.dynamic.entity.NewDynamicConfig;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.entity.stat.ShareLoc;
import com.hz.wzsdk.core.share.HZShareListener;
import com.hz.wzsdk.core.share.ShareManager;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.core.ui.dialog.CommonOneBtnDialog;
import com.hz.wzsdk.core.ui.dialog.LevelExclusiveDialog;
import com.hz.wzsdk.core.ui.dialog.RuleExplanationDialog;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.fdd.FddSignStatusBean;
import com.hz.wzsdk.ui.entity.fission.MultiFissionInfoBean;
import com.hz.wzsdk.ui.entity.invite.InviteConfigBean;
import com.hz.wzsdk.ui.ui.dialog.FddSignDialog;
import com.hz.wzsdk.ui.ui.dialog.FddSigningDialog;
import com.hz.wzsdk.ui.ui.dialog.FddSigningOneBtnDialog;
import com.lanmelor.ConfigManager3;
import com.lanmelor.ContactServiceManager;
import com.lanmelor.InjectPresenter;
import com.lanmelor.InvitePresenter;
import com.lanmelor.InviteView2;
import com.lanmelor.PriceFormatter;
import com.lanmelor.UserInfoManager;

import java.util.List;

/**
 * Description: 多级裂变-邀请首页
 */
public class JwMultiFissionInviteFragment extends BaseCoreFragment implements InviteView2 {

    @InjectPresenter
    public InvitePresenter presenter;

    private ImageView ivIndexCenterLevel;
    private TextView tvExclusiveService;
    private TextView tvPromotion;
    private RoundImageView rivAvatar;
    private TextView tvTotalPeople;
    private ImageView ivShowTotal;
    private TextView tvTodayReward;
    private TextView tvTodayAmount;
    private TextView tvYestodayAmount;
    private TextView tvEquityNum;
    private RelativeLayout rlMoney;
    private RelativeLayout rlIncome;
    private MultipleTextView tvLeaderContent;
    private FrameLayout flAdContainer;
    private RelativeLayout rlPromotion;
    private RelativeLayout rlDisciple;
    private RelativeLayout rlInfo;
    private RelativeLayout rlUserinfo;
    private SwipeRefreshLayout swipe;
    private TextView tvRule;
    private TextView tv_rule_no_level;
    private MultipleTextView mtvInviteReward1;
    private MultipleTextView mtvInviteReward2;
    private MultipleTextView mtvInviteReward3;
    private MultipleTextView mtvInviteReward4;
    private MultipleTextView mtvContactService;
    private TextView tvRefresh;
    private TextView tvInviteRewardPosition1;
    private TextView tvInviteRewardPosition2;
    private TextView tvInviteRewardPosition3;
    private TextView tvInviteRewardPosition4;
    private View rl_no_level;
    private View rlMulInviteIndex;
    private TextView tvInviteRewardTitle;
    private View include_invite_reward_red;
    private ShapeTextView stvRule;
    /**
     * Latest result passed to multiFissionInfo, or null before the first result or after a null
     * result; a failed load leaves it unchanged. The rule dialogs, the total popup and the
     * exclusive service dialog all read it at click time.
     */
    private MultiFissionInfoBean multiFissionInfoBean;
    private RelativeLayout rlSign;
    private RelativeLayout rlPromotionRule;
    /**
     * Cached user info, read from UserInfoManager in initView and on the refresh button and
     * replaced by MineInfo events; a null value or an empty mobile number is treated as not logged
     * in.
     */
    private MineInfo mineInfo;
    private RelativeLayout rlInviteTitle;
    private RelativeLayout rlInviteDesc;
    private MultipleTextView mtvInviteAmount;
    private MultipleTextView mtvInviteTitle;
    private RelativeLayout rlExclusiveService;
    private TextView tvAvailableWithdrawal;
    private TextView tvYesterdayAmount;
    private LinearLayout llNoData;
    private LinearLayout llInviteRewardMore;
    /**
     * Set in initView from the "isFromTab" argument written by newInstance, defaulting to false
     * when no arguments exist.
     */
    private boolean isFromTab;

    /**
     * Starts only the stats and invite config loads; signing status is a separate call, so callers
     * that also want it call presenter.loadFddSignStatus after this.
     */
    private void getData() {
        presenter.loadMultiFissionInfo();
        presenter.loadInviteConfig();
    }

    /**
     * Stores the flag in a Bundle through addSupportArguments; initView reads it back with
     * getArguments under the same "isFromTab" key.
     */
    public static JwMultiFissionInviteFragment newInstance(boolean isFromTab) {
        Bundle args = new Bundle();
        args.putBoolean("isFromTab", isFromTab);
        JwMultiFissionInviteFragment fragment = new JwMultiFissionInviteFragment();
        fragment.addSupportArguments(args);
        return fragment;
    }

    /**
     * 展示弹窗
     */
    private void showDescPop(View view, String value) {
        // Opens a popup holding value just above the anchor view, centred on it horizontally.
        EasyPopup mCirclePop = new EasyPopup(_mActivity);
        View contentView = LayoutInflater.from(_mActivity).inflate(R.layout.layout_total_people, null);
        MultipleTextView mtvContentAmount = (MultipleTextView) contentView.findViewById(R.id.mtv_total_amount);
        mtvContentAmount.setContentText(value);
        mCirclePop.setContentView(contentView)
                .setWidth(getResources().getDimensionPixelSize(R.dimen.dp_25))
                .setFocusable(true)
                .setOutsideTouchable(true)
                .apply();

        // getLocationOnScreen writes the anchor's top-left screen position into location, x at
        // index 0 and y at index 1.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Both measure specs are 0, which is MeasureSpec.UNSPECIFIED, so the measured size is the
        // content's natural size; that size is needed to place the popup before it has been laid
        // out.
        contentView.measure(0, 0);
        int anchorPopContentWidth = contentView.getMeasuredWidth();
        int anchorPopContentHeight = contentView.getMeasuredHeight();
        // Centres the content over the anchor: for an anchor 60 px wide and content 100 px wide,
        // offsetX is (60 - 100) / 2 = -20, so the popup starts 20 px left of the anchor.
        int offsetX = (view.getWidth() - anchorPopContentWidth) / 2;
        // Puts the popup's bottom edge on the anchor's top edge: an anchor at y = 500 with content
        // 80 px tall gives y = 420.
        int offsetY = location[1] - anchorPopContentHeight;
        // Gravity 0 is Gravity.NO_GRAVITY, so the x and y values are screen positions of the
        // popup's top-left corner.
        mCirclePop.showAtLocation(view, 0, location[0] + offsetX, offsetY);
    }

    /**
     * Opens the signing URL in whatever app handles ACTION_VIEW for it; FLAG_ACTIVITY_NEW_TASK
     * starts it as a new task.
     */
    private void startFdd(String fddUrl) {
        Uri uri = Uri.parse(fddUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void fddSignStatus(FddSignStatusBean fddSignStatusBean) {
        // Runs before the null check so the loading shown by a refresh is cleared even when no
        // status comes back.
        hideLoading(null);
        if (fddSignStatusBean == null) {
            return;
        }
        // Each status code picks whether the rlSign entry shows and which dialog opens; only code
        // 2 makes rlSign visible, and every other code hides it.
        switch (fddSignStatusBean.getIsSign()) {
            case 1:
                rlSign.setVisibility(View.GONE);
                FddSignDialog fddSignDialog = new FddSignDialog(_mActivity);
                fddSignDialog.show();
                // Set after show(), which is fine because the listener is read only when a button
                // is pressed; right opens the online signing page and left goes to the home page.
                fddSignDialog.setListener(new FddSignDialog.SignListener() {
                    @Override
                    public void onRightClick() {
                        QuickManager.INSTANCE.startWithAndroid(_mActivity, "ONLINE_CONTRACT_SIGNING");
                    }

                    @Override
                    public void onLeftClick() {
                        QuickManager.INSTANCE.startWithAndroid(_mActivity, "JW_HOME");
                    }
                });

                break;
            case 2:
                rlSign.setVisibility(View.VISIBLE);
                // The saved flag limits the success dialog to one showing; without it, every
                // visibility change (which reloads the status) would show it again. The early
                // return skips nothing, since this is the last step of the case.
                if (SPUtils.getBoolean("isShowFddSignSuccess", false)) {
                    return;
                }
                FddSigningOneBtnDialog fddSignSuccessDialog = new FddSigningOneBtnDialog(_mActivity,
                        "签署完成", "合同签署成功", 0, "我知道了", false);
                fddSignSuccessDialog.show();
                // Written once the dialog is on screen, not when it is confirmed, so closing it
                // any other way still counts as seen.
                SPUtils.putBoolean("isShowFddSignSuccess", true);
                fddSignSuccessDialog.setListener(new FddSigningOneBtnDialog.OneBtnListener() {
                    @Override
                    public void onConfirmClick() {
                        fddSignSuccessDialog.dismiss();
                    }
                });
                break;
            case 3:
            // Codes 3 and 6 share one dialog that sends the user to the signing task URL held by
            // this status bean.
            case 6:
                rlSign.setVisibility(View.GONE);
                FddSigningDialog noFddSignDialog = new FddSigningDialog(_mActivity, "合同签署中",
                        "合同已创建，请前往签署", "考虑一下", "前往签署");
                noFddSignDialog.show();
                noFddSignDialog.setListener(new FddSigningDialog.SigningListener() {
                    @Override
                    public void onRightClick() {
                        // An empty URL gives a toast instead of building an Intent from an empty
                        // Uri.
                        if (!TextUtils.isEmpty(fddSignStatusBean.getActorSignTaskUrl())) {
                            startFdd(fddSignStatusBean.getActorSignTaskUrl());
                        } else {
                            ToastUtils.toast("未获取到合同链接");
                        }

                    }

                    @Override
                    public void onLeftClick() {
                        QuickManager.INSTANCE.startWithAndroid(_mActivity, "JW_HOME");
                    }
                });
                break;
            // Codes 4 and 5 both open a one-button notice whose confirm closes it and goes to the
            // home page; they differ only in text and the last constructor flag.
            case 4:
                rlSign.setVisibility(View.GONE);
                FddSigningOneBtnDialog noFddSignErrorDialog = new FddSigningOneBtnDialog(_mActivity,
                        "签署失败通知",
                        "合约签署失败，请联系客服重新签署", 1, "我知道了", false);
                noFddSignErrorDialog.show();
                noFddSignErrorDialog.setListener(new FddSigningOneBtnDialog.OneBtnListener() {
                    @Override
                    public void onConfirmClick() {
                        noFddSignErrorDialog.dismiss();
                        QuickManager.INSTANCE.startWithAndroid(_mActivity, "JW_HOME");
                    }
                });


                break;
            case 5:
                rlSign.setVisibility(View.GONE);
                FddSigningOneBtnDialog detailNoFddDialog = new FddSigningOneBtnDialog(_mActivity,
                        "任务签署中",
                        "任务签署审核中，请稍后继续", 1, "我知道了", true);
                detailNoFddDialog.show();
                detailNoFddDialog.setListener(new FddSigningOneBtnDialog.OneBtnListener() {
                    @Override
                    public void onConfirmClick() {
                        detailNoFddDialog.dismiss();
                        QuickManager.INSTANCE.startWithAndroid(_mActivity, "JW_HOME");
                    }
                });

                break;
            default:
                rlSign.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void fddSignStatusFail(String msg) {
        // Clears the loading indicator so a failed status load cannot leave the spinner on screen;
        // the toast shows the presenter's message.
        hideLoading(null);
        ToastUtils.toast(msg);
    }

    @Override
    public void getInviteConfig(InviteConfigBean bean) {
        // A null bean or a reward type other than 1 or 2 changes nothing, so the views keep
        // whatever state they had before.
        if (bean != null) {
            if (bean.getInviteRewardType() == 1) {
                rlInviteTitle.setVisibility(View.GONE);
                rlInviteDesc.setVisibility(View.VISIBLE);
                // A zero or negative task amount hides the amount view rather than showing a zero
                // value.
                if (bean.getTaskRewardAmount() > 0) {
                    mtvInviteAmount.setVisibility(View.VISIBLE);
                    mtvInviteAmount.setContentText(PriceFormatter.formatTwoDecimals(bean.getTaskRewardAmount()));
                } else {
                    mtvInviteAmount.setVisibility(View.GONE);
                }

                tvInviteRewardTitle.setText(ResUtils.getString(R.string.invite_reward_tips_title2));
                List<InviteConfigBean.NewUserBean> taskList = bean.getTaskList();
                // Needs at least four tiers because the four slots read indices 0 to 3 without
                // further checks; with three or fewer the whole reward block is hidden, and
                // entries past the fourth are never shown.
                if (taskList != null && taskList.size() > 3) {
                    include_invite_reward_red.setVisibility(View.VISIBLE);
                    mtvInviteReward1.setContentText(PriceFormatter.formatWithDecimals(taskList.get(0).getAmount(), 1));
                    tvInviteRewardPosition1.setText("提现" + taskList.get(0).getWithdrawAmount() + "元");
                    mtvInviteReward2.setContentText(PriceFormatter.formatWithDecimals(taskList.get(1).getAmount(), 1));
                    tvInviteRewardPosition2.setText("提现" + taskList.get(1).getWithdrawAmount() + "元");
                    mtvInviteReward3.setContentText(PriceFormatter.formatWithDecimals(taskList.get(2).getAmount(), 1));
                    tvInviteRewardPosition3.setText("提现" + taskList.get(2).getWithdrawAmount() + "元");
                    mtvInviteReward4.setContentText(PriceFormatter.formatWithDecimals(taskList.get(3).getAmount(), 1));
                    tvInviteRewardPosition4.setText("提现" + taskList.get(3).getWithdrawAmount() + "元");
                } else {
                    include_invite_reward_red.setVisibility(View.GONE);
                }

            } else if (bean.getInviteRewardType() == 2) {
                rlInviteTitle.setVisibility(View.VISIBLE);
                rlInviteDesc.setVisibility(View.GONE);
                // The rate is scaled to a percentage before formatting: a rate of 0.05 becomes
                // 5.0, followed by "%".
                mtvInviteTitle.setContentText(PriceFormatter.formatWithDecimals(bean.getUserRewardRate() * 100, 1) + "%");
                include_invite_reward_red.setVisibility(View.VISIBLE);
                tvInviteRewardTitle.setText(ResUtils.getString(R.string.invite_reward_tips_title1));
                // Each slot's reward is the rate times a fixed withdrawal amount of 10, 50, 100 or
                // 200 yuan; at a rate of 0.05 the slots get 0.5, 2.5, 5 and 10, next to labels for
                // withdrawals of 10, 50, 100 and 200 yuan.
                mtvInviteReward1.setContentText(PriceFormatter.formatWithDecimals(bean.getUserRewardRate() * 10, 1));
                tvInviteRewardPosition1.setText("提现10元");
                mtvInviteReward2.setContentText(PriceFormatter.formatWithDecimals(bean.getUserRewardRate() * 50, 1));
                tvInviteRewardPosition2.setText("提现50元");
                mtvInviteReward3.setContentText(PriceFormatter.formatWithDecimals(bean.getUserRewardRate() * 100, 1));
                tvInviteRewardPosition3.setText("提现100元");
                mtvInviteReward4.setContentText(PriceFormatter.formatWithDecimals(bean.getUserRewardRate() * 200, 1));
                tvInviteRewardPosition4.setText("提现200元");
            }
        }
    }


    @Override
    public void initData() {
        // Hidden again by multiFissionInfo, multiFissionInfoFail or the signing status callbacks;
        // getInviteConfig does not hide it.
        showLoading(null);
        getData();
    }

    @Override
    public void initListener() {
        super.initListener();
        rlUserinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listener here returns early on a fast repeated click, so a double tap opens
                // at most one page or dialog.
                if (ClickUtils.isFastDoubleClick(v)) return;
                //绑定手机号
                if ((mineInfo != null && TextUtils.isEmpty(mineInfo.getMobile())) || mineInfo == null) {
                    bindPhone();
                }
            }
        });

        //下拉刷新
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads all three data sets; multiFissionInfo and multiFissionInfoFail
                // end the swipe animation.
                showLoading(null);
                getData();
                presenter.loadFddSignStatus();
            }
        });

        //查看规则
        tvRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                // Does nothing until stats have loaded, because the rule text comes from the stats
                // bean.
                if (multiFissionInfoBean != null) {
                    new RuleExplanationDialog(_mActivity, "活动说明", multiFissionInfoBean.getActRule(), R.drawable.ic_explain_rules).show();
                }

            }
        });

        // Second entry point to the same rule dialog, shown on the layout used when the user has
        // no identity level.
        tv_rule_no_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                if (multiFissionInfoBean != null) {
                    new RuleExplanationDialog(_mActivity, "活动说明", multiFissionInfoBean.getActRule(), R.drawable.ic_explain_rules).show();
                }

            }
        });

        //邀请权益说明
        stvRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "INVITATION_MY_EQUITY");
            }
        });

        tvPromotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                // Shares with the Fission location; each outcome gives only a toast, and the start
                // callback does nothing.
                ShareManager.INSTANCE.share(_mActivity, ShareLoc.Fission, new HZShareListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onResult() {
                        ToastUtils.toast(ResUtils.getString(com.hz.wzsdk.core.R.string.hzwz_tips_share_success));
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.toast(ResUtils.getString(com.hz.wzsdk.core.R.string.hzwz_tips_share_cancel));
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.toast(ResUtils.getString(com.hz.wzsdk.core.R.string.hzwz_tips_share_failed));
                    }
                });
            }
        });

        // These entries each open a page through QuickManager by its key, with no data passed from
        // this page.
        rlMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "INVITATION_MONEY");
            }
        });

        rlIncome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "INVITATION_MY_INCOME");
            }
        });

        rlPromotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "INVITATION_MY_PROMOTION");
            }
        });

        rlDisciple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "INVITATION_MY_DISCIPLE");
            }
        });

        rlInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "INVITATION_MY_INFO");
            }
        });

        mtvContactService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                // Opens customer service first, then records a throttled stat so repeated taps do
                // not report the event over and over.
                ContactServiceManager.getInstance().openCustomerService();
                DelayPutStatHelper.getInstance().putStatThrottled("Group_EnterCustomerService", "多级裂变首页页面(进入 [链接地址])");
            }
        });

        tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;

                // Re-reads user info before the check so a login made on another page counts
                // without recreating the fragment.
                mineInfo = UserInfoManager.getInstance().getMineInfo();
                if (mineInfo == null || TextUtils.isEmpty(mineInfo.getMobile())) {
                    CommonOneBtnDialog dialog = new CommonOneBtnDialog(_mActivity,
                            "登录提醒",
                            "邀请好友下载软件，您可获得推\n广收入。请登录会员，参与邀请\n有礼活动吧~",
                            0,
                            "登录会员",
                            R.drawable.ic_dev_sim_remind);
                    // Closes the dialog before starting phone binding; bindPhone reloads the page
                    // when binding succeeds.
                    dialog.setConfirmCallback(() -> {
                        dialog.dismiss();
                        bindPhone();
                    });
                    dialog.show();
                } else {
                    showLoading(null);
                    getData();
                    // A logged-in user gets the same full reload as a pull to refresh, including
                    // signing status.
                    presenter.loadFddSignStatus();
                }
            }
        });


        ivShowTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                if (multiFissionInfoBean != null) {
                    // Anchors the popup to the tapped icon and shows the total invite count from
                    // the last loaded stats.
                    showDescPop(v, multiFissionInfoBean.getTotalInviteNum());
                } else {
                    ToastUtils.toast("暂无数据");
                }

            }
        });

//规则
        rlPromotionRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                // Passes "mulinvite" as an extra argument to the rule page, next to the page key.
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "PROMOTION_RULE", "mulinvite");

            }
        });

        rlSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                // This entry is visible only after a status callback with code 2.
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "SIGN_PDF");
            }
        });


        rlExclusiveService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                // Passes the team contact URL from the last loaded stats; multiFissionInfo shows
                // this entry only for identity levels 1 and 2.
                new LevelExclusiveDialog(_mActivity, multiFissionInfoBean.getTeamConnectUrl()).show();
            }
        });


        llInviteRewardMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "INVITATION_MY_EQUITY");
            }
        });
    }

    @Override
    public void initView() {

        // Arguments are null when the fragment is built without newInstance, and then isFromTab
        // keeps its default of false.
        if (getArguments() != null) {
            isFromTab = getArguments().getBoolean("isFromTab", false);
        }

        // Records the page-show stat with the invite_show key and location as soon as the view is
        // set up.
        DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.invite_show.key, DelayPutStatHelper.DelayPutStatMnum.invite_show.loc, true);

        rlUserinfo = (RelativeLayout) findViewById(R.id.rl_userinfo);
        swipe = (SwipeRefreshLayout) findViewById(R.id.swipe);
        tvRule = (TextView) findViewById(R.id.tv_rule);
        tv_rule_no_level = (TextView) findViewById(R.id.tv_rule_no_level);

        rivAvatar = (RoundImageView) findViewById(R.id.riv_avatar);
        stvRule = (ShapeTextView) findViewById(R.id.stv_rule);
        tvTotalPeople = (TextView) findViewById(R.id.tv_today_active_people);
        ivShowTotal = findViewById(R.id.iv_show_total);
        tvTodayReward = (TextView) findViewById(R.id.tv_today_reward);
        tvTodayAmount = (TextView) findViewById(R.id.tv_todayAmount);
        tvYestodayAmount = (TextView) findViewById(R.id.tv_yestodayAmount);
        tvLeaderContent = (MultipleTextView) findViewById(R.id.tv_leader_content);
        tvEquityNum = (TextView) findViewById(R.id.tv_equity_num);
        tvPromotion = (TextView) findViewById(R.id.tv_stv_promotion);

        //呼吸动画
        AnimationUtils.startBreathAnimation(tvPromotion, new float[]{1.00f, 1.05f, 1.10f, 1.05f, 1.00f});

        rlMoney = (RelativeLayout) findViewById(R.id.rl_money);
        rlIncome = (RelativeLayout) findViewById(R.id.rl_income);
        flAdContainer = (FrameLayout) findViewById(R.id.fl_ad_container);
        rlPromotion = (RelativeLayout) findViewById(R.id.rl_promotion);
        rlDisciple = (RelativeLayout) findViewById(R.id.rl_disciple);
        rlInfo = (RelativeLayout) findViewById(R.id.rl_info);
        tvAvailableWithdrawal = (TextView) findViewById(R.id.tv_availableWithdrawal);
        tvYesterdayAmount = (TextView) findViewById(R.id.tv_yesterdayAmount);

        llNoData = (LinearLayout) findViewById(R.id.ll_no_data);
        mtvContactService = (MultipleTextView) findViewById(R.id.mtv_contact_service);
        tvRefresh = findViewById(R.id.tv_refresh);
        rl_no_level = findViewById(R.id.rl_no_level);
        rlMulInviteIndex = findViewById(R.id.rl_mul_invite_index);
        ivIndexCenterLevel = findViewById(R.id.iv_index_center_level);
        rlSign = findViewById(R.id.rl_sign);
        rlPromotionRule = findViewById(R.id.rl_promotion_rule);
        rlInviteTitle = findViewById(R.id.rl_invite_title);
        rlInviteDesc = findViewById(R.id.rl_invite_desc);
        mtvInviteAmount = findViewById(R.id.mtv_invite_amount);
        mtvInviteTitle = findViewById(R.id.mtv_invite_title);
        rlExclusiveService = findViewById(R.id.rl_exclusive_service);
        tvExclusiveService = findViewById(R.id.tv_exclusiveService);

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


        NewDynamicConfig newDynamicConfig = ConfigManager3.getInstance().getConfig();
        // The promotion rule entry shows only when the config, its app-in section and its promote
        // section all exist and the flag is non-zero; a missing link or a zero flag hides it.
        if (newDynamicConfig != null && newDynamicConfig.getAppIn() != null && newDynamicConfig.getAppIn().getPromote() != null) {
            if (newDynamicConfig.getAppIn().getPromote().getIspresentationrules() == 0) {
                rlPromotionRule.setVisibility(View.GONE);
            } else {
                rlPromotionRule.setVisibility(View.VISIBLE);
            }
        } else {
            rlPromotionRule.setVisibility(View.GONE);
        }

        mineInfo = UserInfoManager.getInstance().getMineInfo();

        // Not being logged in shows a login prompt whose confirm starts phone binding; the page
        // still loads through initData either way.
        if (mineInfo == null || TextUtils.isEmpty(mineInfo.getMobile())) {
            CommonOneBtnDialog dialog = new CommonOneBtnDialog(_mActivity,
                    "登录提醒",
                    "邀请好友下载软件，您可获得推\n广收入。请登录会员，参与邀请\n有礼活动吧~",
                    0,
                    "登录会员",
                    R.drawable.ic_dev_sim_remind);
            dialog.setConfirmCallback(() -> {
                dialog.dismiss();
                bindPhone();
            });
            dialog.show();
        }


    }

    //多级裂变模型
    @Override
    public void multiFissionInfo(MultiFissionInfoBean bean) {

        // Stops the pull-to-refresh animation and hides the loading view for both null and
        // non-null results.
        swipe.setRefreshing(false);
        hideLoading(null);
        // Stored before the null check, so a null result also clears data the click handlers would
        // otherwise use.
        multiFissionInfoBean = bean;

        if (bean != null) {
            tvRule.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bean.getActRule())) {
                tv_rule_no_level.setVisibility(View.VISIBLE);
            } else {
                tv_rule_no_level.setVisibility(View.GONE);
            }
            stvRule.setVisibility(View.VISIBLE);

            // Level -1 shows the no-level layout; any other level shows the index layout with that
            // level's image.
            if (bean.getIdentityLevel() == -1) {
                rl_no_level.setVisibility(View.VISIBLE);
                rlMulInviteIndex.setVisibility(View.GONE);
            } else {
                rl_no_level.setVisibility(View.GONE);
                rlMulInviteIndex.setVisibility(View.VISIBLE);
                GlideUtils.with(mContext, bean.getIdentityAvatar(), ivIndexCenterLevel);
                // Levels 0, 1 and 2 set the exclusive service entry; any other level leaves it as
                // it was before this call.
                if (bean.getIdentityLevel() == 0) {
                    rlExclusiveService.setVisibility(View.GONE);
                }
                if (bean.getIdentityLevel() == 1) {
                    rlExclusiveService.setVisibility(View.VISIBLE);
                    tvExclusiveService.setText("V1权益专属");
                }
                if (bean.getIdentityLevel() == 2) {
                    rlExclusiveService.setVisibility(View.VISIBLE);
                    tvExclusiveService.setText("V2权益专属");
                }
            }

            GlideUtils.with(mContext, bean.getAvatar(), rivAvatar, -1, R.drawable.ic_setting_def_avatar);

            // Concatenating with an empty string turns the value into a String, so it cannot be
            // sent to an overload like setText(int), which treats its argument as a resource id.
            tvTotalPeople.setText("" + bean.getTodayActiveNum());
            tvTodayReward.setText(bean.getTodayAmount());
            tvTodayAmount.setText(bean.getTodayInviteNum());

            tvYestodayAmount.setText(bean.getYesterdayInviteNum());
            tvEquityNum.setText(bean.getDirectNum());

            tvAvailableWithdrawal.setText("¥" + bean.getAvailableWithdrawal());
            tvYesterdayAmount.setText("¥" + bean.getYesterdayAmount());
        } else {
            // A null result falls back to the no-level layout and hides all three rule entries,
            // since their content comes from the bean.
            rl_no_level.setVisibility(View.VISIBLE);
            rlMulInviteIndex.setVisibility(View.GONE);
            tvRule.setVisibility(View.GONE);
            tv_rule_no_level.setVisibility(View.GONE);
            stvRule.setVisibility(View.GONE);
        }


    }

    @Override
    public void multiFissionInfoFail(String msg) {

        // Does the same view reset as a null result but does not touch multiFissionInfoBean, so
        // rule dialogs and the popup keep using the last good data.
        swipe.setRefreshing(false);
        hideLoading(null);
        rl_no_level.setVisibility(View.VISIBLE);
        rlMulInviteIndex.setVisibility(View.GONE);
        ToastUtils.toast(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy and passes the activity, which outlives this fragment.
        DialogApi.getInstance().showChap(_mActivity);
    }

    // 收到用户信息后重新加载数据
    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        // A MineInfo event replaces the cached user info and reloads stats and config without a
        // loading view; signing status is not reloaded here.
        if (event instanceof MineInfo) {
            mineInfo = (MineInfo) event;
            getData();
        }
    }

    @Override
    public void onSupportVisible(boolean visible) {
        super.onSupportVisible(visible);
        // Runs for both true and false values of visible, so signing status is reloaded on every
        // visibility change reported by the base class.
        presenter.loadFddSignStatus();
    }

    //绑定手机号
    private void bindPhone() {
        // Starts the bind phone page with an empty extra; only success triggers a reload, which
        // here comes without a loading view, and failure or any other callback leaves the page as
        // it is.
        QuickManager.INSTANCE.startWithAndroid(mContext, "OPERATE_BIND_PHONE", "", new QuickManager.QuickActionListener() {
            @Override
            public void onSuccess(String page) {
                getData();
                presenter.loadFddSignStatus();
            }

            @Override
            public void onFail(String page, String reason) {

            }

            @Override
            public void onReward2(boolean isShowConfirm) {

            }

            @Override
            public void onAdInfo(WzAdInfo wzAdInfo) {

            }

            @Override
            public void onVideoPlayComplete() {

            }
        });
    }

    @Override
    public int getLayoutId() {
        // The view ids bound in initView must all exist in this layout.
        return R.layout.fragment_multi_fission_invite_new;
    }
}
