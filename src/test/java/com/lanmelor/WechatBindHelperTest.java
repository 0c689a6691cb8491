package com.lanmelor;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import com.hz.wzsdk.core.bll.login.api.HZWzLogin;
import com.hz.wzsdk.core.entity.MineInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * W4 against the server stand-in: a registered user with a bound phone binds WeChat
 * (HZWzLogin.bindWechat → WechatBindHelper, the sign-in stand-in's account), and the account then
 * reads as bound; unbinding (AccountSecurityPresenter, as UnRegisterDialog calls it) checks the
 * code sent to the phone, and the account reads as unbound again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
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

        account.sendSmsCode(PHONE, 3);
        assertEquals("code sent", next());
        account.validatePhone(wzserver.WzApi.lastSmsCode());
        assertEquals("valid", next());
        account.unbindPhone();
        assertEquals("unbound", next());
        assertEquals(0, wxBind());
    }
}
