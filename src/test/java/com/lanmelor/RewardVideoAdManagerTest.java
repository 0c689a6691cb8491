package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;

import com.hz.wzsdk.ad.HzAdApi;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.ad.WzAdInfo;
import com.hz.wzsdk.core.bll.quick.QuickManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Reward video: asked for through the ad API, the config's reward ad loads, plays and, closed,
 * reports the reward and the close.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdManagerTest {

    @Test
    public void rewardVideoPlaysRewardsAndReportsTheClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Application app = activity.getApplication();
        AdTestStart.startAds(app);
        final List<String> events = new CopyOnWriteArrayList<>();

        HzAdApi.getInstance().showRewardVideo(activity, "reader", new RewardListener() {
            @Override
            public void onLoaded() {
                events.add("loaded");
            }

            @Override
            public void onShown(AdInfo3 adInfo) {
                events.add("shown " + adInfo.getPlaceId());
            }

            @Override
            public void onError(AdError2 adError) {
                events.add("error " + adError.getErrorMsg());
            }

            @Override
            public void onReward(long watchedTime) {
                events.add("reward");
            }

            @Override
            public void onColsed(long duration) {
                events.add("closed");
            }
        });
        // the ad's answers come on the main looper
        for (int i = 0; i < 100 && events.size() < 2; i++) {
            SystemClock.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String id = AdConfig.mAdConfigBean.getRewardID();
        // the second load is the next ad, fetched as soon as this one plays
        assertEquals("[loaded, shown " + id + ", loaded]", events.toString());

        Dialog ad = ShadowDialog.getLatestDialog();
        AdTestStart.closeAd(ad);
        assertEquals("[loaded, shown " + id + ", loaded, reward, closed]", events.toString());
    }

    /**
     * A reward video asked for through AdManager, as the task pages do, reports the reward it
     * grants to the page's listener as completed.
     */
    @Test
    public void rewardVideoThroughAdManagerReportsCompletion() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdTestStart.startAds(activity.getApplication());
        QuickManager.INSTANCE.initAdProcessor(new AdController());
        // the page the tracker registered by the SDK start follows (the overlay shows on it)
        ActivityTracker3.getInstance().updateActivity(activity);
        final List<String> events = new CopyOnWriteArrayList<>();

        AdManager.getInstance().showRewardVideo(activity, true, "place", "task", new AdManager.AdResultListener() {
            @Override
            public void onShown(WzAdInfo info) {
                events.add("shown");
            }

            @Override
            public void onCompleted() {
                events.add("completed");
            }
        });
        Dialog ad = AdTestStart.awaitAdDialog();
        assertEquals("[shown]", events.toString());

        AdTestStart.closeAd(ad);
        assertEquals("[shown, completed]", events.toString());
    }
    /**
     * A reward video watched for the required time (5 s unless configured) and then closed
     * through AdManager goes on to the post interstitial, whose close reaches the page's onClosed.
     */
    @Test
    public void watchedRewardVideoThroughAdManagerEndsWithTheClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdTestStart.startAds(activity.getApplication());
        QuickManager.INSTANCE.initAdProcessor(new AdController());
        ActivityTracker3.getInstance().updateActivity(activity);
        final List<String> events = new CopyOnWriteArrayList<>();

        AdManager.getInstance().showRewardVideo(activity, true, "place", "task", new AdManager.AdResultListener() {
            @Override
            public void onCompleted() {
                events.add("completed");
            }

            @Override
            public void onClosed() {
                events.add("closed");
            }

            @Override
            public void onFailed(int code) {
                events.add("failed " + code);
            }
        });
        Dialog ad = AdTestStart.awaitAdDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        AdTestStart.closeAd(ad);
        AdTestStart.closeAd(AdTestStart.awaitAdDialog());
        assertEquals("[completed, closed]", events.toString());
    }

    /**
     * A reward video that can't be shown (its page is closing) reaches the page's listener
     * through AdManager as failure code 1.
     */
    @Test
    public void rewardVideoThatCannotShowReportsTheFailure() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdTestStart.startAds(activity.getApplication());
        QuickManager.INSTANCE.initAdProcessor(new AdController());
        ActivityTracker3.getInstance().updateActivity(activity);
        final List<String> events = new CopyOnWriteArrayList<>();
        activity.finish();

        AdManager.getInstance().showRewardVideo(activity, true, "place", "task", new AdManager.AdResultListener() {
            @Override
            public void onShown(WzAdInfo info) {
                events.add("shown");
            }

            @Override
            public void onFailed(int code) {
                events.add("failed " + code);
            }
        });
        for (int i = 0; i < 100 && events.isEmpty(); i++) {
            SystemClock.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[failed 1]", events.toString());
    }
}
