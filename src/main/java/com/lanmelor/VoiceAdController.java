/*
 * Loads and shows a voice ad through SpeechVoiceSdk and relays its callbacks to an
 * AdListenerWrapper. load sends a JSON map of app and device fields as media extra. On success it
 * stores the bill id in the static cachedAdId and sets the static adReady, which isLoaded reports;
 * on failure it clears adReady. Because both fields are static, one instance's load, show error,
 * close or destroy changes what every instance sees. Every show entry point ends in showAd, whose
 * callbacks read scene, resourceId and the listener at the moment they fire.
 */
package com.lanmelor;

import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;
import com.xlx.speech.voicereadsdk.bean.AdSlot;
import com.xlx.speech.voicereadsdk.entrance.SimpleVoiceAdListener;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk;
import com.xlx.speech.voicereadsdk.entrance.VoiceAdLoadListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Adapts the speech voice ad SDK to the Popup.VoiceAd interface. Results go to the wrapped listener when
 * one has been set.
 */
public class VoiceAdController implements Popup.VoiceAd {

    /**
     * Null until setListener gets a non-null listener; callbacks that find it null are dropped.
     */
    public AdListenerWrapper adListener;
    /**
     * Set by the first close callback and cleared only through setAdClosed, so later closes on
     * this instance are not forwarded.
     */
    public boolean adClosed = false;
    public Context context;
    public String scene;
    public String resourceId;
    public String sdkAppId;
    public static boolean adReady = false;

    public static String cachedAdId;

    public VoiceAdController(Context context, String scene, String resourceId, String sdkAppId) {
        this.context = context;
        this.scene = scene;
        this.resourceId = resourceId;
        this.sdkAppId = sdkAppId;
    }

    @Override
    public void load() {
        AdEventManager.getInstance().setLoadTime(System.currentTimeMillis());
        //组装广告加载时传的透传dict
        Map<String, Object> dict = new HashMap<>();
        dict.put("appId", SdkInitializer3.getAppId());
        // Numbers are turned into strings here, so Gson writes them as JSON strings like the other
        // values.
        dict.put("appVersionCode", ActivityUtils.getAppVersionCode(context) + "");
        dict.put("appVersionName", PackageInfoUtils.getVersionName(context));
        dict.put("cid", SdkInitializer3.getChannelCode());
        dict.put("brand", Build.BRAND);
        dict.put("model", AppInfoUtils.getDeviceModel());
        dict.put("osVersionCode", AppInfoUtils.getPlatformCode() + "");
        dict.put("osVersionName", DeviceInfo5.getRelease() + "");
        dict.put("memberId", AppInfoUtils.getPlatUid());
        dict.put("deviceId", AppInfoUtils.getDeviceInfo());
        dict.put("sdk_app_id", sdkAppId);

        Gson gson = new Gson();
        // The whole map travels as one JSON string in the ad slot's media extra.
        String mediaExtra = gson.toJson(dict);

        SpeechVoiceSdk.getAdManger().loadVoiceAd(context,
                new AdSlot.Builder()
                        //广告id
                        .resourceId(resourceId)
                        //用户id
                        .setUserId(AppInfoUtils.getDeviceInfo())
                        //透传参数
                        .setMediaExtra(mediaExtra)
                        .build(),
                new VoiceAdLoadListener() {

                    @Override
                    public void onAdLoadError(int errorCode, String errorMessage) {
                        adReady = false;
                        HzLogger.debug2("VoiceAd", "onAdLoadError, errorCode: " + errorCode + ", errorMsg: " + errorMessage);
                        // A load failure produces two callbacks in order: onLoadFailed with an
                        // AdInfo3 carrying the scene, then onLoadError with the code as a string
                        // and the SDK message.
                        if(getAdListener(VoiceAdController.this)!=null){
                            AdInfo3 adInfo = new AdInfo3(resourceId, 13);
                            adInfo.setScene(scene);
                            getAdListener(VoiceAdController.this).onLoadFailed(adInfo);
                            getAdListener(VoiceAdController.this).onLoadError(new AdError2(String.valueOf(errorCode),errorMessage));
                        }
                    }

                    @Override
                    public void onAdLoaded(String avd2BillId) {
                        // The id is cached before adReady flips, so it is there for onAdShow in a
                        // later showAd.
                        setCachedAdId(avd2BillId);
                        adReady = true;
                        if(getAdListener(VoiceAdController.this)!=null){
                            getAdListener(VoiceAdController.this).onLoaded(avd2BillId);
                        }
                    }
                });
    }

