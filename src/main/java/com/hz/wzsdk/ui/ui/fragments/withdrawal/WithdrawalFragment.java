/*
 * Runs the withdrawal page: it shows the wallet balance, the list of withdrawal tiers and the
 * chosen payout channel, and it sends a withdrawal request through the injected presenter. The
 * first load, pull-to-refresh, channel switches and successful bindings all call getData. getData
 * runs loadWithdrawPage(checkStatus) on an IO executor, and the presenter reports back through
 * onWithdrawalPageDataResult or onWithdrawalPageError. A button tap passes through onClick and a
 * notice dialog, then withdrawal() routes on the selected tier, and submitWithdraw ends in
 * onWithdrawalResult. The handlers share checkStatus, mConfigBean, mMineInfo and the static
 * lastPosition.
 */
package com.hz.wzsdk.ui.ui.fragments.withdrawal;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hz.lib.xui.widget.guidview.FocusShape;
import com.hz.lib.xui.widget.guidview.GuideCaseView;
import com.hz.lib.xui.widget.popupwindow.easypopup.EasyPopup;
import com.hz.lib.xutil.app.AppUtils;
import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.common.NumberFormatUtils;
import com.hz.lib.xutil.data.SPUtils;
import com.hz.lib.xutil.resources.ResUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.utils.GlideUtils;
import com.hz.wzsdk.common.widget.ColourTextView;
import com.hz.wzsdk.common.widget.CustomToolBar;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.common.widget.RollingMultipleTextView;
import com.hz.wzsdk.common.widget.guide.util.ScreenUtils;
import com.hz.wzsdk.common.widget.shapeview.ShapeTextView;
import com.hz.wzsdk.core.ad.WzAdInfo;
import com.hz.wzsdk.core.api.DialogApi;
import com.hz.wzsdk.core.bll.dialog.DialogQueueManager;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.entity.assets.WithdrawalConfigBean;
import com.hz.wzsdk.core.entity.assets.WithdrawalNodeListBean;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.core.ui.dialog.AdDialog;
import com.hz.wzsdk.core.ui.dialog.CommonDialog;
import com.hz.wzsdk.core.ui.dialog.CommonOneBtnDialog;
import com.hz.wzsdk.core.ui.dialog.IndexNoticeDialog;
import com.hz.wzsdk.core.ui.dialog.JwBlackDialog;
import com.hz.wzsdk.core.ui.dialog.JwBrushDialog;
import com.hz.wzsdk.core.ui.dialog.WithdrawFailedDialog;
import com.hz.wzsdk.core.ui.dialog.WithdrawalSuccessDialog;
import com.hz.wzsdk.core.ui.dialog.WxAuthFailDialog;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.ui.adapter.withdrawal.WithdrawalModeGradAdapter;
import com.lanmelor.AdManager;
import com.lanmelor.AppExecutors;
import com.lanmelor.BlackUserManager;
import com.lanmelor.BrushManager;
import com.lanmelor.Callback4;
import com.lanmelor.ContactServiceManager;
import com.lanmelor.DialogHelper;
import com.lanmelor.EventBusHelper;
import com.lanmelor.HzLogger;
import com.lanmelor.InjectPresenter;
import com.lanmelor.Task2;
import com.lanmelor.UserInfoManager;
import com.lanmelor.WithdrawPresenter;
import com.lanmelor.WithdrawalView;

import java.util.Collections;
import java.util.Comparator;

/**
 * Implements WithdrawalView so the presenter can hand page data, load errors and submit results
 * back through the three on* callbacks. Click events from the withdraw button and the account row
 * both arrive in onClick(View).
 */
public class WithdrawalFragment extends BaseCoreFragment implements WithdrawalView {

    /**
     * Static, so every instance of this fragment shares it. It is an index into the amount-sorted
     * tier list and is restored after each reload. It is set back to 0 by refresh, channel
     * switches, bind or login success, a successful withdrawal and some failure codes.
     */
    private static int lastPosition = 0;
    private WithdrawalModeGradAdapter mAdapter;
    private ViewGroup mMainView;
    private CustomToolBar mToolBar;
    private SwipeRefreshLayout mSwipe;
    private RelativeLayout mBtnWithdrawal;
    private ImageView ivWithDrawal;
    private ViewGroup ivWithDrawalLayout;
    private TextView tvWithDrawal;
    private RollingMultipleTextView mRmtvAvailableAmount;
    private ShapeTextView stvWithdrawalRecord;
    private GridView mGridView;
    private LinearLayout mLlWxInfo;
    private ImageView mIvArrow, ivWithdrawalTips;
    private TextView mCtvWxNick, tvMore;
    private TextView mCtvWxStatus;
    private TextView mTvTips, tvTipsTitle;
    private RecyclerView rcvRecord;
    private FrameLayout flAdContainer;
    private RelativeLayout rlRecord, rl_fee;
    private MultipleTextView mTvCheckPending, mtvWithdrawalMoney, mtvWithdrawalFee;
    private CommonOneBtnDialog bindAccountDialog;
    private MineInfo mMineInfo;
    /**
     * Null until the first page load, which is why most handlers check it. Each load replaces it,
     * and its tier list is then sorted and has its select flags changed in place by this class.
     */
    private WithdrawalConfigBean mConfigBean;
    private WithdrawalNodeListBean mNodeListBean;
    private WithdrawalConfigBean.WithdrawalModeBean mOneMoneyBean;
    @InjectPresenter
    private WithdrawPresenter mPresenter;
    private GuideCaseView guideCaseView;
    private GuideCaseView guideCaseView1;
    private View view;
    private LinearLayout llTipsCheck;
    private ImageView ivCheckStatus;
    private TextView tvContactService;
    /**
     * Passed unchanged to loadWithdrawPage and submitWithdraw. It must therefore be set before
     * getData or submitWithdraw is called. Result handling also checks the value 3.
     */
    private int checkStatus = 1; // 1:微信  4:支付宝
    /**
     * True while the rule text is collapsed to two lines. The tips toggle flips it on each
     * accepted tap.
     */
    private boolean checkUp = true;
    private LinearLayout llWxWithdrawal, llAlipayWithdrawal;
    private NestedScrollView nsvWithdrawal;
    /**
     * Makes sure the forced switch to channel 1, which happens when the config hides the second
     * channel, triggers only one extra reload. Nothing in this class sets it back to false.
     */
    public boolean isGet = false;



    /**
     * 初始化提现配置，选中默认档位
     */
    private void initWithdrawalConfig(WithdrawalConfigBean mConfigBean) {
        // This scans for the first tier without a function entry and then marks that tier as
        // selected, refreshing the button from it. An empty list or one where every tier has a
        // function entry leaves nothing selected here. getList() must not be null.
        for (int i = 0; i < mConfigBean.getList().size(); i++) {
            if (!mPresenter.hasFuncOpt(mConfigBean.getList().get(i))) { // 无功能性入口
                WithdrawalConfigBean.WithdrawalModeBean withdrawalModeBean = mConfigBean.getList().get(i);
                withdrawalModeBean.setSelect(true);
                refreshWithdrawBtn(withdrawalModeBean);
                break;
            }
        }
    }

