package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velvovel.crestgain.core.api.CMCSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad init's last step, AdSdkHelper.initSdk, starts the mediation SDK on the chosen platform. */
@RunWith(RobolectricTestRunner.class)
public class AdSdkHelperTest {

    @Test
    public void initSdkStartsTheMediationOnTheChosenPlatform() {
        Application app = RuntimeEnvironment.getApplication();

        AdSdkHelper.initSdk(app, "MEDIA_TOP_ON", "appId", "appKey");

        assertTrue(CMCSDK.isInit());
        assertEquals(AdSdkHelper.TOP_ON, AdSdkHelper.getPlatform());
        assertEquals(AdSdkHelper.TOP_ON, MediaSdk.getInstance().getMediaName());
        assertEquals(app, MediaSdk.getInstance().getContext());
    }

    @Test
    public void initAlwaysChoosesGroMore() {
        AdSdkHelper.init(RuntimeEnvironment.getApplication(), "appId", "appKey");

        assertEquals(AdSdkHelper.GRO_MORE, AdSdkHelper.getPlatform());
        assertEquals(AdSdkHelper.GRO_MORE, MediaSdk.getInstance().getMediaName());
    }
}
