package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.hz.lib.xutil.data.SPUtils;
import com.hz.wzsdk.core.api.WZSDK;
import com.hz.wzsdk.core.bll.dynamic.entity.NewDynamicConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * Dynamic-config polling against the server stand-in: init fetches the back office's config,
 * keeps it for the next start and tells subscribers; after the config's interval it is fetched
 * again, once however often init is called.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigManager3Test extends SdkTestStart {

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    private final List<NewDynamicConfig> updates = new CopyOnWriteArrayList<>();
    /** The manager under test; the one App's own start polls with posts its updates too. */
    private ConfigManager3 manager;

    @Subscribe
    public void onConfig(NewDynamicConfig config) {
        if (manager != null && config == manager.getConfig()) {
            updates.add(config);
        }
    }

    private void awaitUpdates(int count) throws InterruptedException {
        waitFor(() -> updates.size() >= count);
        assertEquals(count, updates.size());
    }

    @Test
    public void theConfigIsFetchedKeptAndPolledAfterItsInterval() throws Exception {
        SdkTestStart.startSdk(RuntimeEnvironment.getApplication());
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        EventBusHelper.getInstance().register(this);

        ConfigManager3.instance = null; // the one an earlier test or App's own start began
        manager = ConfigManager3.getInstance();
        // the domain pool answers the start's callback twice (local domain, then the online pool)
        manager.init();
        manager.init();
        awaitUpdates(1);
        assertTrue(WZSDK.dynamicConfigInit);
        assertEquals(60000, updates.get(0).getBase().getIntervalTime());
        NewDynamicConfig kept = com.hz.lib.xutil.net.JsonUtil.fromJson(
                SPUtils.getString(ConfigManager3.CONFIG_KEY, ""), NewDynamicConfig.class);
        assertEquals(60000, kept.getBase().getIntervalTime());

        clock.advanceTimeBy(59, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, updates.size());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        awaitUpdates(2);
        Thread.sleep(500); // one chain: no other poll follows
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, updates.size());
        EventBusHelper.getInstance().unregister(this);
    }
}
