package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.api.LoginApi;
import com.hz.wzsdk.core.bll.login.api.HZWzLogin;
import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.ui.entity.mine.WechatPhoneBean;
import com.hz.wzsdk.ui.ui.dialog.UnRegisterDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * WeChat bind and unbind against the server stand-in: a registered user with a bound phone binds WeChat
 * (HZWzLogin.bindWechat → WechatBindHelper, the sign-in stand-in's account), and the account then
 * reads as bound; the unbind dialog sends a code to the phone, unbinding (AccountSecurityPresenter,
 * as UnRegisterDialog calls it) checks it, and the account reads as unbound again; the dialog's
 * 绑定新微信 then binds WeChat anew.
 */
@RunWith(RobolectricTestRunner.class)
public class WechatBindHelperTest extends SdkTestStart {
    private static final String PHONE = "13800000004";

    private int wxBind() throws InterruptedException {
        UserInfoManager.getInstance().getUserInfo(new UserInfoManager.UserInfoCallback() {
            public void onUserInfo(MineInfo info) {
                results.add(info);
            }

            public void onFail(String msg) {
                results.add("info failed: " + msg);
            }
        });
        return ((MineInfo) next()).getWxBind();
    }

    @Test
    public void weChatIsBoundThenUnboundByThePhoneCode() throws Exception {
        SdkTestStart.registerUser(RuntimeEnvironment.getApplication());
        AccountSecurityPresenter account = new AccountSecurityPresenter();
        account.attachView(new AccountSecurityView() {
            public void getSmsCodeSuccess() {
                results.add("code sent");
            }

            public void onPhoneValidFail(String msg) {
                results.add("valid failed: " + msg);
            }

            public void onPhoneValidSuccess() {
                results.add("valid");
            }

            public void unbindSuccess() {
                results.add("unbound");
            }

            public void onMineInfoResult(MineInfo mineInfoResponse) {
            }

            public void onUnregisterResult(boolean success, String msg) {
            }

            public void onError(String errorMsg) {
            }

            public void onRequestError(String exception) {
            }

            public void onToast(String toastMsg) {
            }

            public void onToast() {
            }
        });
        bindPhone(PHONE);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HZWzLogin.bindWechat(activity, new HZWzLogin.OnBindWechatListener() {
            public void onWeChatAuthCancel() {
                results.add("cancel");
            }

            public void onWeChatAuthFail(String msg) {
                results.add("auth failed: " + msg);
            }

            public void onBindWechatFail(String msg) {
                results.add("bind failed: " + msg);
            }

            public void onBindWechatSuccess() {
                results.add("bound");
            }
        });
        assertEquals("bound", next());
        assertEquals(1, wxBind());
        // the pages ask LoginApi, which answers the login manager's state the bind refreshed
        waitFor(() -> LoginApi.getInstance().isAuth());
        assertTrue(LoginApi.getInstance().isAuth());

        // the unbind dialog's send button: its presenter sends the code and the countdown starts
        AdConfig.init(); // as the ad SDK's start does: the dialog shows a banner
        UnRegisterDialog dialog = new UnRegisterDialog(activity, "解除绑定", "", "验证手机", "", 1,
                "138****0004", PHONE, null);
        dialog.show();
        dialog.sendSmsButton.performClick();
        waitFor(() -> !dialog.sendSmsButton.isEnabled());
        assertFalse(dialog.sendSmsButton.isEnabled());
        account.validatePhone(wzserver.WzApi.lastSmsCode());
        assertEquals("valid", next());
        account.unbindPhone();
        assertEquals("unbound", next());
        assertEquals(0, wxBind());

        // the dialog's unbind answer (解绑成功), then 绑定新微信: WeChat is bound again
        dialog.unbindSuccess();
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_btn).performClick();
        waitFor(() -> LoginApi.getInstance().isAuth());
        assertEquals(1, wxBind());
    }

    /**
     * The settings page's unbind tap (SettingPresenter.unbindWechat) asks the server which
     * phone the unbind code goes to, and gets the bound phone, so the SMS unbind dialog opens.
     */
    @Test
    public void unbindCheckAnswersTheBoundPhone() throws Exception {
        SdkTestStart.registerUser(RuntimeEnvironment.getApplication());
        bindPhone("13800000007");
        SettingPresenter settings = new SettingPresenter();
        settings.attachView(new WechatCheckCallback() {
            public void onCheckWechatResult(boolean registered, WechatPhoneBean bean) {
                results.add(registered + " " + bean.getMobileDesensitize());
            }

            public void onCheckWechatResultFail(String code, String message) {
                results.add("check failed: " + message);
            }

            public void onMineInfoResult(MineInfo result) {
            }

            public void onError(String errorMsg) {
            }

            public void onRequestError(String exception) {
            }

            public void onToast(String toastMsg) {
            }

            public void onToast() {
            }
        });
        settings.unbindWechat();
        assertEquals("true 138****0007", next());
    }
}
