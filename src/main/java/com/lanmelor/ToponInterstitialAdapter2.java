/*
 * Adapts a third-party interstitial ad SDK object to the app's interstitial adapter contract. The
 * constructor creates the SDK interstitial for the place id. It also installs a custom renderer
 * that copies native material into the inherited ad info, and a listener that turns SDK events
 * into adLoaded and adReady flag changes and calls on the app's tracker. Callers set a tracker,
 * call load, and after the loaded event call one of the show methods, which need a live activity.
 * getAdInfo reads the SDK's cached top ad without touching the shared ad info, while fillAdInfo
 * copies the shown ad's details into it.
 */
package com.lanmelor;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.velvovel.crestgain.core.api.AdError;
import com.velvovel.crestgain.core.api.CMCAdInfo;
import com.velvovel.crestgain.core.api.CMCAdStatusInfo;
import com.velvovel.crestgain.core.api.CMCNativeAdCustomRender;
import com.velvovel.crestgain.core.api.CMCNativeAdInfo;
import com.velvovel.crestgain.core.api.CMCNetworkConfirmInfo;
import com.velvovel.crestgain.core.api.ICMCThirdPartyMaterial;
import com.velvovel.crestgain.interstitial.api.CMCInterstitial;
import com.velvovel.crestgain.interstitial.api.CMCInterstitialExListener;
import com.hz.ad.sdk.type.HZAdType;

import java.lang.ref.WeakReference;

public class ToponInterstitialAdapter2 extends BaseAdAdapter implements InterstitialAdapter {

    public String TAG = "topon[interstitial] ===>";

    /**
     * Created once in the constructor and cleared by destroy; getAdInfo checks it for null.
     */
    public CMCInterstitial interstitialAd;

    /**
     * Receives the load, show, click, close and error calls. Each use checks it for null because
     * it is only set through setListener and is cleared by destroy.
     */
    public InterstitialAdTracker adListener;

    /**
     * Show id of the most recent first click, used by the click handler to tell a repeated click
     * on the same shown ad from a first one.
     */
    public String lastShowId;

