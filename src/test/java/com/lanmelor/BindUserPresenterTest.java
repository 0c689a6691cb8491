package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.hz.wzsdk.core.entity.assets.BindUserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Withdrawal-account information against the server stand-in, through the presenter the
 * account page injects: an unbound account, a bind that passes the real-name check and then
 * reads back as verified, and a bind with an invalid ID number that is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class BindUserPresenterTest extends SdkTestStart {

    @Test
    public void bindPassesTheRealNameCheckAndReadsBackVerified() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkTestStart.startSdk(app);

        BindUserPresenter presenter = new BindUserPresenter();
        presenter.attachView(new BindUserView() {
            public void OnBindUser(String msg) {
                results.add("bound");
            }

            public void OnBindUserFail(String msg, String code) {
                results.add("bind failed " + code);
            }

            public void OnBindUserInfo(BindUserInfoBean bean) {
                results.add(bean);
            }

            public void OnBindUserInfoFail(String msg, String code) {
                results.add("info failed " + code);
            }
        });

        presenter.queryBindInfo(1);
        BindUserInfoBean info = (BindUserInfoBean) next();
        assertEquals(0, info.getAuthStatus());

        presenter.bindUser(1, "张三", "110105194912310021", "13800000000", "zs@example.com", "alipay");
        assertEquals("bind failed 400", next());

        presenter.bindUser(1, "张三", "11010519491231002X", "13800000000", "zs@example.com", "alipay");
        assertEquals("bound", next());

        presenter.queryBindInfo(1);
        info = (BindUserInfoBean) next();
        assertEquals(2, info.getAuthStatus());
        assertEquals("张三", info.getName());
        assertEquals("zs@example.com", info.getAccount());
        assertTrue(results.isEmpty());
    }

    /**
     * The real-name dialog's check (RealNamePresenter.verifyRealName, as RealNameDialog's ok
     * button calls it) passes a valid name and ID number.
     */
    @Test
    public void realNameCheckPassesAValidIdNumber() throws Exception {
        SdkTestStart.registerUser(RuntimeEnvironment.getApplication());
        RealNamePresenter presenter = new RealNamePresenter();
        presenter.attachView(new RealNameView() {
            public void onAuthSuccess() {
                results.add("verified");
            }

            public void onAuthFail(String msg) {
                results.add("failed: " + msg);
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
        presenter.verifyRealName("110101199001011237", "张三");
        assertEquals("verified", next());
    }
}
