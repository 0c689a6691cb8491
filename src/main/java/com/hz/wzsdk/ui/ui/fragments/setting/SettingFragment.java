/*
 * Builds the account settings screen: phone and WeChat binding state, user and device IDs, app
 * version and a top feed ad plus a bottom banner ad, with actions for login or logout, agreements,
 * cache clearing, update checks and feedback. getData shows a loading state and asks the presenter
 * for the user's info. The result comes back through onMineInfoResult or onEvent, and both route
 * into updateMineInfo, which caches mineInfo and redraws the rows. getData runs on the first
 * remote load, each time the fragment becomes visible, on pull-to-refresh and after the bind and
 * logout flows. The listeners in initListener dereference views assigned in initView, so initView
 * has to have run first.
 */
package com.hz.wzsdk.ui.ui.fragments.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hz.lib.xutil.app.CacheUtils;
import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.data.TodaySpUtils;
import com.hz.lib.xutil.resources.ResUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.http.HttpClient;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.ColourTextView;
import com.hz.wzsdk.common.widget.CustomToolBar;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.common.widget.dialogs.CustomDotprogressDialog;
import com.hz.wzsdk.core.ad.WzAdInfo;
import com.hz.wzsdk.core.api.DialogApi;
import com.hz.wzsdk.core.api.LoginApi;
import com.hz.wzsdk.core.bll.dialog.DialogQueueManager;
import com.hz.wzsdk.core.bll.login.LoginBaseManager;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.core.ui.dialog.CommonDialog;
import com.hz.wzsdk.core.ui.dialog.CommonTwoBtnDialog;
import com.hz.wzsdk.core.ui.dialog.LatestVersionDialog;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.mine.WechatPhoneBean;
import com.hz.wzsdk.ui.ui.dialog.UnRegisterDialog;
import com.lanmelor.WechatCheckCallback;
import com.lanmelor.InjectPresenter;
import com.lanmelor.AdManager;
import com.lanmelor.ContactServiceManager;
import com.lanmelor.HzLogger;
import com.lanmelor.UserInfoManager;
import com.lanmelor.AppInfoUtils;
import com.lanmelor.SettingPresenter;

/**
 * The two WechatCheckCallback methods near the end pick which WeChat-unbind dialog to show, or an
 * error dialog.
 */
public class SettingFragment extends BaseCoreFragment implements WechatCheckCallback {

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @InjectPresenter
    private SettingPresenter mSettingPresenter;