    /**
     * 更新提现按钮
     */
    private void refreshWithdrawBtn(WithdrawalConfigBean.WithdrawalModeBean data) {
        // Sets the withdraw button's icon visibility and label from a tier. Every branch sets the
        // same background drawable, so only the icon and the text vary. Example: isAssign 2,
        // appNodeType 1 and an empty node list, with target app X not installed, gives the label
        // "下载X提现" with X's icon shown. When isAssign is anything but 2, the label is "立即提现" with
        // no icon.
        if (data.getIsAssign() == 2) {
            if (data.getAppNodeType() != null && 1 == (data.getAppNodeType().intValue())) {

                // With no node list to consult, this falls back to the tier's own target-app
                // fields. The open or download wording depends only on whether that package is
                // installed.
                if (mNodeListBean == null || mNodeListBean.getList() == null || mNodeListBean.getList().size() <= 0) {
                    ivWithDrawalLayout.setVisibility(View.VISIBLE);
                    GlideUtils.with(getActivity(), data.getTarAppIconUrl(), ivWithDrawal, 4);

                    String result = AppUtils.isInstallApp(data.getTargetAppPackageName()) ? "打开" : "下载";

                    tvWithDrawal.setText(result + data.getTargetAppName() + "提现");
                    mBtnWithdrawal.setBackgroundResource(R.drawable.shape_common_button_r29_bg_3b3b_8645);
                    return;
                }

                // When the host package equals the configured wz package name, the button gets a
                // plain label and no icon. No node-list lookup is done in this case.
                if (ContentConfig.mBaseFinalBean.getWz_package_name().equals(mContext.getPackageName())) {
                    ivWithDrawalLayout.setVisibility(View.GONE);
                    tvWithDrawal.setText("立即提现");
                    mBtnWithdrawal.setBackgroundResource(R.drawable.shape_common_button_r29_bg_3b3b_8645);
                } else {
                    //判断当前包名是否存在答题提现的配置列表
                    if (!TextUtils.isEmpty(mNodeListBean.isExistPackage(mContext.getPackageName()))) {
                        // A non-empty result from isExistPackage means the current package appears
                        // in the node list. That case is shown the same way as the wz package case
                        // above.
                        ivWithDrawalLayout.setVisibility(View.GONE);
                        tvWithDrawal.setText("立即提现");
                        mBtnWithdrawal.setBackgroundResource(R.drawable.shape_common_button_r29_bg_3b3b_8645);
                    } else {

                        //判断答题列表中已安装的包
                        WithdrawalNodeListBean.NodeListItemBean nodeListItemBean = mNodeListBean.hasInstallPackage();

                        // An installed app from the node list is offered with "打开" (open). The two
                        // branches below both use "下载" (download) and differ only in which node
                        // item supplies the icon and name.
                        if (nodeListItemBean != null) {
                            ivWithDrawalLayout.setVisibility(View.VISIBLE);
                            GlideUtils.with(getActivity(), nodeListItemBean.getAppIcon(), ivWithDrawal, 4);

                            tvWithDrawal.setText("打开" + nodeListItemBean.getAppName() + "提现");
                            mBtnWithdrawal.setBackgroundResource(R.drawable.shape_common_button_r29_bg_3b3b_8645);
                        } else {

                            //判断zw包名在不在 如果存在则用该数据
                            if (mNodeListBean.findWzPackage() != null) {
                                // findWzPackage is called again here and its result is reused for
                                // the icon and name.
                                nodeListItemBean = mNodeListBean.findWzPackage();
                                ivWithDrawalLayout.setVisibility(View.VISIBLE);
                                GlideUtils.with(getActivity(), nodeListItemBean.getAppIcon(), ivWithDrawal, 4);

                                tvWithDrawal.setText("下载" + nodeListItemBean.getAppName() + "提现");
                                mBtnWithdrawal.setBackgroundResource(R.drawable.shape_common_button_r29_bg_3b3b_8645);
                            } else {
                                //取列表中的第一个
                                nodeListItemBean = mNodeListBean.getList().get(0);
                                // The get(0) above cannot be out of range, because the empty or
                                // null node list case already returned earlier in this method.
                                ivWithDrawalLayout.setVisibility(View.VISIBLE);
                                GlideUtils.with(getActivity(), nodeListItemBean.getAppIcon(), ivWithDrawal, 4);

                                tvWithDrawal.setText("下载" + nodeListItemBean.getAppName() + "提现");
                                mBtnWithdrawal.setBackgroundResource(R.drawable.shape_common_button_r29_bg_3b3b_8645);
                            }
                        }
                    }
                }
            } else {
                // appNodeType is null or not 1. The button reflects the tier's own target app, the
                // same way as the empty node list case.
                ivWithDrawalLayout.setVisibility(View.VISIBLE);
                GlideUtils.with(getActivity(), data.getTarAppIconUrl(), ivWithDrawal, 4);

                String result = AppUtils.isInstallApp(data.getTargetAppPackageName()) ? "打开" : "下载";

                tvWithDrawal.setText(result + data.getTargetAppName() + "提现");
                mBtnWithdrawal.setBackgroundResource(R.drawable.shape_common_button_r29_bg_3b3b_8645);
            }
        } else {
            // Covers isAssign 1 and any other value. withdrawal() decides later whether such a
            // value is actually accepted.
            ivWithDrawalLayout.setVisibility(View.GONE);
            tvWithDrawal.setText("立即提现");
            mBtnWithdrawal.setBackgroundResource(R.drawable.shape_common_button_r29_bg_3b3b_8645);
        }
    }

