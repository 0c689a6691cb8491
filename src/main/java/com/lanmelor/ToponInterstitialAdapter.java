/*
 * Adapts a CMCInterstitial to the app's AdListener by forwarding each SDK callback and keeping the
 * adReady and adLoaded flags in step. Calling load() starts an SDK load, and its success or
 * failure callback sets or clears the flags. The show paths go through show(), which needs adReady
 * and a live activity held by weak reference. When the ad shows, the flags are cleared and the SDK
 * ad data is copied into the shared adInfo before onPlayStart fires. getAdInfo builds a separate
 * snapshot from the SDK's status check without touching that shared object.
 */
package com.lanmelor;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.velvovel.crestgain.core.api.AdError;
import com.velvovel.crestgain.core.api.CMCAdInfo;
import com.velvovel.crestgain.core.api.CMCAdStatusInfo;
import com.velvovel.crestgain.core.api.CMCNetworkConfirmInfo;
import com.velvovel.crestgain.interstitial.api.CMCInterstitial;
import com.velvovel.crestgain.interstitial.api.CMCInterstitialExListener;
import com.hz.ad.sdk.type.HZAdType;

import java.lang.ref.WeakReference;

public class ToponInterstitialAdapter extends BaseAdAdapter implements VoiceAdApi{

    public String logPrefix = "topon[full] ===>";
    public CMCInterstitial interstitialAd;
    /**
     * Starts null, so the first click of any show reports false. For example, clicks with show ids
     * A, A, B report false, true, false, and B is then remembered.
     */
    public String pendingShowId;

    /**
     * Null before setListener and after destroy, which is why every callback checks it.
     */
    public AdListener listener;