    public final void showAd(){
        SpeechVoiceSdk.getAdManger().showVoiceAd(context, new SimpleVoiceAdListener() {
            @Override
            public void onAdError(int code) {
                super.onAdError(code);
                // A show error also clears adReady, so isLoaded reports false until another load
                // succeeds.
                adReady = false;
                HzLogger.debug2("VoiceAd", "onAdError---" + code);
                if(getAdListener(VoiceAdController.this)!=null){
                    getAdListener(VoiceAdController.this).onShowError(AdError2.fromCode(String.valueOf(code)));
                }
            }

            @Override
            public void onAdShow() {
                super.onAdShow();
                HzLogger.debug2("VoiceAd", "onAdShow");

                AdInfo3 adInfo2  = new AdInfo3(resourceId, 13);
                // The bill id cached by the last successful load, on any instance, is what goes
                // into setEcpm.
                adInfo2.setEcpm(getCachedAdId());
                adInfo2.setScene(scene);

                if(getAdListener(VoiceAdController.this)!=null){
                    getAdListener(VoiceAdController.this).onShow(adInfo2);
                }
            }

            @Override
            public void onAdClose() {
                super.onAdClose();
                // adReady is cleared on every close, even when the listener call below is skipped.
                adReady = false;
                HzLogger.debug2("VoiceAd", "onAdClose");
                // the close callback is forwarded only once per controller
                if(!adClosed) {
                    adClosed = true;
                    if(getAdListener(VoiceAdController.this)!=null){
                        getAdListener(VoiceAdController.this).onClosed();
                    }
                }
            }

            @Override
            public void onRewardVerify(String requestId, String tagId, String rewardAmount) {
                HzLogger.debug2("VoiceAd", "onRewardVerify, tagId: " + tagId
                        + ", requestId: " + requestId + ", rewardAmount: " + rewardAmount);
                // The three reward strings are passed through from the SDK unchanged.
                if(getAdListener(VoiceAdController.this)!=null){
                    getAdListener(VoiceAdController.this).onReward(requestId,tagId,rewardAmount);
                }
            }
        });
    }

    @Override
    public void show() {
        showAd();
    }

    /**
     * This and the show overloads replace the stored context, and scene where given, before
     * showing.
     */
    @Override
    public void showWithText(Context activity, String slotId) {
        this.context = activity;
        this.scene = slotId;
        showAd();
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void show(Context activity) {
        this.context = activity;
        showAd();
    }

    @Override
    public void setText(String text) {
        // The text becomes the scene reported by later show and load-failure callbacks, and the ad
        // is shown straight away.
        this.scene = text;
        showAd();
    }

    @Override
    public AdInfo3 getAdInfo() {
        return null;
    }

    @Override
    public void destroy() {
        // Only the shared static ready flag is cleared, which makes isLoaded false on every
        // instance.
        adReady = false;
    }

    @Override
    public boolean isLoaded() {
        return adReady;
    }

    @Override
    public void setListener(BaseView2 listener) {
        // A null listener is ignored and the previous wrapper stays in place; each non-null call
        // replaces it with a new wrapper.
        if(null != listener){
            this.adListener = new AdListenerWrapper(listener);
        }
    }

    /**
     * Callbacks fetch the listener through this each time, so a listener set after load still
     * receives that load's result.
     */
    public static AdListenerWrapper getAdListener(VoiceAdController controller){
        return controller.adListener;
    }

    public static String setCachedAdId(String cachedAdId) {
        return VoiceAdController.cachedAdId = cachedAdId;
    }


    public static String getCachedAdId() {
        return cachedAdId;
    }

    /**
     * Writes the shared adReady flag and returns the new value.
     */
    public static boolean setAdShowing(boolean adShowing) {
        return adReady = adShowing;
    }

    public static boolean isAdClosed(VoiceAdController controller) {
        return controller.adClosed;
    }

    public static boolean setAdClosed(VoiceAdController controller, boolean closed) {
        controller.adClosed = closed;
        return closed;
    }

    public static String getScene(VoiceAdController controller) {
        return controller.scene;
    }

    public static String getResourceId(VoiceAdController controller) {
        return controller.resourceId;
    }
}
