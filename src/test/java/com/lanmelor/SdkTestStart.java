package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.hz.wzsdk.common.http.DomainPoolManager;
import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.entity.login.UserInfo;
import com.hz.wzsdk.core.entity.reawrd.BonusResultBean;
import com.hz.wzsdk.ui.entity.jwschool.JwSchoolTabBean;
import com.hz.wzsdk.ui.entity.task.TaskMainBean;
import com.hz.wzsdk.ui.entity.task.TaskProcessBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import wzserver.WzServer;

/**
 * What the server tests share (a test class extends this): the server stand-in for the class; the
 * SDK as App's own start leaves it, with a live domain, and the user; the views' answers in
 * results; the set-ups several tests repeat (a bound phone, the task page's presenter).
 */
public abstract class SdkTestStart {

    @BeforeClass
    public static void startServer() throws Exception {
        WzServer.start(WzServer.PORT);
    }

    @AfterClass
    public static void stopServer() {
        WzServer.stop();
    }

    /**
     * Waits for the live domain of the SDK that App's own start (WZSDK.preInit) started. The domain
     * pool runs at most 3 passes a process, and this JVM holds one app start a test, most of them
     * with no server behind them: a pool left with no domain gets its passes back and runs again.
     */
    public static void startSdk(Application app) throws InterruptedException {
        DomainPoolManager pool = DomainPoolManager.getInstance();
        if (pool.getCurrentDomain() == null) {
            try {
                Field passes = DomainPoolManager.class.getDeclaredField("retryCount");
                passes.setAccessible(true);
                passes.setInt(pool, 0);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            pool.init(null);
        }
        long end = System.currentTimeMillis() + 20000;
        while (pool.getCurrentDomain() == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
    }

    /** startSdk, then the device id and the user's activation, which give the user token. */
    public static void registerUser(Application app) throws InterruptedException {
        startSdk(app);
        final CountDownLatch id = new CountDownLatch(1);
        StatManager.getInstance().requestDeviceId("", new StatManager.DeviceIdListener() {
            public void onSuccess() {
                id.countDown();
            }

            public void onFail(String msg) {
                id.countDown();
            }
        });
        id.await(20, TimeUnit.SECONDS);
        final CountDownLatch user = new CountDownLatch(1);
        StatManager.getInstance().registerUser(new StatManager.RegisterListener() {
            public void onSuccess() {
                user.countDown();
            }

            public void onFail(String msg) {
                user.countDown();
            }
        });
        user.await(20, TimeUnit.SECONDS);
    }

    /** Runs the main looper until done or 20 s have passed. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Runs the main looper until the list holds an entry or 20 s have passed. */
    public static void await(List<?> results) throws InterruptedException {
        waitFor(() -> !results.isEmpty());
        assertFalse("no answer", results.isEmpty());
    }

    /** What the views under test answered, in order. */
    protected final List<Object> results = new ArrayList<>();

    /** Takes the views' next answer off results, running the main looper until there is one. */
    protected Object next() throws InterruptedException {
        await(results);
        return results.remove(0);
    }

    /** Binds the phone to the registered user by the code sent to it (the modify-phone page's presenter). */
    protected void bindPhone(String phone) throws InterruptedException {
        PhoneBindPresenter bind = new PhoneBindPresenter();
        bind.attachView(new UserInfoCallback() {
            public void getSmsCodeFail(String failMsg) {
                results.add("code failed: " + failMsg);
            }

            public void getSmsCodeSuccess() {
                results.add("code sent");
            }

            public void onMineInfoResult(MineInfo bean) {
            }

            public void onModifyResult(boolean isSave, String msg) {
                results.add(isSave ? "phone bound" : "phone failed: " + msg);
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
        bind.sendSmsCode(phone);
        assertEquals("code sent", next());
        bind.bindNewPhone(phone, wzserver.WzApi.lastSmsCode());
        assertEquals("phone bound", next());
    }

    /** Signs in by SMS code and keeps the member's token, as PhoneLoginManager does. */
    protected void signInMember(String phone) throws InterruptedException {
        List<UserInfo> signedIn = new ArrayList<>();
        SmsLoginPresenter presenter = new SmsLoginPresenter(new LoginView() {
            public void getSmsCodeSuccess() {
                results.add("code sent");
            }

            public void onLoginSuccess(UserInfo userInfo) {
                signedIn.add(userInfo);
            }

            public void onLoginError(String errorMsg) {
            }

            public void onBindSuccess(UserInfo userInfo) {
            }

            public void checkCancelStatus(String phone, String token) {
            }

            public void showCancelAuditDialog(String phone, String code) {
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
        presenter.sendSmsCode(phone);
        assertEquals("code sent", next());
        presenter.loginWithSmsCode(phone, wzserver.WzApi.lastSmsCode(), 1);
        await(signedIn);
        AppInfoUtils.updateToken(signedIn.get(0).getHzToken());
    }

    /** The task page's presenter (TaskMainFragment's), its view's answers going to results. */
    protected TaskPresenter taskPresenter() {
        TaskPresenter presenter = new TaskPresenter();
        presenter.attachView(new MainViewCallback() {
            public void onMineInfoResult(MineInfo info) {
            }

            public void onTaskListResult(TaskMainBean taskMainBean, boolean isRefresh, boolean hasMore) {
                results.add(taskMainBean);
            }

            public void onRewardFail(String code, String msg) {
                results.add("reward failed: " + code);
            }

            public void onTaskListResultFail(String msg, boolean isRefresh) {
                results.add("list failed: " + msg);
            }

            public void onRewardSuccess(BonusResultBean response) {
                results.add(response);
            }

            public void onTaskProcess(TaskProcessBean bean, boolean isTop) {
                results.add(bean);
            }

            public void onTaskProcessFail(String msg) {
                results.add("process failed: " + msg);
            }

            public void OnSchoolTab(JwSchoolTabBean data) {
            }

            public void OnSchoolTabFail(String msg) {
            }

            public void onError(String errorMsg) {
            }

            public void onRequestError(String exception) {
            }

            public void onToast(String toastMsg) {
                results.add("toast: " + toastMsg);
            }

            public void onToast() {
            }
        });
        return presenter;
    }
}
