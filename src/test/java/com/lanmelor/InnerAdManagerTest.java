package com.lanmelor;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.hz.wzsdk.core.bll.AppEventManager;
import com.hz.wzsdk.core.bll.quick.QuickManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * Timer ads (InnerAdManager, started by each WzActivity): with the back office's dynamic config
 * fetched from the server stand-in, an interstitial shows once the config's timer interval has
 * passed.
 */
@RunWith(RobolectricTestRunner.class)
public class InnerAdManagerTest extends SdkTestStart {

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void theTimerAdShowsAfterTheConfiguredInterval() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        startSdk(app);
        // the page is up before the ad start-up runs, as the launcher's pages are
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdTestStart.startAds(app);
        QuickManager.INSTANCE.initAdProcessor(new AdController());
        ActivityTracker3.getInstance().updateActivity(activity);
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        ConfigManager3.getInstance().init();
        waitFor(() -> InnerAdManager.getInstance().hasTimerAdConfig(ConfigManager3.getInstance().getConfig()));

        // earlier tests in this JVM leave the app busy (a download page, a reward video)
        for (int i = 0; i < 10 && !AppEventManager.INSTANCE.isIdle(); i++) {
            AppEventManager.INSTANCE.setNewStatus(AppEventManager.AppStatus.IDLE);
        }
        QuickManager.INSTANCE.isShowRewardAd = false;
        InnerAdManager.getInstance().startWithActivity(activity);
        for (int s = 0; s < 120; s += 10) {
            clock.advanceTimeBy(10, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no timer ad", AdTestStart.awaitAdDialog());
    }
}
