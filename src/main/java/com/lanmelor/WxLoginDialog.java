/*
 * Shows a full-width, bottom-anchored dialog that cannot be cancelled and runs the QuickManager
 * "OPERATE_BIND_WECHAT" action when its login button is tapped. The constructor inflates the
 * layout. initViews then looks up the views and starts the user-info and withdrawal-record
 * requests, and bindClickListeners wires the taps. The login tap needs the agreement checkbox. If
 * it is unchecked, a PrivacyAuthDialog asks first. A successful bind and a refusal both call
 * LoginCallback.onLoginSuccess and dismiss. The two protocol links open WebViewActivity with a
 * configured URL.
 */
package com.lanmelor;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hz.lib.xutil.app.AppUtils;
import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.system.KeyboardUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.base.dialog.BaseDialog;
import com.hz.wzsdk.common.http.danmu.DanMuTaskAndWithdrawBean;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.DanMuView;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.ad.WzAdInfo;
import com.hz.wzsdk.core.api.DataApi;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.ui.activity.WebViewActivity;
import com.hz.wzsdk.core.ui.dialog.PrivacyAuthDialog;

public class WxLoginDialog {
    public final Activity activity;
    public final BaseDialog dialog;
    public final View contentView;
    public CheckBox agreeCheckBox;
    public ImageView wxLoginButton;
    public FrameLayout adContainer;
    public FrameLayout adContainer2;
    public TextView agreementView;
    public TextView privacyView;
    public DanMuView danMuView;
    public MultipleTextView devIdView;
    public MultipleTextView onlineServiceView;
    /**
     * May be null; then neither a successful bind nor a refusal dismisses the dialog.
     */
    public LoginCallback callback;

    public WxLoginDialog(Activity activity, LoginCallback callback) {
        this.activity = activity;
        this.callback = callback;
        dialog = new BaseDialog(activity, R.style.ActionSheetDialogStyle);
        contentView = View.inflate(activity, R.layout.login_wx_full_dialog_layout, null);
        dialog.setContentView(contentView);
        dialog.setFullWidthBottom();
        // Back presses and outside touches cannot close the dialog; the key listener below also
        // consumes the back key.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
        // 拦截返回键
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int i, KeyEvent event) {
                // Returning true consumes both the down and up events of the back key; other keys
                // return false and are handled normally.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        // initViews must run first because it assigns the view fields that bindClickListeners
        // dereferences.
        initViews();
        bindClickListeners();
        // A TRY_LOGIN stat is sent whenever an instance is constructed, even if show is never
        // called.
        DelayPutStatHelper.getInstance().putStatThrottled(DelayPutStatHelper.DelayPutStatMnum.TRY_LOGIN.key, "");
    }

