/*
 * Holds the chosen ad media platform in a static field and starts the ad and voice-reading SDKs.
 * initSdk records the platform before running the initializer and MediaSdk init with it, and
 * getPlatform falls back to TOP_ON when platform is still null.
 */
package com.lanmelor;

import android.app.Application;
import android.text.TextUtils;

import com.xlx.speech.voicereadsdk.bean.VoiceConfig;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk;

public class AdSdkHelper {
    public static final String GRO_MORE = "MEDIA_GRO_MORE";
    public static final String TOP_ON = "MEDIA_TOP_ON";
    public static String platform;

    public static String getPlatform() {
        if (platform == null) {
            platform = TOP_ON;
        }
        return platform;
    }

    public static void initVoiceSdk(Application context, String str, String str2) {
        // str becomes the app id and str2 the app secret; toasts are on and debug is off.
        SpeechVoiceSdk.init(context, new VoiceConfig.Builder().appId(str).appSecret(str2).showToast(true).debug(false).build());
    }

    public static String getAdVersionName() {
        // Yields an empty string when the version resource is empty; the resource is read twice.
        return !TextUtils.isEmpty(SdkInitializer3.getContext().getString(com.hz.ad.sdk.R.string.ad_verion_name)) ? SdkInitializer3.getContext().getString(com.hz.ad.sdk.R.string.ad_verion_name) : "";
    }

    public static void initSdk(Application context, String mediaId, String str, String str2) {
        // Set first so MediaSdk.init receives the same value that getPlatform later returns.
        platform = mediaId;
        new SdkInitializer4().initialize(context, str, str2);
        MediaSdk.getInstance().init(context, platform);
    }

    public static void init(Application context, String str, String str2) {
        // The short form always picks GRO_MORE.
        initSdk(context, GRO_MORE, str, str2);
    }
}
