package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.hz.wzsdk.core.api.LoginApi;
import com.hz.wzsdk.core.api.MineInfoCallback;
import com.hz.wzsdk.core.api.MineInfoTask;
import com.hz.wzsdk.core.api.WZSDK;
import com.hz.wzsdk.core.bll.login.LoginBaseManager;
import com.hz.wzsdk.core.bll.login.api.HZWzLogin;
import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.entity.login.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Phone login against the server stand-in: the phone login page's presenter asks for an SMS code, a wrong
 * code is refused, and the code sent signs the device's user in with the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginPresenterTest extends SdkTestStart {
    private static final String PHONE = "13800000003";

    @Test
    public void smsCodeSignsInAndAWrongCodeIsRefused() throws Exception {
        SdkTestStart.registerUser(RuntimeEnvironment.getApplication());

        final List<String> codeSent = new ArrayList<>();
        final List<String> errors = new ArrayList<>();
        final List<UserInfo> signedIn = new ArrayList<>();
        SmsLoginPresenter presenter = new SmsLoginPresenter(new LoginView() {
            public void getSmsCodeSuccess() {
                codeSent.add("ok");
            }

            public void onLoginSuccess(UserInfo userInfo) {
                signedIn.add(userInfo);
            }

            public void onLoginError(String errorMsg) {
                errors.add(errorMsg);
            }

            public void onBindSuccess(UserInfo userInfo) {
            }

            public void checkCancelStatus(String phone, String token) {
            }

            public void showCancelAuditDialog(String phone, String code) {
                errors.add("register first");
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

        presenter.sendSmsCode(PHONE);
        SdkTestStart.await(codeSent);
        String code = wzserver.WzApi.lastSmsCode();

        presenter.loginWithSmsCode(PHONE, code.equals("000000") ? "111111" : "000000", 1);
        SdkTestStart.await(errors);
        assertTrue(signedIn.isEmpty());
        assertNotEquals("register first", errors.get(0));

        presenter.loginWithSmsCode(PHONE, code, 1);
        SdkTestStart.await(signedIn);
        assertFalse(signedIn.get(0).getHzToken().isEmpty());
    }

    /**
     * When one-click sign-in is not available, the bind-phone flow (QuickManager
     * OPERATE_BIND_PHONE, through LoginPhoneHelper.launch) leaves the SMS-code dialog open.
     */
    @Test
    public void launchLeavesTheSmsDialogOpenWhenOneClickSignInFails() throws Exception {
        SdkTestStart.startSdk(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);

        LoginPhoneHelper.launch(activity, "", new LoginPhoneHelper.LoginCallback() {
            public void onSuccess(UserInfo userInfo) {
            }

            public void onFail(String msg) {
            }

            public void onCancel() {
            }
        });

        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown != null && shown.isShowing()
                && shown.findViewById(com.hz.wzsdk.core.R.id.et_input_phone) != null);
    }

    /**
     * The start's bind-phone step (WZSDK's init, for a user without a phone where the config asks
     * for one): a wrong code in its SMS-code dialog ends the start attempt as failed.
     */
    @Test
    public void aWrongCodeInTheStartsBindPhoneFailsTheStart() throws Exception {
        SdkTestStart.registerUser(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        ActivityTracker3.getInstance().updateActivity(activity);
        HZWzLogin.setLoggedIn(false); // a guest, as an earlier test's sign-in may not have left it

        new MineInfoCallback(new MineInfoTask(0, new WZSDK.IWZSDKInitListener() {
            public void onSuccess() {
                results.add("started");
            }

            public void onFail(String msg) {
                results.add("start failed");
            }
        }, 1)).onUserInfo(new MineInfo());
        Dialog shown = ShadowDialog.getLatestDialog();
        ((TextView) shown.findViewById(com.hz.wzsdk.core.R.id.et_input_phone)).setText("13800000023");
        ((TextView) shown.findViewById(com.hz.wzsdk.core.R.id.et_input_sms)).setText("000000");
        ((CheckBox) shown.findViewById(com.hz.wzsdk.core.R.id.cbox_argee)).setChecked(true);
        shown.findViewById(com.hz.wzsdk.core.R.id.btn_phone_login).performClick();
        assertEquals("start failed", next());
    }

    /**
     * Logging out (the setting page's exit: LoginApi.logout) signs the phone out of the
     * device, which goes on as a guest without the phone.
     */
    @Test
    public void logoutLeavesTheDeviceWithoutThePhone() throws Exception {
        SdkTestStart.registerUser(RuntimeEnvironment.getApplication());
        bindPhone("13800000013");

        LoginBaseManager.OnLogoutListener listener = new LoginBaseManager.OnLogoutListener() {
            public void onSuccess() {
                results.add("logged out");
            }

            public void onFail() {
                results.add("logout failed");
            }
        };
        LoginApi.getInstance().logout(listener);
        assertEquals("logged out", next());

        UserInfoManager.getInstance().getUserInfo(new UserInfoManager.UserInfoCallback() {
            public void onUserInfo(MineInfo info) {
                results.add(info);
            }

            public void onFail(String msg) {
                results.add("info failed: " + msg);
            }
        });
        assertEquals("", ((MineInfo) next()).getMobile());
    }
}
