package com.lanmelor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.hz.lib.xutil.XUtil;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.core.ad.AdConfig;

import org.robolectric.shadows.ShadowDialog;

/** What the ad tests share: the start-up's steps before any ad is asked for. */
public final class AdTestStart {

    private AdTestStart() {
    }

    /**
     * WZSDK.preInit's and AdSDKInitProcessor's steps: MMKV, app id, the helpers' context, the content
     * config, the risk data's application, the ad config.
     */
    public static void startAds(Application app) {
        SdkInitializer3.getInstance().migrateFromSharedPreferences(app);
        SdkInitializer3.setAppId("1001");
        XUtil.init(app);
        ContentConfig.init(app);
        AdConfigManager.getInstance().preInit2(app);
        AdConfig.init();
    }

    /** Waits (about 2 s at most) for the shown ad's own dialog, not the banner overlay shown on top of it. */
    public static Dialog awaitAdDialog() {
        Dialog ad = null;
        for (int i = 0; i < 100 && ad == null; i++) {
            SystemClock.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.getClass() == Dialog.class && d.isShowing()) {
                    ad = d;
                }
            }
        }
        return ad;
    }

    /** Taps the plain ad's close control. */
    public static void closeAd(Dialog ad) {
        ViewGroup box = (ViewGroup) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
        box.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
