package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.hz.lib.xutil.XUtil;
import com.hz.wzsdk.ad.HzAdApi;
import com.hz.wzsdk.core.ad.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A voice-read ad asked for through the ad API loads, shows at once, and on close hands the
 * verified reward, then the close, to the app's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceAdControllerTest {

    @Test
    public void voiceAdLoadsShowsAndRewardsOnClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // What the app's start-up does before any ad: the helpers' context, the ad SDK's context
        // and MMKV, the app id, the ad config from assets.
        XUtil.init(activity.getApplication());
        new SdkInitializer3().migrateFromSharedPreferences(activity.getApplication());
        SdkInitializer3.setAppId("1001");
        AdConfig.init();
        final List<String> events = new ArrayList<>();

        HzAdApi.getInstance().showVoiceAd(activity, "reader", new BaseView2() {
            @Override
            public void showMessage(String requestId, String tagId, String rewardAmount) {
                events.add("reward " + tagId + " " + rewardAmount);
            }

            @Override
            public void showError(String billId) {
                events.add("ready");
            }

            @Override
            public void onDataFailed(AdError2 error) {
                events.add("error " + error.getErrorMsg());
            }

            @Override
            public void onDataRefreshed(AdError2 error) {
                events.add("show error");
            }

            @Override
            public void hideLoading() {
                events.add("closed");
            }

            @Override
            public void addDisposable(AdInfo3 adInfo) {
                events.add("shown " + adInfo.scene);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[ready, shown reader]", events.toString());

        Dialog ad = ShadowDialog.getLatestDialog();
        findButton((ViewGroup) ad.getWindow().getDecorView()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String resourceId = AdConfig.mAdConfigBean.getVoiceResourceId();
        assertEquals("[ready, shown reader, reward " + resourceId + " 1, closed]", events.toString());
    }

    private static Button findButton(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button) {
                return (Button) child;
            }
            if (child instanceof ViewGroup) {
                Button found = findButton((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