    public ToponInterstitialAdapter(Activity activity, String appId, String adUnitId) {
        super(activity, appId, HZAdType.FULL_VIDEO.indexOf(), adUnitId);
        interstitialAd = new CMCInterstitial(activity, appId);
        // Registered once, here in the constructor. The callbacks read and write this adapter's
        // fields.
        interstitialAd.setAdListener(new CMCInterstitialExListener() {
            @Override
            public void onInterstitialAdClicked(CMCAdInfo adInfo) {
                HzLogger.debug2(logPrefix, "[onInterstitialAdClicked]");
                // true only when the click belongs to the show id remembered earlier; a new show id is remembered
                if(!TextUtils.isEmpty(adInfo.getShowId())){
                    if(adInfo.getShowId().equals(pendingShowId)){
                        if(listener !=null){
                            listener.onPlayClick(true);
                        }
                    }else {
                        if(listener!=null){
                            listener.onPlayClick(false);
                        }
                        pendingShowId = adInfo.getShowId();
                    }
                }else {
                    if(listener!=null){
                        listener.onPlayClick(false);
                    }
                }
            }

            @Override
            public void onInterstitialAdClose(CMCAdInfo adInfo) {
                HzLogger.debug2(logPrefix, "[onInterstitialAdClose]");
                if(listener !=null){
                    // 0L: AdListener measures the watched time itself.
                    listener.onClose(0L);
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                HzLogger.debug2(logPrefix, "[onInterstitialAdLoadFail]");
                // Clearing both flags makes show() report AD_OBJECT_INVALID until a later load
                // succeeds.
                adReady = adLoaded = false;
                if(listener!=null){
                    // The SDK error is copied field by field, including the platform code and
                    // message.
                    listener.onAdError(new AdError2(adError.getCode(), adError.getDesc(), adError.getPlatformCode(), adError.getPlatformMSG()));
                }
            }

            @Override
            public void onInterstitialAdLoaded() {
                HzLogger.debug2(logPrefix, "[onInterstitialAdLoaded]");
                // Sets both flags, although show() checks only adReady.
                adReady = adLoaded = true;
                if(listener!=null){
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onInterstitialAdShow(CMCAdInfo adInfo) {
                HzLogger.debug2(logPrefix, "[onInterstitialAdShow]");
                HzLogger.debug2(logPrefix, "[onInterstitialAdShow]showId:"+adInfo.getShowId());
                // After a show, another show() call is rejected until a new load completes.
                adReady = adLoaded = false;

                if(listener!=null){
                    // Runs only when a listener exists; without one, adInfo keeps the values from
                    // the previous show.
                    fillAdInfo(adInfo);
                    // Qualified with the outer class because the parameter adInfo shadows the
                    // adapter's field.
                    listener.onPlayStart(ToponInterstitialAdapter.this.adInfo);
                }
            }

            @Override
            public void onInterstitialAdVideoEnd(CMCAdInfo adInfo) {
                HzLogger.debug2(logPrefix, "[onInterstitialAdVideoEnd]");
                if(listener!=null){
                    listener.onPlayEnd();
                }
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                // Forwarded like a load failure, but the ready flags are left unchanged.
                HzLogger.debug2(logPrefix, "[onInterstitialAdVideoError]" + " code:" + adError.getCode() + "   msg:" + adError.getDesc());
                if(listener!=null){
                    listener.onAdError(new AdError2(adError.getCode(), adError.getDesc(), adError.getPlatformCode(), adError.getPlatformMSG()));
                }
            }

            @Override
            public void onInterstitialAdVideoStart(CMCAdInfo adInfo) {
                HzLogger.debug2(logPrefix, "[onInterstitialAdVideoStart]");
                if(listener!=null){
                    listener.onAdVideoStart();
                }
            }

            @Override
            public void onDeeplinkCallback(CMCAdInfo adInfo, boolean b) {
                // Only logged; the listener is not told.
                HzLogger.debug2(logPrefix, "[onDeeplinkCallback]");
            }

            @Override
            public void onDownloadConfirm(Context context, CMCAdInfo adInfo, CMCNetworkConfirmInfo cmcNetworkConfirmInfo) {
                HzLogger.debug2(logPrefix, "[onDownloadConfirm]");
            }
        });
    }

    @Override
    public void setCodeId(String codeId) {
        // Records the place id and shows at once without loading, so it succeeds only if an
        // earlier load already set adReady.
        adInfo.setPlaceId(codeId);
        show();
    }

    @Override
    public AdInfo3 getAdInfo() {
        if(interstitialAd!=null){
            // Returns null when the ad object is gone, the status is missing or not ready, or
            // there is no top ad info.
            CMCAdStatusInfo statusInfo = interstitialAd.checkAdStatus();
            if(statusInfo!=null && statusInfo.isReady()){
                CMCAdInfo cmcAdInfo = statusInfo.getCMCTopAdInfo();
                if(cmcAdInfo!=null){
                    // A new object whose local name shadows the field, so this.adInfo is not
                    // modified.
                    AdInfo3 adInfo = new AdInfo3(placementId, adType);
                    adInfo.setEcpm(String.valueOf(cmcAdInfo.getEcpm()));
                    adInfo.setNetworkPlacementId(cmcAdInfo.getNetworkPlacementId());
                    adInfo.setNetworkType(NetworkTypeMapper.networkTypeOf(cmcAdInfo.getNetworkFirmId()));
                    adInfo.setShowId(cmcAdInfo.getShowId());
                    adInfo.setAdSourceId(cmcAdInfo.getAdsourceId());
                    adInfo.setAdSourceIndex(cmcAdInfo.getAdsourceIndex());
                    // The ad source ad type is fixed at 2 here and in fillAdInfo.
                    adInfo.setAdSourceAdType(2);
                    adInfo.setTakuRequestId(cmcAdInfo.getRequestId());
                    adInfo.setSegmentName(cmcAdInfo.getCustomRule());
                    if (cmcAdInfo.getExtInfoMap() != null) {
                        // A non-String request_id or non-Long expireTimestamp throws
                        // ClassCastException, which is caught and printed. A failing request_id
                        // cast skips the expireTimestamp step, but the setters after the try still
                        // run.
                        try {
                            if (cmcAdInfo.getExtInfoMap().get("request_id") != null) {
                                adInfo.setRequestId((String) cmcAdInfo.getExtInfoMap().get("request_id"));
                            } else {
                                adInfo.setRequestId(null);
                            }
                            if (cmcAdInfo.getExtInfoMap().get("expireTimestamp") != null) {
                                adInfo.setExpireTimestamp((Long) cmcAdInfo.getExtInfoMap().get("expireTimestamp"));
                            } else {
                                // A missing expiry is stored as 0L, the same value used when there
                                // is no ext map at all.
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

    /**
     * Copies the SDK ad data into the adInfo object given to the listener in setListener. It sets
     * the same fields as getAdInfo, plus header bidding, custom rule, encrypted eCPM info and
     * secret id.
     */
    public final void fillAdInfo(CMCAdInfo adInfo) {
        this.adInfo.setEcpm(String.valueOf(adInfo.getEcpm()));
        this.adInfo.setNetworkPlacementId(adInfo.getNetworkPlacementId());
        this.adInfo.setNetworkType(NetworkTypeMapper.networkTypeOf(adInfo.getNetworkFirmId()));
        this.adInfo.setShowId(adInfo.getShowId());
        this.adInfo.setAdSourceId(adInfo.getAdsourceId());
        this.adInfo.setAdSourceIndex(adInfo.getAdsourceIndex());
        this.adInfo.setAdSourceAdType(2);
        this.adInfo.setTakuRequestId(adInfo.getRequestId());
        this.adInfo.setSegmentName(adInfo.getCustomRule());
        // Maps the SDK's int to 1 when it is 0 and to 2 for any other value; for example, 1
        // becomes 2.
        int headerBiddingType = adInfo.isHeaderBiddingAdsource()==0? 1:2;
        this.adInfo.setHeaderBidding(headerBiddingType);
        if (adInfo.getExtInfoMap() != null) {
            try {
                if (adInfo.getExtInfoMap().get("request_id") != null) {
                    this.adInfo.setRequestId((String) adInfo.getExtInfoMap().get("request_id"));
                } else {
                    this.adInfo.setRequestId(null);
                }
                if (adInfo.getExtInfoMap().get("expireTimestamp") != null) {
                    this.adInfo.setExpireTimestamp((Long) adInfo.getExtInfoMap().get("expireTimestamp"));
                } else {
                    this.adInfo.setExpireTimestamp(0L);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.adInfo.setRequestId(null);
            this.adInfo.setExpireTimestamp(0L);
        }
        this.adInfo.setSegmentId(adInfo.getSegmentId());
        this.adInfo.setAbTestId(adInfo.getABTestId());
        this.adInfo.setCustomRule(adInfo.getCustomRule());
        this.adInfo.setEncEcpmInfo(adInfo.getEncEcpmInfo());
        this.adInfo.setSecretId(adInfo.getSecretId());
    }

    @Override
    public boolean isLoaded() {
        // Needs both the adapter's own flag and the SDK's readiness, so an ad already shown or
        // failed counts as not loaded even if the SDK still reports it ready.
        return adReady && interstitialAd.isAdReady();
    }

    @Override
    public void destroy() {
        // Runs the base cleanup first, then drops the SDK ad and the listener so no later callback
        // reaches the old listener.
        super.destroy();
        adReady = false;
        if(interstitialAd!=null){
            interstitialAd = null;
        }
        listener = null;
    }

    @Override
    public void loadAd(Activity activity, String codeId) {
        adInfo.setPlaceId(codeId);
        // The weak reference lets a finished activity be collected while the adapter lives on.
        this.activityRef = new WeakReference<>(activity);
        // Does not call load(); show() rejects the request unless a previous load set adReady.
        show();
    }

    @Override
    public void setListener(AdListener listener) {
        this.listener = listener;
        // The listener must be non-null. It receives the same adInfo object that fillAdInfo later
        // fills.
        this.listener.setAdInfo(adInfo);
    }

    @Override
    public void load() {
        // The outcome arrives later through onInterstitialAdLoaded or onInterstitialAdLoadFail.
        interstitialAd.load();
    }

    @Override
    public void show() {
        // Readiness is checked before the activity, so an unloaded ad reports AD_OBJECT_INVALID
        // even when no activity is set.
        if(!adReady){
            if(listener!=null){
                listener.onAdError(AdError2.AD_OBJECT_INVALID);
            }
            return;
        }
        // The activity must still be referenced and be neither destroyed nor finishing; otherwise
        // ACTIVITY_INVALID is reported.
        if(activityRef!=null && activityRef.get()!=null
                && !activityRef.get().isDestroyed()
                && !activityRef.get().isFinishing()){
            interstitialAd.show(activityRef.get());
        }else {
            if(listener!=null){
                listener.onAdError(AdError2.ACTIVITY_INVALID);
            }
        }
    }

    @Override
    public void show(Activity activity) {
        // Replaces any previously held activity before the shared show path runs.
        this.activityRef = new WeakReference<>(activity);
        show();
    }
}