    /**
     * 绑定微信弹窗
     */
    private CommonOneBtnDialog showBindDialog() {
        // Builds a new dialog on every call and stores it in bindAccountDialog so the confirm
        // callback can dismiss it. The caller must show or queue the returned dialog. On a
        // successful bind, the tier position is reset, the page is reloaded and user info is
        // refreshed. On failure, only the message is toasted.
        bindAccountDialog = new CommonOneBtnDialog(_mActivity, "绑定微信", "请绑定微信再进行提现！", 1, "绑定微信", R.drawable.ic_bind_wx);
        bindAccountDialog.setConfirmCallback(new CommonOneBtnDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {

                bindAccountDialog.dismiss();
                // 跳去绑定微信页面
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "OPERATE_BIND_WECHAT", "", new QuickManager.QuickActionListener() {
                    @Override
                    public void onSuccess(String msg) {
                        ToastUtils.toast(com.hz.wzsdk.core.R.string.hzwz_text_bind_success);
                        // The page is reloaded after binding so that wxBind and the account row
                        // reflect the new state.
                        lastPosition = 0;
                        getData();
                        UserInfoManager.getInstance().refreshUserInfo();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        ToastUtils.toast(msg);
                    }

                    @Override
                    public void onVideoPlayComplete() {

                    }

                    @Override
                    public void onReward2(boolean load) {

                    }

                    @Override
                    public void onAdInfo(WzAdInfo info) {

                    }
                });
            }
        });
        return bindAccountDialog;
    }

    /**
     * 弹出描述窗口
     */
    private void showDescPop(View atView, String wxFee, String withdrawAmount) {
        // Shows the fee and withdraw amount in a dimming popup that closes on outside touch. It is
        // positioned just above the tapped view and centred on it horizontally.
        final EasyPopup easyPopup = new EasyPopup(_mActivity);
        View contentView = LayoutInflater.from(_mActivity).inflate(R.layout.layout_withdrawal_wx_tips, null);
        MultipleTextView mtvTotalAmount = contentView.findViewById(R.id.mtv_total_amount);
        MultipleTextView mtvTotalWithdralAmount = contentView.findViewById(R.id.mtv_total_withdral_amount);
        mtvTotalAmount.setContentText(wxFee);
        mtvTotalWithdralAmount.setContentText(withdrawAmount);
        easyPopup.setContentView(contentView)
                .setHeight(getResources().getDimensionPixelSize(R.dimen.dp_63))
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .apply();

        // Screen coordinates of the anchor are needed because showAtLocation below is given
        // absolute x and y values with gravity 0.
        int[] location = new int[2];
        atView.getLocationOnScreen(location);
        // measure(0, 0) passes UNSPECIFIED specs, so the content reports its natural size before
        // it is shown. The offsets below need that size.
        contentView.measure(0, 0);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        // Example: anchor at x 100 with width 40 and content width 200 gives x = 100 + (40 − 200)
        // / 2 = 20. The y value is the anchor's top minus the popup height minus dp_5, so the
        // popup sits just above the anchor.
        easyPopup.showAtLocation(atView, 0, location[0] + (atView.getWidth() - width) / 2, location[1] - height - _mActivity.getResources().getDimensionPixelSize(R.dimen.dp_5));
    }

    /**
     * 更新钱包信息
     */
    private void updateMineInfo(MineInfo mMineInfo) {
        // A null MineInfo leaves both the stored info and the screen unchanged.
        if (mMineInfo == null) {
            return;
        }
        this.mMineInfo = mMineInfo;

        // The float is shown through String.valueOf, so 1.5f becomes "1.5". The same string is
        // passed to setContentText and to runWithAnimation.
        float totalAmount = mMineInfo.getAmount();
        mRmtvAvailableAmount.setContentText(String.valueOf(totalAmount));
        mRmtvAvailableAmount.runWithAnimation(String.valueOf(totalAmount));
        // The pending-review amount is shown only when it is positive. Zero or a negative value
        // hides the row.
        if (mMineInfo.getCheckAmount() > 0) {
            mTvCheckPending.setVisibility(View.VISIBLE);
            mTvCheckPending.setContentText(String.valueOf(mMineInfo.getCheckAmount()));
        } else {
            mTvCheckPending.setVisibility(View.GONE);
        }

        // checkStatus decides whether the account row shows the channel 1 bind state from MineInfo
        // or the channel 4 account from the config. A wxBind of 0 means unbound, and any other
        // value is treated as bound.
        if (checkStatus == 1) {
            if (mMineInfo.getWxBind() == 0) {
                mCtvWxStatus.setText("未绑定微信");
                mCtvWxNick.setText("绑定微信");
                mIvArrow.setVisibility(View.VISIBLE);
                mCtvWxNick.setTextColor(ResUtils.getColor(R.color.hzwz_color_3333));
            } else {
                mCtvWxStatus.setText("微信账号");
                mCtvWxNick.setText(mMineInfo.getNickName());
                // When the config has not loaded yet, the arrow keeps whatever visibility it had.
                // The arrow is shown only when the config says authorization is needed, because
                // the row tap only does something in that case.
                if (mConfigBean != null) {
                    if (mConfigBean.getWxIsNeedAuth() == 1) {
                        mIvArrow.setVisibility(View.VISIBLE);
                    } else {
                        mIvArrow.setVisibility(View.GONE);
                    }
                }

                mCtvWxNick.setTextColor(ResUtils.getColor(R.color.hzwz_color_3333));
            }
        } else if (checkStatus == 4) {
            // For channel 4, every field comes from mConfigBean. onWithdrawalPageDataResult
            // assigns it before calling here. When this method is reached from onEvent, it uses
            // the config from the last load, and with no config yet it changes nothing.
            if (mConfigBean != null) {
                if (TextUtils.isEmpty(mConfigBean.getAlipayAccount())) {
                    mCtvWxStatus.setText("未绑定支付宝");
                    mCtvWxNick.setText("绑定支付宝");
                    mIvArrow.setVisibility(View.VISIBLE);
                    mCtvWxNick.setTextColor(ResUtils.getColor(R.color.hzwz_color_3333));
                } else {
                    mCtvWxStatus.setText("支付宝账号");
                    mCtvWxNick.setText(mConfigBean.getAlipayAccount());
                    if (mConfigBean != null) {
                        if (mConfigBean.getAliIsNeedAuth() == 1) {
                            mIvArrow.setVisibility(View.VISIBLE);
                        } else {
                            mIvArrow.setVisibility(View.GONE);
                        }
                    }

                    mCtvWxNick.setTextColor(ResUtils.getColor(R.color.hzwz_color_3333));
                }
            }
        }
    }

    /**
     * 提现
     */
    private void withdrawal() {
        // No config or an empty tier list means there is nothing to withdraw. getList() itself
        // must not be null.
        if (mConfigBean == null || mConfigBean.getList().size() == 0) {
            ToastUtils.toast(R.string.hzwz_tips_withdrawal_not_select);
            return;
        }

        // Takes the first selected tier. If no tier is selected, the loop ends on the last one:
        // with three tiers and none selected, the third is used.
        WithdrawalConfigBean.WithdrawalModeBean mWithdrawalModeBean = mConfigBean.getList().get(0);
        for (int i = 0; i < mConfigBean.getList().size(); i++) {
            mWithdrawalModeBean = mConfigBean.getList().get(i);
            if (mWithdrawalModeBean.isSelect()) {
                break;
            }
        }
        // isAssign 1 submits directly. isAssign 2 routes through the node list or a target app.
        // Any other value only shows a toast.
        if (mWithdrawalModeBean.getIsAssign() == 1) {
            withdrawal(mWithdrawalModeBean.getWithdrawId(), mConfigBean.getSchemeId());
        } else if (mWithdrawalModeBean.getIsAssign() == 2) {

            // appNodeType 1 tiers can be withdrawn here only when this app is the wz package or is
            // listed in the node list. Otherwise another listed app is launched, or the download
            // flow is opened.
            if (mWithdrawalModeBean.getAppNodeType() != null && 1 == (mWithdrawalModeBean.getAppNodeType().intValue())) {
                //在答题包体中
                if (ContentConfig.mBaseFinalBean.getWz_package_name().equals(mContext.getPackageName())) {
                    // This is the same direct submit as isAssign 1, because this app itself is the
                    // wz package.
                    withdrawal(mWithdrawalModeBean.getWithdrawId(), mConfigBean.getSchemeId());
                } else {
                    // An empty or missing node list skips every lookup and goes straight to the
                    // download flow.
                    if (mNodeListBean != null && mNodeListBean.getList() != null && mNodeListBean.getList().size() > 0) {

                        //判断当前包名在不在存在答题的包列表中
                        String nodeName = mNodeListBean.isExistPackage(mContext.getPackageName());

                        // This app is in the node list, so the withdrawal can be made here.
                        if (!TextUtils.isEmpty(nodeName)) {
                            withdrawal(mWithdrawalModeBean.getWithdrawId(), mConfigBean.getSchemeId());
                        } else {
                            //判断答题列表中是否有包存在
                            nodeName = mNodeListBean.isInstallPackage();

                            // isInstallPackage returns a package name from the list that is
                            // installed. That app is launched in place of submitting.
                            if (!TextUtils.isEmpty(nodeName)) {
                                AppUtils.launchApp(nodeName);
                            } else {

                                // No listed app is installed, so the download flow is opened.
                                QuickManager.INSTANCE.startWithAndroid(getActivity(), "WZ_DOWNLOAD");
                            }
                        }
                    } else {
                        QuickManager.INSTANCE.startWithAndroid(getActivity(), "WZ_DOWNLOAD");
                    }
                }
            } else {
                //判断用户有没有安装app
                if (AppUtils.isInstallApp(mWithdrawalModeBean.getTargetAppPackageName())) {

                    // The installed check runs on the package name first. An empty name is then
                    // reported with its own toast code and nothing is launched.
                    if (TextUtils.isEmpty(mWithdrawalModeBean.getTargetAppPackageName())) {
                        ToastUtils.toast("后端数据错误:code 1");
                        return;
                    }

                    AppUtils.launchApp(mWithdrawalModeBean.getTargetAppPackageName());
                } else {
                    // Without the target app, a download URL is required. An empty URL stops with
                    // a different toast code.
                    if (TextUtils.isEmpty(mWithdrawalModeBean.getTargetAppDownloadUrl())) {
                        ToastUtils.toast("后端数据错误:code 2");
                        return;
                    }
                    download(mWithdrawalModeBean.getTargetAppDownloadUrl());
                    ToastUtils.toast("下载即可在app内提现");
                }
            }
        } else {
            // isAssign values other than 1 and 2 end here with a toast and no request.
            ToastUtils.toast("后端数据错误");
        }
    }


    /**
     * Opens the URL with a browsable VIEW intent in a new task, so it works from a non-activity
     * context. When no activity resolves the intent, nothing happens. Any exception is printed and
     * swallowed, so a bad URL never reaches the caller.
     */
    public void download(String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(uri);
            if (mContext.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                mContext.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires every handler on this page. It relies on the views assigned in initView, so those must
     * be bound before this runs.
     */
    @Override
    public void initListener() {
        super.initListener();

        this.llTipsCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }

                // Expanding lifts the line limit to Integer.MAX_VALUE. Collapsing goes back to two
                // lines, and checkUp records which state is current.
                if (checkUp) {
                    tvTipsTitle.setText("收起");
                    ivCheckStatus.setImageResource(R.drawable.ic_withdrawal_up);
                    mTvTips.setMaxLines(Integer.MAX_VALUE);
                    checkUp = false;
                } else {
                    tvTipsTitle.setText("展开");
                    ivCheckStatus.setImageResource(R.drawable.ic_withdrawal_down);
                    mTvTips.setMaxLines(2);
                    checkUp = true;
                }
            }
        });


        // Both this link and the toolbar's right action open customer service. Only this one
        // filters fast double clicks.
        this.tvContactService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                ContactServiceManager.getInstance().openCustomerService();
            }
        });


        this.stvWithdrawalRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                // 跳转到提现记录列表
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "WITHDRAWA_DETAIL");
            }
        });
        // A tap on a function-entry tier launches its quick action and leaves the selection
        // unchanged. Any other tap selects only that tier, redraws the grid and updates the
        // button.
        this.mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // lastPosition is written before the function check; a later reload keeps the
                // default tier when this position is a function entry.
                lastPosition = position;
                // position indexes mConfigBean's list, which is the same sorted list handed to the
                // adapter. The two orders therefore match.
                WithdrawalConfigBean.WithdrawalModeBean item = mConfigBean.getList().get(position);
                if (mPresenter.hasFuncOpt(item)) {
                    QuickManager.INSTANCE.start(getActivity(), item.getFuncType(), item.getFuncOpt(), item.getFuncParam());
                    return;
                }

                // Clears every other flag so that exactly one tier is selected. withdrawal()
                // depends on that when it searches for the selected tier.
                for (int i = 0; i < mConfigBean.getList().size(); i++) {
                    if (i == position) {
                        mConfigBean.getList().get(i).setSelect(true);
                    } else {
                        mConfigBean.getList().get(i).setSelect(false);
                    }
                }
                mAdapter.replaceAll(mConfigBean.getList());


                // The label set here comes from the tier's own target app. refreshWithdrawBtn
                // below recomputes it, and for node type 1 tiers its node-list result is what
                // remains on screen.
                if (item.getIsAssign() == 2) {
                    ivWithDrawalLayout.setVisibility(View.VISIBLE);
                    GlideUtils.with(getActivity(), item.getTarAppIconUrl(), ivWithDrawal, 4);

                    String result = AppUtils.isInstallApp(item.getTargetAppPackageName()) ? "打开" : "下载";

                    tvWithDrawal.setText(result + item.getTargetAppName() + "提现");
                    mBtnWithdrawal.setBackgroundResource(R.drawable.shape_common_button_r29_bg_3b3b_8645);
                } else {
                    ivWithDrawalLayout.setVisibility(View.GONE);
                    tvWithDrawal.setText("立即提现");
                    mBtnWithdrawal.setBackgroundResource(R.drawable.shape_common_button_r29_bg_3b3b_8645);
                }

                refreshWithdrawBtn(item);
            }
        });
        this.mToolBar.setOnBackClickListener(new CustomToolBar.OnBackClickListener() {
            @Override
            public void onClick(ImageView ivBack) {
                pop();
            }
        });
        this.mToolBar.setOnRightClickListener(new CustomToolBar.OnRightClickListener() {
            @Override
            public void onClick(View view) {
                ContactServiceManager.getInstance().openCustomerService();
            }
        });
        // Pull-to-refresh drops the remembered tier and reloads. The spinner is cleared in both
        // the data and error callbacks.
        this.mSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                lastPosition = 0;
                getData();
            }
        });
        // Both views are dispatched by id in onClick(View).
        this.mBtnWithdrawal.setOnClickListener(this);
        this.mLlWxInfo.setOnClickListener(this);

        tvMore.setOnClickListener(v -> {
            // 跳转到提现记录列表
            QuickManager.INSTANCE.startWithAndroid(getContext(), "WITHDRAWA_DETAIL");
        });

        ivWithdrawalTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }

                // The fee comes from the config and the withdraw amount from the stored MineInfo.
                // Without a config, a toast is shown in place of the popup.
                if (mConfigBean != null) {
                    showDescPop(v, String.valueOf(mConfigBean.getWxFee()), String.valueOf(mMineInfo.getWithdrawAmount()));
                } else {
                    ToastUtils.toast("暂无数据");
                }
            }
        });

        // 微信提现入口
        llWxWithdrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }

                // Switching channel changes checkStatus before getData, so the reload and any
                // later submit use the new channel. The tier index is reset because each channel
                // has its own tier list.
                checkStatus = 1;
                lastPosition = 0;
                llWxWithdrawal.setBackgroundResource(R.drawable.ic_withdrawal_check);
                llAlipayWithdrawal.setBackgroundResource(R.drawable.ic_withdrawal_uncheck);
                getData();
            }
        });
        // 支付宝提现入口
        llAlipayWithdrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }

                // This mirrors the channel 1 handler, with the backgrounds swapped and checkStatus
                // set to 4.
                checkStatus = 4;
                lastPosition = 0;
                llWxWithdrawal.setBackgroundResource(R.drawable.ic_withdrawal_uncheck);
                llAlipayWithdrawal.setBackgroundResource(R.drawable.ic_withdrawal_check);
                getData();
            }
        });
    }

    @Override
    public void initView() {
        // Binds every view used by the listeners and callbacks and attaches the grid adapter. It
        // also starts the bottom banner ad in flAdContainer, using the page-bottom location from
        // the base config.
        mMainView = findViewById(R.id.main_view);
        mToolBar = findViewById(R.id.ctb_withdrawal);
        mSwipe = findViewById(R.id.srl_withdrawal);
        mBtnWithdrawal = findViewById(R.id.btn_withdrawal);
        ivWithDrawal = findViewById(R.id.iv_withdrawal);
        ivWithDrawalLayout = findViewById(R.id.iv_withdrawal_layout);
        tvWithDrawal = findViewById(R.id.tv_withdrawal);
        mRmtvAvailableAmount = findViewById(R.id.ctv_available_amount);
        stvWithdrawalRecord = findViewById(R.id.stv_withdrawal_record);
        view = findViewById(R.id.view);
        mRmtvAvailableAmount.setNumberIndex(1);
        mRmtvAvailableAmount.setUnit(2);
        mGridView = findViewById(R.id.gv_grade);
        mLlWxInfo = findViewById(R.id.ll_wx_info);
        mIvArrow = findViewById(R.id.iv_arrow);
        mCtvWxNick = findViewById(R.id.ctv_wx_nickname);
        mCtvWxStatus = findViewById(R.id.ctv_wx_status);
        mTvTips = findViewById(R.id.tv_tips);
        // A transparent selector removes the GridView's default press highlight.
        mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mAdapter = new WithdrawalModeGradAdapter(getContext());
        mGridView.setAdapter(mAdapter);
        rlRecord = findViewById(R.id.rl_record);
        tvMore = findViewById(R.id.tv_more);
        rcvRecord = findViewById(R.id.rcv);
        flAdContainer = findViewById(R.id.fl_ad_container);
        rcvRecord.setLayoutManager(new LinearLayoutManager(getContext()));
        mTvCheckPending = findViewById(R.id.mtv_check_pending);
        mtvWithdrawalFee = findViewById(R.id.mtv_withdrawal_fee);
        ColourTextView ctbWdRecord=findViewById(R.id.ctb_wd_record);
        ctbWdRecord.getPaint().setFakeBoldText(true);
        AdManager.getInstance().showDefaultBannerAd(_mActivity,flAdContainer,ContentConfig.mBaseFinalBean.getHzAdLocation().getPagebottomad());
        this.llTipsCheck = findViewById(R.id.ll_tips_check);
        this.ivCheckStatus = findViewById(R.id.iv_check_status);
        this.tvContactService = findViewById(R.id.tv_contact_service);
        this.tvTipsTitle = findViewById(R.id.tv_tips_title);
        this.mtvWithdrawalMoney = findViewById(R.id.mtv_withdrawal_money);
        this.ivWithdrawalTips = findViewById(R.id.iv_withdrawal_tips);
        this.rl_fee = findViewById(R.id.rl_fee);
        this.nsvWithdrawal = findViewById(R.id.nsv_withdrawal);
        this.llWxWithdrawal = findViewById(R.id.ll_wx_withdrawal);
        this.llAlipayWithdrawal = findViewById(R.id.ll_alipay_withdrawal);
    }

    //点击回退按钮时触发

    @Override
    public boolean onBackPressedSupport() {
        // Both guide overlays are hidden before the default back handling, so none stays on screen
        // after the page pops.
        if (this.guideCaseView != null) {
            this.guideCaseView.hide();
        }

        if (this.guideCaseView1 != null) {
            this.guideCaseView1.hide();
        }
        return super.onBackPressedSupport();
    }


    @Override
    public void onClick(View v) {
        // The withdraw button checks, in this order: fast double click, the ad-ban state, the
        // brush-ban state, and then the notice dialog of type 2. Choosing OK in the notice opens
        // another page and does not withdraw. Only onCancel continues toward a withdrawal.
        super.onClick(v);
        if (v.getId() == R.id.btn_withdrawal) {


            if (ClickUtils.isFastDoubleClick(v)) {
                return;
            }
            if (BlackUserManager.getInstance().isAdBanned()) {
                new JwBlackDialog(_mActivity, "设备异常，请联系客服").show();
                return;
            }
            if (BrushManager.getInstance().isBanCmWd()) {
                new JwBrushDialog(_mActivity, "设备异常，请联系客服", "").show();
                return;
            }
            DialogApi.getInstance().showIndexNoticeDialog(_mActivity, 2, new IndexNoticeDialog.NoticeCallback() {
                @Override
                public void onOk() {
                    //跳转到极物页面
                    QuickManager.INSTANCE.startWithAndroid(_mActivity, "JW_HOME");
                }

                @Override
                public void onCancel() {
                    // Channel 1 needs a non-empty mobile number, and channel 4 needs a non-empty
                    // configured account. Example: channel 1 with mMineInfo still null falls
                    // through to the login dialog. Channel 4 with an empty account gets the bind
                    // dialog.
                    if (checkStatus == 1 && mMineInfo != null && !TextUtils.isEmpty(mMineInfo.getMobile())) {
                        withdrawal();
                    }else if (checkStatus == 4 && mConfigBean != null && !TextUtils.isEmpty(mConfigBean.getAlipayAccount())) {
                        withdrawal();
                    } else if (checkStatus == 1) {
                        // Confirming leads to bindPhone, which reloads the page on success so that
                        // the mobile number check can pass on the next tap.
                        final CommonOneBtnDialog dialog = new CommonOneBtnDialog(_mActivity, "登录提醒", "请登录会员后再申请提现", 0, "登录会员", com.hz.wzsdk.ui.R.drawable.ic_dev_sim_remind);
                        dialog.setConfirmCallback(new CommonOneBtnDialog.ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                dialog.dismiss();
                                bindPhone();
                            }
                        });
                        dialog.show();
                    } else if (checkStatus == 4) {
                        // The bind dialog opens the user-info screen with the "Alipay-2" argument.
                        // No reload is triggered from here.
                        final CommonOneBtnDialog bindDialog = new CommonOneBtnDialog(_mActivity, "绑定支付宝", "请绑定支付宝再进行提现！", 0, "绑定支付宝", R.drawable.ic_bind_wx);
                        bindDialog.setConfirmCallback(new CommonOneBtnDialog.ConfirmCallback() {
                            @Override
                            public void onConfirm() {

                                bindDialog.dismiss();
                                // 跳去绑定支付宝页面
                                QuickManager.INSTANCE.startWithAndroid(_mActivity, "USER_INFO", "Alipay-2");
                            }
                        });
                        bindDialog.show();
                    }
                }
            });
        }
        // Account row taps: on channel 1 an unbound user gets the bind dialog. A bound user, or
        // one whose info has not loaded, goes on only when authorization is needed. Auth status 3
        // shows a failure dialog first, and other statuses open the user-info screen directly. Any
        // channel other than 1 follows the same steps with the channel 4 config fields.
        if (v.getId() == R.id.ll_wx_info) {
            if (checkStatus == 1) {
                // With mMineInfo null this condition is false, so the code moves on to the config
                // checks without showing the bind dialog.
                if (mMineInfo != null && mMineInfo.getWxBind() != 1) {
                    showBindDialog().show();
                } else {
                    if (mConfigBean != null) {
                        if (mConfigBean.getWxIsNeedAuth() == 1) {
                            if (mConfigBean.getWxAuthStatus() == 3) {
                                CommonOneBtnDialog bindDialog = new CommonOneBtnDialog(_mActivity, "校验失败", "收款信息错误，请更改后再重新提现", 0, "去更改", com.hz.wzsdk.ui.R.drawable.ic_identity_fail);
                                bindDialog.setConfirmCallback(new CommonOneBtnDialog.ConfirmCallback() {
                                    @Override
                                    public void onConfirm() {
                                        bindDialog.dismiss();
                                        QuickManager.INSTANCE.startWithAndroid(_mActivity, "USER_INFO", "Wechat-1");
                                    }
                                });
                                bindDialog.show();
                            } else {
                                QuickManager.INSTANCE.startWithAndroid(_mActivity, "USER_INFO", "Wechat-1");
                            }
                        }
                    }
                }
            } else {
                if (mConfigBean != null) {
                    if (mConfigBean.getAliIsNeedAuth() == 1) {
                        if (mConfigBean.getAliAuthStatus() == 3) {
                            CommonOneBtnDialog bindDialog = new CommonOneBtnDialog(_mActivity, "校验失败", "收款信息错误，请更改后再重新提现", 0, "去更改", com.hz.wzsdk.ui.R.drawable.ic_identity_fail);
                            bindDialog.setConfirmCallback(new CommonOneBtnDialog.ConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    bindDialog.dismiss();
                                    QuickManager.INSTANCE.startWithAndroid(_mActivity, "USER_INFO", "Alipay-1");
                                }
                            });
                            bindDialog.show();
                        } else {
                            QuickManager.INSTANCE.startWithAndroid(_mActivity, "USER_INFO", "Alipay-1");
                        }
                    }
                }
            }
        }
    }

    /**
     * Left empty because remote data is loaded in onFirstLoadRemoteData.
     */
    @Override
    public void initData() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_withdrawal;
    }


    /**
     * Each time this fragment is destroyed, it asks DialogApi to showChap on the host activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        DialogApi.getInstance().showChap(_mActivity);
    }


    /**
     * Only MineInfo events are handled here, and they refresh the wallet and account area without
     * reloading the tiers.
     */
    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        if(event instanceof MineInfo){
            updateMineInfo((MineInfo)event);
        }
    }

    /**
     * The loading overlay shown here is removed by whichever of the data or error callbacks
     * arrives.
     */
    @Override
    public void onFirstLoadRemoteData() {
        super.onFirstLoadRemoteData();
        showLoading(mMainView);
        getData();
    }

    @Override
    public void onSupportVisible(boolean isSupportVisible) {
        super.onSupportVisible(isSupportVisible);

        // This stat is sent each time this fragment becomes visible. The parameter is isFirst: the
        // first load comes from onFirstLoadRemoteData, and data is reloaded on every later return.
        DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.MONEY_PAGE_SHOW.key, "", true);

        if (!isSupportVisible) {
            getData();
        }
    }

    /**
     * Order matters here. mConfigBean is assigned before updateMineInfo because the channel 4
     * account row reads from it. The tier list is sorted before the default and the remembered
     * selection are applied, so lastPosition indexes the sorted order.
     */
    @Override
    public void onWithdrawalPageDataResult(MineInfo mMineInfo, WithdrawalConfigBean mConfigBean) {
        hideLoading();
        hideLoading(mMainView);
        this.mSwipe.setRefreshing(false);
        hideErrorView(mMainView);
        this.mConfigBean = mConfigBean;
        updateMineInfo(mMineInfo);

        // When the config hides the second channel, the page is forced to channel 1, the second
        // entry is hidden and one more load is started. The rest of this method still renders the
        // current data, and the reloaded data then arrives through this method again.
        if(mConfigBean.getIsShowAlipay() == 0 && !isGet){
            checkStatus = 1;
            llWxWithdrawal.setBackgroundResource(R.drawable.ic_withdrawal_check);
            llAlipayWithdrawal.setVisibility(View.INVISIBLE);
            isGet = true;
            getData();
        }

        //展示规则
        if (!TextUtils.isEmpty(mConfigBean.getRule())) {
            // Escaped "\\n" sequences from the config become real line breaks, so "a\\nb" shows as
            // two lines. An empty rule leaves the tips view as it was.
            this.mTvTips.setVisibility(View.VISIBLE);
            this.mTvTips.setText(mConfigBean.getRule().replace("\\n", "\n"));
        }
        // The fee row is shown only when there is a positive rate and no positive commission.
        // Example: a rate of 0.05 passes 5.0 to doubleToString, and "%" is appended. Otherwise the
        // divider is shown in place of the fee row.
        if (mConfigBean.getWechatCommissionRate() > 0 && mConfigBean.getCommission() <= 0) {
            String wxFee = NumberFormatUtils.doubleToString(mConfigBean.getWechatCommissionRate() * 100) + "%";
            view.setVisibility(View.GONE);
            rl_fee.setVisibility(View.VISIBLE);
            mtvWithdrawalFee.setContentText(wxFee);
        } else {
            view.setVisibility(View.VISIBLE);
            rl_fee.setVisibility(View.GONE);
        }
        //可提现金额按照由小到大排序
        Collections.sort(mConfigBean.getList(), new Comparator<WithdrawalConfigBean.WithdrawalModeBean>() {
            // Orders tiers by ascending amount using the sign of the float difference. For 5.0
            // against 0.3 the difference is 4.7, which returns 1, so 0.3 comes first. Equal
            // amounts return 0 and keep their relative order, because Collections.sort is stable.
            @Override
            public int compare(WithdrawalConfigBean.WithdrawalModeBean o1, WithdrawalConfigBean.WithdrawalModeBean o2) {
                float distance = o1.getAmount() - o2.getAmount();
                if (distance > 0) {
                    return 1;
                } else if (distance < 0f) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });

        // Marks the default tier and sets the button from it. This must run after sorting so that
        // the first non-function tier is the smallest such amount.
        initWithdrawalConfig(mConfigBean);

        // A stored lastPosition replaces the default choice from initWithdrawalConfig, leaving
        // exactly one tier selected. If the list shrank so that the index is out of range, or the
        // tier there is a function entry, the default choice is kept.
        if (lastPosition < mConfigBean.getList().size() && !mPresenter.hasFuncOpt(mConfigBean.getList().get(lastPosition))) {
            // Clears every flag so that only the tier at lastPosition ends up selected.
            for (int i = 0; i < mConfigBean.getList().size(); i++) {
                if (mConfigBean.getList().get(i).isSelect()) {
                    mConfigBean.getList().get(i).setSelect(false);
                }
            }
            mConfigBean.getList().get(lastPosition).setSelect(true);
        }

        // The adapter receives the sorted list with its final select flags.
        mAdapter.replaceAll(mConfigBean.getList());

        //新人用户引导
        if (SPUtils.getBoolean("newerGuideSecond", false)) {
            // Posting waits until after layout, so the scroll reaches the bottom and the grid
            // children exist before showGuide measures them. The guide flag is cleared inside
            // showGuide, so the guide runs only once.
            nsvWithdrawal.post(new Runnable() {
                @Override
                public void run() {
                    nsvWithdrawal.fullScroll(View.FOCUS_DOWN);
                    showGuide();
                }
            });

        }
    }

    /**
     * The error path clears the same loading states as the data path, then shows the error view in
     * place of the content.
     */
    @Override
    public void onWithdrawalPageError() {
        hideLoading();
        hideLoading(mMainView);
        this.mSwipe.setRefreshing(false);
        showErrorView(mMainView);
    }


    /**
     * A success resets the tier, reloads the page and picks the success dialog text by channel. A
     * failure picks its handling by error code. Any dialog built here is queued through
     * DialogQueueManager and not shown directly. "updateWithdrawalCfg" is posted on every result,
     * whether it succeeded or failed.
     */
    @Override
    public void onWithdrawalResult(boolean isSuccess, boolean isReplenish, String errMsg, String errCode, double withdrawApplyId) {
        AdDialog dialog = null;
        // When checkStatus is neither 1 nor 4, dialog stays null and only the reload happens.
        if (isSuccess) {
            lastPosition = 0;

            getData();
            if(checkStatus == 1){
                // 提现成功弹窗
                dialog = new WithdrawalSuccessDialog(getActivity(), errMsg, errCode, withdrawApplyId, getString(
                        R.string.hzwz_text_withdrawal_success_desc));
            }else if(checkStatus == 4){
                dialog = new WithdrawalSuccessDialog(getActivity(), errMsg, errCode, withdrawApplyId, getString(
                        R.string.hzwz_text_withdrawal_success_desc2));
            }

        } else {
            // 根据错误码处理提现失败
            if (TextUtils.equals(errCode, "600012") || TextUtils.equals(errCode, "600013")) {
                // This code and the two below each queue a CommonDialog whose title and icon
                // depend on the code, with the server message as its body.
                dialog = new CommonDialog(_mActivity, "提现失败", errMsg, "如有疑问，请联系", R.drawable.ic_identity_fail);
            } else if (TextUtils.equals(errCode, "200089")) {
                dialog = new CommonDialog(_mActivity, "限制收款", errMsg, "如有疑问，请联系", R.drawable.ic_limit_reward);
            } else if (TextUtils.equals(errCode, "200081")) {
                dialog = new CommonDialog(_mActivity, "已申请提现", errMsg, "如有疑问，请联系", R.drawable.ic_apply_withdrawal);
            } else if (TextUtils.equals(errCode, "200090")) {
                // The payee-info error dialog is shown directly with a channel-specific argument,
                // and dialog stays null, so nothing is queued. Channel 3 maps to "Bank-1".
                if(checkStatus == 1){
                    DialogHelper.getInstance().showPayeeInfoErrorDialog(_mActivity, "Wechat-1");
                }else if(checkStatus == 4){
                    DialogHelper.getInstance().showPayeeInfoErrorDialog(_mActivity, "Alipay-1");
                }else if(checkStatus == 3){
                    DialogHelper.getInstance().showPayeeInfoErrorDialog(_mActivity, "Bank-1");
                }
            } else if (TextUtils.equals(errCode, "200101")) {
                // This dialog is queued at once and not through the shared dialog variable. Retry
                // switches to channel 4, resets the tier and reloads, the same way as tapping that
                // channel.
                WithdrawFailedDialog withdrawFailedDialog = new WithdrawFailedDialog(_mActivity);
                DialogQueueManager.INSTANCE.addTask(_mActivity, withdrawFailedDialog);

                withdrawFailedDialog.setRetryCallback(new WithdrawFailedDialog.RetryCallback() {
                    @Override
                    public void onRetry() {
                        withdrawFailedDialog.dismiss();
                        // 切换到支付宝提现
                        checkStatus = 4;
                        llWxWithdrawal.setBackgroundResource(R.drawable.ic_withdrawal_uncheck);
                        llAlipayWithdrawal.setBackgroundResource(R.drawable.ic_withdrawal_check);
                        lastPosition = 0;
                        getData();
                    }
                });

            } else if (TextUtils.equals(errCode, "200097")) {
                // This code only shows a toast, and this one only resets and reloads. Neither
                // queues a dialog.
                ToastUtils.toast(errMsg);
            } else if (TextUtils.equals(errCode, "200098")) {
                lastPosition = 0;
                getData();
            } else {
                // Unlisted codes: a user bound on channel 1 gets a generic failure dialog. Anyone
                // else gets the bind dialog, built by showBindDialog and queued below.
                if (mMineInfo != null && mMineInfo.getWxBind() == 1) {
                    dialog = new CommonDialog(_mActivity, "提现失败", errMsg, "如有疑问，请联系", R.drawable.ic_identity_fail);
                } else {
                    //没绑定微信
                    dialog = showBindDialog();
                }
            }
        }

        if (dialog != null) {
            DialogQueueManager.INSTANCE.addTask(_mActivity, dialog);
        }

        EventBusHelper.getInstance().post("updateWithdrawalCfg");
    }

    /**
     * The wxAuthStatus 2 check runs before any channel check. Its dialog lets the user submit
     * anyway or open the real-name guide. Otherwise channel 4 is blocked only when authorization
     * is needed and the auth status is 3, and channel 1 submits directly. Any other checkStatus
     * submits nothing.
     */
    private void withdrawal(int id, int schemeId) {
        if (mMineInfo != null && mMineInfo.getWxAuthStatus() == 2) {
            final WxAuthFailDialog wxAuthFailDialog = new WxAuthFailDialog(_mActivity);
            wxAuthFailDialog.setTwoBtnCallback(new WxAuthFailDialog.TwoButtonCallback() {
                @Override
                public void onRightClick() {
                    wxAuthFailDialog.dismiss();
                    mPresenter.submitWithdraw(id, schemeId, checkStatus);
                }

                @Override
                public void onLeftClick() {
                    wxAuthFailDialog.dismiss();
                    QuickManager.INSTANCE.startWithAndroid(_mActivity, "WX_REAL_GUIDE");
                }
            });
            DialogQueueManager.INSTANCE.addTask(_mActivity, wxAuthFailDialog);
        } else {
            // Channel 4 returns early through the failure dialog. Without a config, it goes
            // straight to submitting.
            if (checkStatus == 4) {
                if (mConfigBean != null) {
                    if (mConfigBean.getAliIsNeedAuth() == 1) {
                        if (mConfigBean.getAliAuthStatus() == 3) {
                            CommonOneBtnDialog bindDialog = new CommonOneBtnDialog(_mActivity, "校验失败", "收款信息错误，请更改后再重新提现", 0, "去更改", com.hz.wzsdk.ui.R.drawable.ic_identity_fail);
                            bindDialog.setConfirmCallback(new CommonOneBtnDialog.ConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    bindDialog.dismiss();
                                    QuickManager.INSTANCE.startWithAndroid(_mActivity, "USER_INFO", "Alipay-1");
                                }
                            });
                            bindDialog.show();
                            return;
                        }
                    }
                }
                HzLogger.debugDefault("clickable:" + mBtnWithdrawal.isClickable());
                mPresenter.submitWithdraw(id, schemeId, checkStatus);
            } else if (checkStatus == 1) {
                mPresenter.submitWithdraw(id, schemeId, checkStatus);
            }
        }
    }

    /**
     * Starts the phone-binding action. Success resets the tier and reloads so the mobile number
     * check can pass, and failure is ignored.
     */
    private void bindPhone() {
        QuickManager.INSTANCE.startWithAndroid(mContext, "OPERATE_BIND_PHONE", "", new QuickManager.QuickActionListener() {
            @Override
            public void onSuccess(String finalContent) {
                lastPosition = 0;
                getData();
            }

            @Override
            public void onFail(String code, String msg) {

            }

            @Override
            public void onVideoPlayComplete() {

            }

            @Override
            public void onReward2(boolean load) {

            }

            @Override
            public void onAdInfo(WzAdInfo info) {

            }
        });
    }

    /**
     * The presenter load runs on the single IO executor, which keeps loads in submission order.
     * checkStatus is read when the task runs, not when it is queued.
     */
    private void getData() {
        AppExecutors.getInstance().executeSingleIo(new Task2() {
            @Override
            public void work(Object... objects) {
                mPresenter.loadWithdrawPage(checkStatus);
            }
        });
    }

    //引导
    private void showGuide() {
        // Waits 100 ms, then shows the first guide only if the page is still visible. It
        // highlights the first grid child, shifted by dp_52 and dp_25 from that child's screen
        // position.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isSupportVisible()) {
                    return;
                }
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setDuration(200);
                int height = (int) ResUtils.getResources().getDimension(R.dimen.dp_60);
                int width = (int) ResUtils.getResources().getDimension(R.dimen.dp_105);


                // The child's screen location is read at run time, which is why this runs after
                // the scroll and the post.
                View mView = mGridView.getChildAt(0);

                int[] locations = new int[2];
                mView.getLocationOnScreen(locations);
                int x = locations[0];
                int y = locations[1];
                int tipWidth = (int) ResUtils.getResources().getDimension(R.dimen.dp_117);
                int tipHeight = (int) ResUtils.getResources().getDimension(R.dimen.dp_126);

                guideCaseView = new GuideCaseView.Builder(_mActivity)
                        .focusRectAtPosition(x + (int) ResUtils.getResources().getDimension(R.dimen.dp_52), y + (int) getResources().getDimension(R.dimen.dp_25), width, height, new Callback4() {
                            @Override
                            public void onDone() {

                            }
                        }).picture(R.drawable.ic_newer_guide_second, tipWidth, tipHeight)
                        .pictureGravity(Gravity.START)
                        .pictureOffsetX((int) ResUtils.getResources().getDimension(R.dimen.dp_6))
                        .pictureOffsetY(y - (int) ResUtils.getResources().getDimension(R.dimen.dp_11))
                        .focusShape(FocusShape.ROUNDED_RECTANGLE)
                        .roundRectRadius((int) ResUtils.getResources().getDimension(R.dimen.dp_10))
                        .disableFocusAnimation()
                        .fitSystemWindows()
                        .setAnimation(alphaAnimation)
                        .closeOnTouch(false)
                        .build();

                guideCaseView.show();
                // The flag is cleared once the guide is shown, so a later load does not show it
                // again.
                SPUtils.putBoolean("newerGuideSecond", false);

                // When the fade ends, this guide hides and the withdraw-button guide follows.
                alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        guideCaseView.hide();
                        showWithdrawalGuide();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        }, 100);
    }

    private void showWithdrawalGuide() {
        // Highlights the withdraw button after a 100 ms delay. Picture x is (screen width −
        // dp_245) / 2 − dp_5. For example, with a width of 1080, dp_245 = 735 and dp_5 = 15, x =
        // 172 − 15 = 157, since 345 / 2 truncates to 172.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isSupportVisible()) {
                    return;
                }
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setDuration(200);
                int height = (int) ResUtils.getResources().getDimension(R.dimen.dp_49);
                int width = (int) ResUtils.getResources().getDimension(R.dimen.dp_245);

                int[] locations = new int[2];
                mBtnWithdrawal.getLocationOnScreen(locations);

                int x = locations[0];
                int y = locations[1];
                int tipWidth = (int) ResUtils.getResources().getDimension(R.dimen.dp_257);
                int tipHeight = (int) ResUtils.getResources().getDimension(R.dimen.dp_203);


                guideCaseView1 = new GuideCaseView.Builder(_mActivity)
                        .focusRectAtPosition(x + (int) ResUtils.getResources().getDimension(R.dimen.dp_123), y + (int) getResources().getDimension(R.dimen.dp_24), width, height, new Callback4() {
                            @Override
                            public void onDone() {
                                // Unlike the button path, this skips the notice dialog and the
                                // channel checks. It needs only a non-empty mobile number before
                                // calling withdrawal().
                                if (mMineInfo != null && !TextUtils.isEmpty(mMineInfo.getMobile())) {
                                    withdrawal();
                                } else {
                                    final CommonOneBtnDialog dialog = new CommonOneBtnDialog(_mActivity, "登录提醒", "请登录会员后再申请提现", 0, "登录会员", com.hz.wzsdk.ui.R.drawable.ic_dev_sim_remind);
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
                        }).picture(R.drawable.ic_newer_gudie_third, tipWidth, tipHeight)
                        .pictureGravity(Gravity.START)
                        .pictureOffsetX((ScreenUtils.getScreenWidth(_mActivity) - (int) ResUtils.getResources().getDimension(R.dimen.dp_245)) / 2 - (int) getResources().getDimension(R.dimen.dp_5))
                        .pictureOffsetY(y - (int) ResUtils.getResources().getDimension(R.dimen.dp_95))
                        .focusShape(FocusShape.ROUNDED_RECTANGLE)
                        .roundRectRadius((int) ResUtils.getResources().getDimension(R.dimen.dp_30))
                        .disableFocusAnimation()
                        .fitSystemWindows()
                        .closeOnTouch(false)
                        .build();

                // This second guide does not clear any preference. Its showing depends only on the
                // first guide's chain.
                guideCaseView1.show();

                alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        guideCaseView1.hide();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        }, 100);
    }
}