    public final void bindClickListeners() {
        onlineServiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                ContactServiceManager.getInstance().openCustomerService();
                DelayPutStatHelper.getInstance()
                        .putStatThrottled("Group_EnterCustomerService",
                                "微信授权弹窗(进入 [链接地址])");
            }
        });
        wxLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                // With the agreement unchecked, the tap is diverted to the privacy dialog instead
                // of binding.
                if (!agreeCheckBox.isChecked()) {
                    PrivacyAuthDialog privacyAuthDialog = new PrivacyAuthDialog(activity);
                    privacyAuthDialog.setCallback(new PrivacyAuthDialog.OnAuthCallback() {
                        @Override
                        public void onAgree() {
                            // Ticking the box means later taps bind directly without asking again.
                            agreeCheckBox.setChecked(true);
                            bindWechat();
                        }

                        @Override
                        public void onDisagree() {
                            // A refusal is reported through onLoginSuccess too, so the caller
                            // continues as after a login.
                            if (callback != null) {
                                callback.onLoginSuccess();
                                dismiss();
                            }
                        }
                    });
                    privacyAuthDialog.show();
                } else {
                    bindWechat();
                }
            }
        });
        // Both protocol links go through handlers that ignore fast repeat taps.
        privacyView.setOnClickListener(view -> onUserProtocolClick(view));
        agreementView.setOnClickListener(view->onServiceProtocolClick(view));
    }

    private void onUserProtocolClick(View view) {
        if (ClickUtils.isFastDoubleClick(view)) {
            return;
        }
        DelayPutStatHelper.getInstance().putStatThrottled(DelayPutStatHelper.DelayPutStatMnum.PRIVACY_SHOW.key, DelayPutStatHelper.DelayPutStatMnum.PRIVACY_SHOW.loc);
        String url = ContentConfig.mBaseFinalBean.getSimpleWebUrlConstants()
                .getUser_protocol_url() + "?name=" + AppUtils.getAppName() + "&company=";
        openWebPage(url);
    }

    private void onServiceProtocolClick(View view) {
        if (ClickUtils.isFastDoubleClick(view)) {
            return;
        }
        DelayPutStatHelper.getInstance().putStatThrottled(DelayPutStatHelper.DelayPutStatMnum.AGREEMENT_SHOW.key, DelayPutStatHelper.DelayPutStatMnum.AGREEMENT_SHOW.loc);
        String url = ContentConfig.mBaseFinalBean.getSimpleWebUrlConstants()
                .getService_protocol_url();
        openWebPage(url);
    }

    public final void openWebPage(String url) {
        try {
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("url", url);
            // NEW_TASK lets the intent start from any Context; any launch failure is swallowed and
            // the dialog stays as it was.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Throwable throwable) {
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public final void loadData() {
        // Both requests are asynchronous; their callbacks write to views that initViews has
        // already found.
        loadUserInfo();
        loadDanMuData();
    }

    public final void initViews() {
        wxLoginButton = contentView.findViewById(R.id.btn_wx_login);
        adContainer = contentView.findViewById(R.id.fl_ad_container);
        adContainer2 = contentView.findViewById(R.id.fl_ad_container2);
        agreementView = contentView.findViewById(R.id.ctv_agreement);
        privacyView = contentView.findViewById(R.id.ctv_privacy);
        agreeCheckBox = contentView.findViewById(R.id.cbox_argee);
        danMuView = contentView.findViewById(R.id.danmu_view);
        devIdView = contentView.findViewById(R.id.mtv_devId);
        onlineServiceView = contentView.findViewById(R.id.mtv_onlineService);
        loadData();
    }

    public void dismiss() {
        // The isShowing check makes repeated dismiss calls harmless; the keyboard is hidden either
        // way.
        KeyboardUtils.hideSoftInput(activity);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public final void bindWechat() {
        // The ad and video callbacks are left empty; only onSuccess and onFail change the dialog's
        // state.
        QuickManager.INSTANCE.startWithAndroid(activity, "OPERATE_BIND_WECHAT", "", new QuickManager.QuickActionListener() {
            @Override
            public void onAdInfo(WzAdInfo wzAdInfo) {

            }

            @Override
            public void onVideoPlayComplete() {

            }

            @Override
            public void onReward2(boolean isVideoPlay) {

            }

            @Override
            public void onSuccess(String modOpt) {
                // 登录成功
                if (callback != null) {
                    callback.onLoginSuccess();
                    dismiss();
                }
            }

            @Override
            public void onFail(String modOpt, String errInfo) {
                // A failed bind only shows errInfo as a toast, and the dialog stays open for
                // another try.
                ToastUtils.toast(errInfo);
            }
        });
    }

    public final void loadDanMuData() {
        DataApi.getInstance().getTotalWithdraw(new DataApi.OnTotalWithdrawCallback() {

            @Override
            public void onSuccess4(DanMuTaskAndWithdrawBean bean) {
                if (bean != null) {
                    // The danmu view is filled only for a non-empty record list; a null bean or
                    // empty list leaves it unchanged.
                    if (bean.getRecordList() != null && bean.getRecordList().size() > 0) {
                        danMuView.setDanMuType(1);
                        danMuView.setModels(bean.getRecordList(), true);
                    }
                }
            }

            @Override
            public void onFail(String errInfo) {
                ToastUtils.toast(errInfo);
            }
        });
    }

    public final void loadUserInfo() {
        DataApi.getInstance().getUserInfo(new DataApi.OnUserInfoCallback() {

            @Override
            public void onUserInfo(MineInfo userInfo) {
                if (null != userInfo) {
                    // Shows the device id with the "游客:" prefix; a failed request leaves the view
                    // unchanged.
                    devIdView.setContentText("游客:" + userInfo.getDevId());
                }
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }

    /**
     * The same callback signals both a completed bind and a refusal in the privacy dialog.
     */
    public interface LoginCallback {
        void onLoginSuccess();
    }

}
