package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.ad.WzAdInfo;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.ui.dialog.JwBlackDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The back office's lists follow the signed-in member: a member banned from the reward video
 * and the cash withdrawal gets the notice instead of the ad, one on the whitelist is whitelisted;
 * the device's guest is neither.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberListsTest extends SdkTestStart {

    @Test
    public void bannedMemberGetsTheNoticeInsteadOfTheRewardVideo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        registerUser(app);
        fetchLists();
        assertFalse(BlackUserManager.getInstance().isInviteBanned());
        assertFalse(BrushManager.getInstance().isBanCmWd());

        signIn("13400134000");
        fetchLists();
        assertTrue(BlackUserManager.getInstance().isInviteBanned());
        assertFalse(BlackUserManager.getInstance().isAdBanned());
        assertTrue(BrushManager.getInstance().isBanCmWd());
        assertFalse(BrushManager.getInstance().isBanMaWd());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdTestStart.startAds(app);
        QuickManager.INSTANCE.initAdProcessor(new AdController());
        ActivityTracker3.getInstance().updateActivity(activity);
        List<String> events = new ArrayList<>();
        AdManager.getInstance().showRewardVideo(activity, true, AdConfig.mAdConfigBean.getRewardID(), "task",
                new AdManager.AdResultListener() {
                    @Override
                    public void onShown(WzAdInfo info) {
                        events.add("shown");
                    }
                });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof JwBlackDialog);
        assertEquals("设备异常，请联系客服", ((JwBlackDialog) dialog).tips);
        assertEquals(null, AdTestStart.awaitAdDialog());
        assertTrue(events.isEmpty());
    }

    @Test
    public void whitelistedMemberIsWhitelisted() throws Exception {
        registerUser(RuntimeEnvironment.getApplication());
        assertFalse(whitelisted());

        signIn("13500135000");
        assertTrue(whitelisted());
        assertFalse(AdConfigManager.getInstance().isAllLimited());
    }

    /** Back to the device's guest and its lists, which later tests take for granted. */
    @After
    public void asTheGuest() throws Exception {
        registerUser(RuntimeEnvironment.getApplication());
        fetchLists();
        whitelisted();
    }

    /** The black and brush lists as the risk refresh fetches them. */
    private void fetchLists() throws InterruptedException {
        BlackUserManager.getInstance().fetchBlackInfo(new BlackUserManager.BanStatusCallback() {
            public void onResult(int status) {
                results.add("black");
            }

            public void onFail(String msg) {
                results.add("black failed: " + msg);
            }
        });
        assertEquals("black", next());
        BrushManager.getInstance().fetchBrushInfo(new BrushManager.BrushCallback() {
            public void onFail(String msg) {
                results.add("brush failed: " + msg);
            }

            public void onSuccess(int banLogin) {
                results.add("brush");
            }
        });
        assertEquals("brush", next());
    }

    private boolean whitelisted() throws InterruptedException {
        AdConfigManager.getInstance().checkWhiteList(white -> results.add(white));
        return (Boolean) next();
    }
}
