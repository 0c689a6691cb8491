package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;


import com.hz.wzsdk.core.entity.MineInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Phone change and deregistration against the server stand-in: a registered user binds a phone by SMS code (PhoneBindPresenter,
 * the modify-phone page's presenter), then deregisters the account with a fresh code
 * (AccountSecurityPresenter); a wrong code is refused and the account stays.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityPresenterTest extends SdkTestStart {
    private static final String PHONE = "13800000001";

    @Test
    public void phoneIsBoundThenTheAccountIsDeregisteredByCode() throws Exception {
        registerUser(RuntimeEnvironment.getApplication());
        bindPhone(PHONE);

        final List<String> deregistered = new ArrayList<>();
        final List<String> codes = new ArrayList<>();
        AccountSecurityPresenter account = new AccountSecurityPresenter();
        account.attachView(new AccountSecurityView() {
            public void getSmsCodeSuccess() {
                codes.add("ok");
            }

            public void onPhoneValidFail(String msg) {
            }

            public void onPhoneValidSuccess() {
            }

            public void unbindSuccess() {
            }

            public void onMineInfoResult(MineInfo mineInfoResponse) {
            }

            public void onUnregisterResult(boolean success, String msg) {
                deregistered.add(success ? "ok" : "fail: " + msg);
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
        String tokenBefore = AppInfoUtils.getToken();
        account.sendSmsCode(PHONE, 4);
        await(codes);
        String code = wzserver.WzApi.lastSmsCode();

        String wrong = code.equals("000000") ? "111111" : "000000";
        account.unregisterAccount(wrong, PHONE);
        await(deregistered);
        assertTrue(deregistered.get(0), deregistered.get(0).startsWith("fail"));

        deregistered.clear();
        account.unregisterAccount(code, PHONE);
        await(deregistered);
        assertEquals("ok", deregistered.get(0));
        assertNotEquals(tokenBefore, AppInfoUtils.getToken());
    }

    /**
     * The deregistration page (UnRegisterFragment) asks for its code with the signed-in phone
     * masked, as the user info gives it; the code goes to that phone.
     */
    @Test
    public void theCodeGoesToTheSignedInPhoneGivenMasked() throws Exception {
        registerUser(RuntimeEnvironment.getApplication());
        bindPhone("13800000014");
        AccountSecurityPresenter account = new AccountSecurityPresenter();
        account.attachView(new AccountSecurityView() {
            public void getSmsCodeSuccess() {
                results.add("code sent");
            }

            public void onPhoneValidFail(String msg) {
            }

            public void onPhoneValidSuccess() {
            }

            public void unbindSuccess() {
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

        account.sendSmsCode("138****0014", 4);
        assertEquals("code sent", next());
    }
}
