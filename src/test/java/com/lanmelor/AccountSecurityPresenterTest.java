package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.hz.wzsdk.core.entity.MineInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import wzserver.WzServer;

/**
 * W6 against the server stand-in: a registered user binds a phone by SMS code (PhoneBindPresenter,
 * the modify-phone page's presenter), then deregisters the account with a fresh code
 * (AccountSecurityPresenter); a wrong code is refused and the account stays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountSecurityPresenterTest {
    private static final String PHONE = "13800000001";

    @BeforeClass
    public static void startServer() throws Exception {
        WzServer.start(WzServer.PORT);
    }

    @AfterClass
    public static void stopServer() {
        WzServer.stop();
    }

    /** Runs the main looper until the list holds an entry or 20 s have passed. */
    private static void await(List<?> results) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse("no answer", results.isEmpty());
    }

    private static void registerUser(Application app) throws Exception {
        SdkTestStart.startSdk(app);
        final CountDownLatch id = new CountDownLatch(1);
        StatManager.getInstance().requestDeviceId("", new StatManager.DeviceIdListener() {
            @Override
            public void onSuccess() {
                id.countDown();
            }

            @Override
            public void onFail(String msg) {
                id.countDown();
            }
        });
        assertTrue(id.await(20, TimeUnit.SECONDS));
        final CountDownLatch user = new CountDownLatch(1);
        StatManager.getInstance().registerUser(new StatManager.RegisterListener() {
            @Override
            public void onSuccess() {
                user.countDown();
            }

            @Override
            public void onFail(String msg) {
                user.countDown();
            }
        });
        assertTrue(user.await(20, TimeUnit.SECONDS));
        assertFalse(AppInfoUtils.getToken().isEmpty());
    }

    @Test
    public void phoneIsBoundThenTheAccountIsDeregisteredByCode() throws Exception {
        registerUser(RuntimeEnvironment.getApplication());

        final List<String> codeSent = new ArrayList<>();
        final List<String> modified = new ArrayList<>();
        PhoneBindPresenter bind = new PhoneBindPresenter();
        bind.attachView(new UserInfoCallback() {
            public void getSmsCodeFail(String failMsg) {
                codeSent.add("fail: " + failMsg);
            }

            public void getSmsCodeSuccess() {
                codeSent.add("ok");
            }

            public void onMineInfoResult(MineInfo bean) {
            }

            public void onModifyResult(boolean isSave, String msg) {
                modified.add(isSave ? "ok" : "fail: " + msg);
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
        bind.sendSmsCode(PHONE);
        await(codeSent);
        assertEquals("ok", codeSent.get(0));
        bind.bindNewPhone(PHONE, wzserver.WzApi.lastSmsCode());
        await(modified);
        assertEquals("ok", modified.get(0));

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
}
