package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import com.hz.lib.xutil.XUtil;
import com.hz.wzsdk.ad.HzAdApi;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.core.ad.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen video: asked for through the ad API, the ad of the config's full-video id loads,
 * shows at once and, closed, reports the close to the app's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class FullVideoAdManagerTest {

    @Test
    public void fullVideoLoadsShowsAndReportsTheClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Application app = activity.getApplication();
        // the start-up's steps before any ad (WZSDK.preInit, AdSDKInitProcessor): MMKV, app id,
        // the helpers' context, the content config, the risk data's application, the ad config
        SdkInitializer3.getInstance().migrateFromSharedPreferences(app);
        SdkInitializer3.setAppId("1001");
        XUtil.init(app);
        ContentConfig.init(app);
        AdConfigManager.getInstance().preInit2(app);
        AdConfig.init();
        final List<String> events = new ArrayList<>();

        HzAdApi.getInstance().showFullVideo(activity, "reader", new FullScreenListener() {
            @Override
            public void onShowFailed(AdError2 adError) {
                events.add("show failed");
            }

            @Override
            public void onClick() {
                events.add("click");
            }

            @Override
            public void onLoaded() {
                events.add("loaded");
            }

            @Override
            public void onLoadSuccess(AdInfo3 adInfo) {
                events.add("shown " + adInfo.getPlaceId());
            }

            @Override
            public void onLoadFailed(AdError2 adError) {
                events.add("failed " + adError.getErrorMsg());
            }

            @Override
            public void onClose() {
                events.add("closed");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        String fullId = AdConfig.mAdConfigBean.getFullID();
        assertEquals("[loaded, shown " + fullId + "]", events.toString());

        Dialog ad = ShadowDialog.getLatestDialog();
        AdTestStart.closeAd(ad);
        assertEquals("[loaded, shown " + fullId + ", closed]", events.toString());
    }
}