    /**
     * Passes the interstitial type index to the base adapter. The renderer and listener registered
     * here read the inherited adInfo and activityRef when each event fires, not at construction.
     */
    public ToponInterstitialAdapter2(final Activity activity, final String placeId, String adSourceName) {
        super(activity, placeId, HZAdType.INTERSTITIAL.indexOf(), adSourceName);

        this.interstitialAd = new CMCInterstitial(activity, placeId);
        this.interstitialAd.setNativeAdCustomRender(new CMCNativeAdCustomRender() {
            @Override
            public View getMediationViewFromNativeAd(CMCNativeAdInfo cmcNativeAdInfo, CMCAdInfo cmcAdInfo) {
                // Copy the native material details into the shared ad info before rendering
                if (adInfo != null) {
                    // The self-render flag is set even when the material is null; only the text,
                    // icon and app fields depend on the material.
                    adInfo.setSelfRender(true);
                    ICMCThirdPartyMaterial adMaterial = cmcNativeAdInfo.getAdMaterial();
                    if (adMaterial != null) {
                        adInfo.setInteractionType(adMaterial.getNativeAdInteractionType());
                        adInfo.setActionText(adMaterial.getCallToActionText());
                        adInfo.setTitle(adMaterial.getTitle());
                        adInfo.setDesc(adMaterial.getDescriptionText());
                        adInfo.setIconUrl(adMaterial.getIconImageUrl());
                        // App info is optional; when present, its toString form is stored.
                        if(adMaterial.getAdAppInfo()!=null){
                            adInfo.setAppSixInfo(adMaterial.getAdAppInfo().toString());
                        }
                    }
                }


                // The view is built with the activity most recently stored in activityRef by a
                // show method.
                return NativeAdRenderer2.createNativeView((Context) activityRef.get(), cmcNativeAdInfo, cmcAdInfo, true);
            }
        });
        this.interstitialAd.setAdListener(new CMCInterstitialExListener() {

            @Override
            public void onInterstitialAdClicked(CMCAdInfo cmcAdInfo) {
                HzLogger.debug2(TAG, "[onInterstitialAdClicked]");
                // The first click for a show id reports false and records that id. A later click
                // with the same id reports true. A click without a show id reports false and
                // leaves lastShowId unchanged. Example: clicks on show ids A, A, B report false,
                // true, false.
                if (!TextUtils.isEmpty(cmcAdInfo.getShowId())) {
                    if (cmcAdInfo.getShowId().equals(lastShowId)) {
                        if (adListener != null) {
                            adListener.onResult(true);
                        }
                    } else {
                        if (adListener != null) {
                            adListener.onResult(false);
                        }
                        lastShowId = cmcAdInfo.getShowId();
                    }
                } else {
                    if (adListener != null) {
                        adListener.onResult(false);
                    }
                }
            }

            @Override
            public void onInterstitialAdVideoStart(CMCAdInfo cmcAdInfo) {
                HzLogger.debug2(TAG, "[onInterstitialAdVideoStart]");
            }

            @Override
            public void onInterstitialAdVideoEnd(CMCAdInfo cmcAdInfo) {
                HzLogger.debug2(TAG, "[onInterstitialAdVideoEnd]");
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                HzLogger.debug2(TAG, "[onInterstitialAdVideoError]");
            }

            @Override
            public void onInterstitialAdClose(CMCAdInfo cmcAdInfo) {
                HzLogger.debug2(TAG, "[onInterstitialAdClose]");
                if (adListener != null) {
                    adListener.onClose();
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                HzLogger.debug2(TAG, "[onInterstitialAdLoadFail]" + adError.getPlatformCode() + adError.getPlatformMSG());
                // A failed load clears both flags, so show rejects the ad. The SDK error is copied
                // into the app's error type with its code, description, platform code and platform
                // message.
                adLoaded = false;
                adReady = false;
                if (adListener != null) {
                    adListener.onCancel(new AdError2(
                        adError.getCode(), adError.getDesc(), adError.getPlatformCode(), adError.getPlatformMSG()
                    ));
                }
            }

            @Override
            public void onInterstitialAdLoaded() {
                HzLogger.debug2(TAG, "[onInterstitialAdLoaded]");
                // show proceeds only after this event has set adLoaded.
                adLoaded = true;
                adReady = true;
                if (adListener != null) {
                    adListener.onLoaded();
                }
            }

            @Override
            public void onInterstitialAdShow(CMCAdInfo cmcAdInfo) {
                HzLogger.debug2(TAG, "[onInterstitialAdShow]");
                // The flags are cleared on show, so a second show call fails until another loaded
                // event arrives.
                adLoaded = false;
                adReady = false;
                if (adListener != null) {
                    // The ad details are copied into adInfo only when a tracker exists, just
                    // before that tracker receives the info.
                    fillAdInfo(cmcAdInfo);
                    adListener.onShow(adInfo);
                }
            }

            @Override
            public void onDeeplinkCallback(CMCAdInfo cmcAdInfo, boolean b) {
                HzLogger.debug2(TAG, "[onDeeplinkCallback]");
            }

            @Override
            public void onDownloadConfirm(Context context, CMCAdInfo cmcAdInfo, CMCNetworkConfirmInfo cmcNetworkConfirmInfo) {
                HzLogger.debug2(TAG, "[onDownloadConfirm]");
            }
        });
    }

    @Override
    public void show(Activity activity, String placeId) {
        // Both activity overloads replace activityRef before delegating, so show and the renderer
        // use the new activity; this overload also sets the place id on the shared info.
        adInfo.setPlaceId(placeId);
        activityRef = new WeakReference<Activity>(activity);
        this.show();
    }

    @Override
    public void show(Activity activity) {
        activityRef = new WeakReference<Activity>(activity);
        this.show();
    }

    @Override
    public void show() {
        // Two checks guard the SDK call. Without a loaded event, the tracker gets
        // AD_OBJECT_INVALID. If the stored activity is missing, destroyed or finishing, it gets
        // AD_NOT_LOADED instead.
        if (!adLoaded) {
            if (adListener != null) {
                adListener.onError(AdError2.AD_OBJECT_INVALID);
            }
            return;
        }
        if (activityRef != null && activityRef.get() != null && !activityRef.get().isDestroyed() && !activityRef.get().isFinishing()) {
            interstitialAd.show(activityRef.get());
        } else {
            if (adListener != null) {
                adListener.onError(AdError2.AD_NOT_LOADED);
            }
        }
    }

    @Override
    public void showWithId(String placeId) {
        // Uses whatever activity an earlier show overload stored.
        adInfo.setPlaceId(placeId);
        show();
    }

    @Override
    public void setListener(InterstitialAdTracker adListener) {
        this.adListener = adListener;
        // The tracker receives the inherited ad info as soon as it is set, and receives it again
        // in onShow after fillAdInfo has updated it.
        adListener.setAdInfo(adInfo);
    }

    @Override
    public void load() {
        interstitialAd.load();
    }

    @Override
    public boolean isLoaded() {
        // The ad counts as loaded only when the flag set by SDK events and the SDK's own readiness
        // check agree.
        return adLoaded && interstitialAd.isAdReady();
    }

    @Override
    public AdInfo3 getAdInfo() {
        // Builds a new info object from the SDK's first cached ad when the status is ready,
        // leaving the shared adInfo untouched. It returns null when the interstitial was
        // destroyed, the status is not ready or there is no top ad.
        if (interstitialAd != null) {
            CMCAdStatusInfo statusInfo = interstitialAd.checkAdStatus();
            HzLogger.debug2(TAG, "[getCacheTopAdInfo] statusInfo缓存第一条：" + (statusInfo == null ? "null" : JSON.toJSONString(statusInfo)));
            if (statusInfo != null && statusInfo.isReady()) {
                CMCAdInfo cmcAdInfo = statusInfo.getCMCTopAdInfo();
                if (cmcAdInfo != null) {
                    AdInfo3 adInfo = new AdInfo3(placeId, adType);
                    adInfo.setEcpm(String.valueOf(cmcAdInfo.getEcpm()));
                    adInfo.setNetworkPlacementId(cmcAdInfo.getNetworkPlacementId());
                    adInfo.setNetworkType(NetworkTypeMapper.networkTypeOf(cmcAdInfo.getNetworkFirmId()));
                    adInfo.setShowId(cmcAdInfo.getShowId());
                    adInfo.setAdSourceId(cmcAdInfo.getAdsourceId());
                    adInfo.setAdSourceAdType(5);
                    adInfo.setTakuRequestId(cmcAdInfo.getRequestId());
                    adInfo.setAdSourceIndex(cmcAdInfo.getAdsourceIndex());
                    adInfo.setSegmentName(cmcAdInfo.getCustomRule());
                    // Missing extra info gives a null request id and a zero expiry. If a value has
                    // another type, the cast throws, the exception is printed, and any field set
                    // before it keeps its value.
                    if (cmcAdInfo.getExtInfoMap() != null) {
                        try {
                            if (cmcAdInfo.getExtInfoMap().get("request_id") != null) {
                                adInfo.setRequestId((String) cmcAdInfo.getExtInfoMap().get("request_id"));
                            } else {
                                adInfo.setRequestId(null);
                            }
                            if (cmcAdInfo.getExtInfoMap().get("expireTimestamp") != null) {
                                adInfo.setExpireTimestamp((Long) cmcAdInfo.getExtInfoMap().get("expireTimestamp"));
                            } else {
                                adInfo.setExpireTimestamp(0L);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        adInfo.setRequestId(null);
                        adInfo.setExpireTimestamp(0L);
                    }
                    adInfo.setSegmentId(cmcAdInfo.getSegmentId());
                    adInfo.setAbTestId(cmcAdInfo.getABTestId());
                    return adInfo;
                }
            }
        }
        return null;
    }

    @Override
    public void destroy() {
        // Runs the base cleanup first, then clears the loaded flag and drops the SDK object and
        // the tracker, so later listener events reach no tracker.
        super.destroy();
        adLoaded = false;
        interstitialAd = null;
        adListener = null;
    }

    /**
     * Copies the shown ad's SDK details into the inherited adInfo, overwriting earlier values.
     * Besides the fields getAdInfo reads, it adds the bidding type, custom rule, encrypted ecpm
     * info and secret id.
     */
    public final void fillAdInfo(CMCAdInfo cmcAdInfo) {
        adInfo.setEcpm(String.valueOf(cmcAdInfo.getEcpm()));
        adInfo.setNetworkPlacementId(cmcAdInfo.getNetworkPlacementId());
        adInfo.setNetworkType(NetworkTypeMapper.networkTypeOf(cmcAdInfo.getNetworkFirmId()));
        adInfo.setShowId(cmcAdInfo.getShowId());
        adInfo.setAdSourceId(cmcAdInfo.getAdsourceId());
        adInfo.setAdSourceIndex(cmcAdInfo.getAdsourceIndex());
        this.adInfo.setAdSourceAdType(5);
        this.adInfo.setTakuRequestId(cmcAdInfo.getRequestId());
        adInfo.setSegmentName(cmcAdInfo.getCustomRule());
        // A header-bidding value of 0 maps to bid type 1, and any other value maps to 2.
        int bidType = cmcAdInfo.isHeaderBiddingAdsource() == 0 ? 1 : 2;
        adInfo.setHeaderBidding(bidType);
        if (cmcAdInfo.getExtInfoMap() != null) {
            try {
                if (cmcAdInfo.getExtInfoMap().get("request_id") != null) {
                    adInfo.setRequestId((String) cmcAdInfo.getExtInfoMap().get("request_id"));
                } else {
                    adInfo.setRequestId(null);
                }
                if (cmcAdInfo.getExtInfoMap().get("expireTimestamp") != null) {
                    adInfo.setExpireTimestamp((Long) cmcAdInfo.getExtInfoMap().get("expireTimestamp"));
                } else {
                    adInfo.setExpireTimestamp(0L);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            adInfo.setRequestId(null);
            adInfo.setExpireTimestamp(0L);
        }
        adInfo.setSegmentId(cmcAdInfo.getSegmentId());
        adInfo.setAbTestId(cmcAdInfo.getABTestId());
        adInfo.setCustomRule(cmcAdInfo.getCustomRule());
        adInfo.setEncEcpmInfo(cmcAdInfo.getEncEcpmInfo());
        adInfo.setSecretId(cmcAdInfo.getSecretId());
    }
}
