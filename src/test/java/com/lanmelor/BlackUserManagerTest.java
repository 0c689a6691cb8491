package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import com.google.gson.Gson;
import com.hz.wzsdk.core.ad.WzAdInfo;
import com.hz.wzsdk.core.entity.blackuser.BlackInfo;
import com.hz.wzsdk.core.ui.dialog.JwBlackDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicBoolean;

/** A user the black list bans from ads gets the notice dialog instead of the reward video. */
@RunWith(RobolectricTestRunner.class)
public class BlackUserManagerTest {

    @After
    public void clearBan() {
        BlackUserManager.setBlackInfo(BlackUserManager.getInstance(), null);
    }

    @Test
    public void adBannedUserGetsTheNoticeAndNoAd() {
        // The black info as BlackInfoObserver stores it from the server's answer.
        BlackInfo info = new Gson().fromJson("{\"banAd\":1}", BlackInfo.class);
        BlackUserManager.setBlackInfo(BlackUserManager.getInstance(), info);
        assertTrue(BlackUserManager.getInstance().isAdBanned());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Application app = activity.getApplication();
        AdTestStart.startAds(app);
        AtomicBoolean answered = new AtomicBoolean();
        AdManager.getInstance().showAdWithFallback(activity, "place", "1", new AdManager.AdResultListener() {
            @Override
            public void onClosed() {
                answered.set(true);
            }

            @Override
            public void onFailed(int code) {
                answered.set(true);
            }

            @Override
            public void onShown(WzAdInfo info) {
                answered.set(true);
            }
        });

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof JwBlackDialog);
        assertEquals("设备异常，请联系客服", ((JwBlackDialog) dialog).tips);
        assertFalse(answered.get());
    }
}