    private CustomToolBar mToolBar;
    private RelativeLayout mRlPhone, mRlWechat, mRlAgreement, mRlPrivacy, mRlVersion, mRlExit, mRlUpload;
    /**
     * tvUnbind is shown only while the loaded info has a non-zero wxBind; see updateMineInfo.
     */
    private TextView mCtvPhone, mCtvExit, tvUnbind;
    private TextView mCtvWeChat;
    private View mLineExit;
    private MultipleTextView mVersion;
    private ImageView mNewIcon;
    /**
     * ad receives the page-top feed ad and flAdContainer the page-bottom banner, both filled at
     * the end of initView.
     */
    private FrameLayout ad, flAdContainer;
    private ColourTextView mCtvDevid, mCtvUserid;
    private RelativeLayout rlClearCache;
    /**
     * The last non-null MineInfo passed to updateMineInfo. It stays null until the first result
     * arrives, and onBtnPhoneClick reads it.
     */
    private MineInfo mineInfo;
    private SwipeRefreshLayout swipe;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        super.initListener();
        // Pull-to-refresh reloads the user info; the spinner is cleared in onMineInfoResult.
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        mToolBar.setOnRightClickListener(new CustomToolBar.OnRightClickListener() {
            @Override
            public void onClick(View v) {
                //在线客服
                ContactServiceManager.getInstance().openCustomerService();
            }
        });
        mToolBar.setOnBackClickListener(v -> pop());
        mRlPhone.setOnClickListener(v -> onBtnPhoneClick());
        mRlWechat.setOnClickListener(v -> {
            // A missing MineInfo counts as unbound, and only wxBind == 1 counts as bound. For
            // example, wxBind 0 starts the bind flow and wxBind 1 goes to the presenter's unbind
            // path.
            boolean isBind = UserInfoManager.getInstance().getMineInfo() != null && UserInfoManager.getInstance().getMineInfo().getWxBind() == 1;
            if (!isBind) {
                // Records the WeChat authorization stat before the bind action is launched.
                DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.wechat_authorization_show.key, DelayPutStatHelper.DelayPutStatMnum.wechat_authorization_show.loc, true);
                QuickManager.INSTANCE.startWithAndroid(mContext, "OPERATE_BIND_WECHAT",
                        null, new QuickManager.QuickActionListener() {
                            @Override
                            public void onAdInfo(WzAdInfo wzAdInfo) {

                            }
                            @Override
                            public void onReward2(boolean isReward) {
                            }
                            @Override
                            public void onVideoPlayComplete() {

                            }
                            @Override
                            public void onFail(String code, String msg) {
                                // A failed bind only shows the message it got; the row is not
                                // reloaded.
                                ToastUtils.toast(msg);
                            }
                            @Override
                            public void onSuccess(String s) {
                                // Reloads after a successful bind so the WeChat row can switch to
                                // the nickname.
                                getData();
                            }
                        });
            } else {
                // The unbind outcome comes back through onCheckWechatResult or
                // onCheckWechatResultFail.
                mSettingPresenter.unbindWechat();
            }
        });

        mRlAgreement.setOnClickListener(v -> {
            // Each row guarded by isFastDoubleClick ignores rapid repeat taps on that view.
            if (ClickUtils.isFastDoubleClick(v)) return;
            QuickManager.INSTANCE.startWithAndroid(getActivity(), "USER_SERVICE_AGREEMENT");
        });

        mRlPrivacy.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v)) return;
            QuickManager.INSTANCE.startWithAndroid(getActivity(), "PRIVACY_POLICY");
        });

        rlClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                clearCache();
            }
        });

        mRlVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Of the update-check outcomes, only onNoUpdate does anything here. It queues a
                // "latest version" dialog through DialogQueueManager instead of showing it
                // directly.
                if (ClickUtils.isFastDoubleClick(v)) return;
                //版本更新
                DialogApi.getInstance().checkUpdate(getActivity(), new DialogApi.OnCheckUpdateCallback() {
                    @Override
                    public void onNoUpdate() {
                        LatestVersionDialog latestVersionDialog = new LatestVersionDialog(getActivity());
                        DialogQueueManager.INSTANCE.addTask(getActivity(), latestVersionDialog);
                    }

                    @Override
                    public void onUpdate() {
                    }

                    @Override
                    public void onCancelUpdate() {
                    }

                    @Override
                    public void onCheckFail() {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        });

        mRlExit.setOnClickListener(v -> {
            //退出登录
            if (LoginApi.getInstance().isLogin()) {
                DelayPutStatHelper.getInstance().putStatThrottled(DelayPutStatHelper.DelayPutStatMnum.EXIT_LOGIN.key, "");
                // The left button, "狠心离开", confirms the logout, and the right button, "暂不退出",
                // keeps the session.
                CommonTwoBtnDialog dialog = new CommonTwoBtnDialog(_mActivity, "是否退出登录", "退出登录后，简玩将无法给你提供更好的服务，" +
                        "且当前设备上所有简玩都将退出登录",
                        0, "狠心离开", "暂不退出", R.drawable.ic_unbind);
                dialog.setTwoBtnCallback(new CommonTwoBtnDialog.TwoBtnCallback() {
                    @Override
                    public void onRightClick() {
                    }

                    // Both the success and failure of logout call getData, so the rows reflect
                    // whatever state the server now reports.
                    @Override
                    public void onLeftClick() {
                        LoginApi.getInstance().logout(new LoginBaseManager.OnLogoutListener() {
                            @Override
                            public void onSuccess() {
                                HzLogger.infoDefault("SettingFragment 解绑手机号成功");
                                ToastUtils.toast(R.string.hzwz_app_exit_success);
                                getData();
                            }

                            @Override
                            public void onFail() {
                                HzLogger.infoDefault("SettingFragment 解绑手机号失败");
                                getData();
                            }
                        });
                    }
                });

                // The confirmation is queued through DialogQueueManager rather than shown right
                // away.
                DialogQueueManager.INSTANCE.addTask(getActivity(), dialog);
            } else {
                bindPhone();
            }
        });

        mRlUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) return;
                //反馈
                int un = TodaySpUtils.getInt("log_upload_count", 0);
                if (un >= 2) {
                    ToastUtils.toast("今天已经反馈过了");
                    return;
                }
                mSettingPresenter.submitFeedback();
                // The thank-you toast appears as soon as the request is made; it does not wait for
                // any result.
                ToastUtils.toast("感谢您的反馈！");
            }
        });

    }

    @Override
    public void initView() {
        // The settings-page stat is recorded each time the view is built.
        DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.settings_show.key,
                DelayPutStatHelper.DelayPutStatMnum.settings_show.loc, true);
        mToolBar = findViewById(R.id.tool_bar);
        mRlPhone = findViewById(R.id.rl_phone);
        mCtvPhone = findViewById(R.id.ctv_phone);
        mRlWechat = findViewById(R.id.rl_wechat);
        tvUnbind = findViewById(R.id.tv_unbind);
        mCtvWeChat = findViewById(R.id.ctv_vx);
        mRlAgreement = findViewById(R.id.rl_agreement);
        mRlPrivacy = findViewById(R.id.rl_privacy);
        mRlVersion = findViewById(R.id.rl_version);
        mRlUpload = findViewById(R.id.rl_upload);
        mLineExit = findViewById(R.id.line_exit);
        mVersion = findViewById(R.id.tv_version_num);
        mNewIcon = findViewById(R.id.iv_new_icon);
        mRlExit = findViewById(R.id.rl_exit);
        mCtvExit = findViewById(R.id.ctv_exit);
        ad = findViewById(R.id.setting_ad_container);
        mCtvDevid = findViewById(R.id.ctv_devid);
        mCtvUserid = findViewById(R.id.ctv_userid);
        flAdContainer = findViewById(R.id.fl_ad_container);
        swipe = findViewById(R.id.swipe);
        rlClearCache = findViewById(R.id.rl_clear_cache);
        // The version row shows AppInfoUtils.getIconType().
        mVersion.setContentText(AppInfoUtils.getIconType());
        // INVISIBLE rather than GONE keeps the new-version icon's space, so the version row's
        // layout does not shift.
        if (HttpClient.isHasNewVersion()) {
            mNewIcon.setVisibility(View.VISIBLE);
        } else {
            mNewIcon.setVisibility(View.INVISIBLE);
        }
        // The ads load last, after both ad containers have been looked up.
        loadAd();

        loadBanner();
    }


    private void clearCache() {
        // Here the left button is "取消" (cancel) and the right is "确定" (confirm), the reverse of
        // the logout dialog, so clearing happens in onRightClick.
        CommonTwoBtnDialog dialog = new CommonTwoBtnDialog(_mActivity, "清理缓存",
                "清理缓存可能会丢失您的一些信息，您确定清理缓存吗？",
                0, "取消", "确定", R.drawable.ic_clear_cache);

        dialog.setTwoBtnCallback(new CommonTwoBtnDialog.TwoBtnCallback() {
            @Override
            public void onRightClick() {
                dialog.dismiss();
                // The size is read before the internal and external caches are cleaned, so the
                // toast reports the amount that was removed.
                String cacheSize = CacheUtils.getCacheSize(_mActivity);//获取文件大小
                CacheUtils.cleanInternalCache(_mActivity);//清除内部缓存
                CacheUtils.cleanExternalCache(_mActivity);//清除外部缓存

                //弹出进度条
                CustomDotprogressDialog.show(_mActivity, "正在清理缓存");
                CustomDotprogressDialog.disMissDialog();
                ToastUtils.toast("已清理缓存" + cacheSize);
            }

            @Override
            public void onLeftClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Reached from the exit row when logged out and from the phone row when no mobile is set.
     * Success and failure both reload the user info.
     */
    private void bindPhone() {
        QuickManager.INSTANCE.startWithAndroid(mContext, "OPERATE_BIND_PHONE",
                "", new QuickManager.QuickActionListener() {

                    @Override
                    public void onAdInfo(WzAdInfo wzAdInfo) {
                    }

                    @Override
                    public void onReward2(boolean isReward) {
                    }

                    @Override
                    public void onVideoPlayComplete() {
                    }


                    @Override
                    public void onFail(String type, String msg) {
                        HzLogger.infoDefault("SettingFragment 绑定手机号失败");
                        getData();
                    }

                    @Override
                    public void onSuccess(String s) {
                        HzLogger.infoDefault("SettingFragment 绑定手机号成功");
                        getData();
                    }
                });
    }

    /**
     * The only place a user-info load starts. The presenter's answer arrives through
     * onMineInfoResult, onEvent or onError.
     */
    private void getData() {
        showLoading(null);
        mSettingPresenter.loadMineInfo(true);
    }

    @Override
    public void onFirstLoadRemoteData() {
        super.onFirstLoadRemoteData();
        getData();
    }

    @Override
    public void onMineInfoResult(MineInfo mineInfo) {
        // Stops the pull-to-refresh spinner before redrawing, whether or not the data is null.
        swipe.setRefreshing(false);
        updateMineInfo(mineInfo);
    }

    @Override
    public void onError(String msg) {
        // Failures replace the content with the error view; onEvent hides it again once a MineInfo
        // arrives.
        showErrorView();
    }


    @Override
    public void onSupportVisible(boolean hidden) {
        super.onSupportVisible(hidden);
        // Loads are skipped while hidden, so each return to this page fetches fresh info.
        if (hidden) return;
        getData();
    }

    private void onBtnPhoneClick() {
        // Binding is offered only when loaded info has an empty mobile. Any other case, including
        // mineInfo still null, opens the modify-phone action.
        if ((mineInfo != null) && TextUtils.isEmpty(mineInfo.getMobile())) {
            bindPhone();
        } else {
            QuickManager.INSTANCE.startWithAndroid(mContext, "MODIFY_PHONE");
        }
    }

    private void updateMineInfo(MineInfo data) {
        // Null data is ignored, which keeps both the previous mineInfo and the current views.
        if (data == null) return;
        this.mineInfo = data;
        // The mobile number decides the layout. With an empty mobile, the exit row shows the login
        // text, the user ID shows "-" and the WeChat row resets to "绑定微信" whatever wxBind is.
        if (!TextUtils.isEmpty(data.getMobile())) {
            mLineExit.setVisibility(View.GONE);
            mCtvExit.setText(getResources().getString(R.string.hzwz_text_setting_exit));
            mCtvPhone.setText(data.getMobile());
            mCtvPhone.setTextColor(ResUtils.getColor(R.color.hzwz_color_3333));
            // wxBind 0 shows the bind prompt and hides the unbind label; any other value shows the
            // nickname with the unbind label visible.
            if (data.getWxBind() == 0) {
                mCtvWeChat.setText("绑定微信");
                mCtvWeChat.setTextColor(ResUtils.getColor(R.color.hzwz_color_3333));
                tvUnbind.setVisibility(View.GONE);
            } else {
                mCtvWeChat.setText(data.getNickName());
                mCtvWeChat.setTextColor(ResUtils.getColor(R.color.hzwz_color_3333));
                tvUnbind.setVisibility(View.VISIBLE);
            }
            mCtvUserid.setText(data.getMemberId());
        } else {
            mLineExit.setVisibility(View.GONE);
            mCtvExit.setText(getResources().getString(R.string.hzwz_text_setting_login));
            mCtvPhone.setText("绑定手机号");
            mCtvPhone.setTextColor(ResUtils.getColor(R.color.hzwz_color_3333));
            mCtvWeChat.setText("绑定微信");
            tvUnbind.setVisibility(View.GONE);
            mCtvWeChat.setTextColor(ResUtils.getColor(R.color.hzwz_color_3333));
            mCtvUserid.setText("-");
        }
        // The device ID is set in both branches, so it shows even when the user has no phone
        // bound.
        mCtvDevid.setText(data.getDevId());
    }

    @Override
    public void onEvent(Object data) {
        super.onEvent(data);
        // Unlike onMineInfoResult, a MineInfo arriving as an event also hides the loading and
        // error views before redrawing.
        if (data instanceof MineInfo) {
            hideLoading(null);
            hideErrorView();
            updateMineInfo((MineInfo) data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tears down QuickManager's real-time info flow when the fragment is destroyed.
        QuickManager.INSTANCE.destroyRealTimeInfoFlow();
    }

    /**
     * 联系客服
     */
    private void showUnbindServiceDialog() {
        // Used when the check reports that the account cannot be unbound, or when it fails with
        // any code except the special one. The left button opens customer service and the right
        // one only dismisses.
        DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.pop_wechat_unbind.key, DelayPutStatHelper.DelayPutStatMnum.pop_wechat_unbind.loc, true);
        CommonTwoBtnDialog dialog = new CommonTwoBtnDialog(_mActivity, "解除绑定",
                "如需要解绑微信，请联系客服。解除后，当前设备上全部简玩产品均解绑，且无法提现",
                0, "联系客服", "暂不解绑", R.drawable.ic_unbind);

        dialog.setTwoBtnCallback(new CommonTwoBtnDialog.TwoBtnCallback() {
            @Override
            public void onRightClick() {
                dialog.dismiss();
            }

            @Override
            public void onLeftClick() {
                //在线客服
                ContactServiceManager.getInstance().openCustomerService();
            }
        });
        dialog.show();
    }

    /**
     * 解除绑定提示
     */
    private void showUnbindSmsDialog(String mobileDesensitize, String unionId) {
        // The masked mobile is shown in the SMS verification dialog. The bind type passed is 1 and
        // the last argument is null.
        new UnRegisterDialog(_mActivity, "解除绑定",
                "申请解绑微信，需验证绑定时登录的手机号码",
                "验证手机", "如该手机号不可用，请联系", 1, mobileDesensitize, unionId, null).show();
    }

    @Override
    public void onCheckWechatResult(boolean canBind, WechatPhoneBean wechatPhoneBean) {
        // canBind true leads to SMS verification with the masked number; false leads to the
        // customer-service dialog.
        if (canBind) {
            showUnbindSmsDialog(wechatPhoneBean.getMobileDesensitize(), wechatPhoneBean.getMobile());
        } else {
            showUnbindServiceDialog();
        }
    }

    @Override
    public void onCheckWechatResultFail(String errorCode, String msg) {
        // Only the exact code "400030" shows the withdrawal-applied dialog with the server's
        // message. Calling equals on the literal means a null errorCode falls through to the
        // customer-service dialog instead of throwing.
        if ("400030".equals(errorCode)) {
            new CommonDialog(_mActivity, "已申请提现", msg,
                    "如有疑问，请联系", R.drawable.ic_apply_withdrawal).show();
        } else {
            showUnbindServiceDialog();
        }
    }

    private void loadAd() {
        //show feed ad
        AdManager.getInstance().showFeedAd(_mActivity, ad, ContentConfig.mBaseFinalBean.getHzAdLocation().getPagetopad());
    }

    private void loadBanner() {
        //show banner ad
        AdManager.getInstance().showDefaultBannerAd(_mActivity, flAdContainer, ContentConfig.mBaseFinalBean.getHzAdLocation().getPagebottomad());
    }
}
