package com.zalvifen.wzoltr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.hz.wzsdk.core.ui.dialog.PrivacyDescDialog;
import com.hz.wzsdk.core.ui.dialog.PrivacyDialog;
import com.lanmelor.DeviceIdHelper;
import com.lanmelor.MmkvStore;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * The start through App and its launcher AppActivity, against the server stand-in: a new user agrees to
 * the consent and its explainer, grants the permissions, closes the splash ad, pages through the
 * guide, signs in as the device's user and reaches the main screen's tabs; refusing consent ends
 * the app.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void startServer() {
        AppDriver.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    /**
     * The app starts as a new install's first process: what an earlier test's app kept in memory
     * (this JVM holds them all), its stores and their device id, goes as its storage has gone.
     */
    @Before
    public void newInstall() {
        MmkvStore.instances.clear();
        DeviceIdHelper.cachedDeviceId = null;
    }

    @Test
    public void aNewUserAgreesAndReachesTheMainTabs() {
        AppDriver app = new AppDriver();
        app.trapExit();
        try {
            app.launch();
            Dialog consent = app.dialogs().get(0);
            assertTrue(consent instanceof PrivacyDescDialog);
            String terms = ((TextView) consent.findViewById(com.hz.wzsdk.core.R.id.tv_protocol)).getText().toString();
            assertTrue(terms, terms.contains("《隐私政策》") && terms.contains("《用户服务协议》"));
            app.step("tap:btn_agree");
            assertTrue(app.dialogs().get(0) instanceof PrivacyDialog);
            app.step("tap:btn_agree");
            app.step("grant");

            // the splash ad comes once the progress bar is full; its close control ends it
            for (int i = 0; i < 150 && app.find("Close", false) == null; i++) {
                app.settle(100);
            }
            app.step("tap:Close");
            assertTrue(app.waitFor("GuidePagesActivity", 10000));
            for (int page = 0; page < 3; page++) {
                app.step("tap:stv_guide");
            }
            assertTrue(app.waitFor("HZWzLoginActivity", 10000));
            TextView userId = (TextView) app.find("tv_login_userid", false);
            assertNotNull(userId);
            assertFalse(userId.getText().toString().isEmpty());
            app.step("tap:cbox_argee");
            app.step("tap:btn_login_login");

            assertTrue(app.waitFor("WzFullActivity", 10000));
            List<String> texts = AppDriver.texts(app.current().getWindow().getDecorView());
            assertTrue(texts.toString(), texts.containsAll(Arrays.asList("赚钱", "逛一逛", "邀请", "我的")));
        } finally {
            app.releaseExit();
        }
    }

    @Test
    public void refusingConsentEndsTheApp() {
        AppDriver app = new AppDriver();
        app.trapExit();
        try {
            app.launch();
            assertTrue(app.dialogs().get(0) instanceof PrivacyDescDialog);

            assertFalse(app.step("tap:btn_not_agree"));
            assertEquals(0, app.exitStatus);
        } finally {
            app.releaseExit();
        }
    }
}
