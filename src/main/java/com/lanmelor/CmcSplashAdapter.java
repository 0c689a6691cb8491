/*
 * Adapts one SDK splash ad to this library's ad interfaces. The constructor builds the SDK ad with
 * a callback object that updates the shared adReady and adLoaded flags and forwards load, click,
 * show and dismiss events to an optional SplashAdTracker. The expected order is initialize or
 * loadAd to start a load, then show once the ad is ready. Before onAdShow is forwarded, fillAdInfo
 * copies impression data into the shared adInfo. getAdInfo instead returns a separate snapshot of
 * the SDK's top ready ad, and destroy clears the SDK object and the tracker.
 */
package com.lanmelor;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.velvovel.crestgain.core.api.AdError;
import com.velvovel.crestgain.core.api.CMCAdInfo;
import com.velvovel.crestgain.core.api.CMCAdStatusInfo;
import com.velvovel.crestgain.core.api.CMCNetworkConfirmInfo;
import com.velvovel.crestgain.splashad.api.CMCSplashAd;
import com.velvovel.crestgain.splashad.api.CMCSplashAdExtraInfo;
import com.velvovel.crestgain.splashad.api.CMCSplashExListener;
import com.hz.ad.sdk.type.HZAdType;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class CmcSplashAdapter  extends BaseAdAdapter implements AdPresenter {

    public CMCSplashAd splashAd;
    /**
     * Null until setListener is called, and null again after destroy. Every callback checks it, so
     * events that arrive with no tracker are logged and then dropped.
     */
    public SplashAdTracker listener;

    public String logTag = "topon[splash] ===>";
    /**
     * Show id of the last click reported as a first click. onAdClick compares against it to tell a
     * repeat click on the same impression from a new one.
     */
    public String lastShowId;

    public CmcSplashAdapter(Activity activity, String iPlacementId, String adProvider){
        super(activity,iPlacementId, HZAdType.SPLASH.indexOf(),adProvider);

        splashAd = new CMCSplashAd(activity, iPlacementId, new CMCSplashExListener() {
            @Override
            public void onDeeplinkCallback(CMCAdInfo cmcAdInfo, boolean isSuccess) {

            }

            @Override
            public void onDownloadConfirm(Context context, CMCAdInfo cmcAdInfo, CMCNetworkConfirmInfo cmcNetworkConfirmInfo) {

            }

            @Override
            public void onAdLoadTimeout() {
                HzLogger.debug2(logTag,"[onAdLoadTimeout]");

                // A timeout clears only adReady, not adLoaded, so isLoaded turns false while
                // adLoaded keeps its earlier value.
                adReady = false;
                if(listener!=null){
                    listener.onLoadError(AdError2.AD_LOAD_TIMEOUT);
                }
            }

            @Override
            public void onAdLoaded(boolean b) {
                HzLogger.debug2(logTag,"[onAdLoaded] isTimeout:"+b);

                // The flag is logged as isTimeout. Only a non-timeout load marks the ad ready, and
                // only while a tracker is set, so with no tracker isLoaded stays false.
                if (!b) {
                    if(listener!=null){
                        adLoaded = true;
                        adReady = true;
                        listener.onFetchFinished(b);
                    }

                }

            }

            @Override
            public void onNoAdError(AdError adError) {
                HzLogger.debug2(logTag,"[onNoAdError] code:"+adError.getCode()+"  msg:"+adError.getDesc());
                // Both flags are cleared so that a failed load can never be shown. The SDK error's
                // code, description and platform fields are copied into an AdError2.
                adLoaded = false;
                adReady = false;
                if(listener!=null){
                    listener.onLoadError(new AdError2(adError.getCode(),adError.getDesc(),adError.getPlatformCode(),adError.getPlatformMSG()));
                }
            }

            @Override
            public void onAdClick(CMCAdInfo cmcAdInfo) {
                HzLogger.debug2(logTag,"[onAdClick]");
                // The first click on a show id reports false and records that id, and later clicks
                // with the same id report true. For clicks on A, A, B the tracker gets false,
                // true, false. An empty id always reports false and leaves lastShowId as it was.
                if(!TextUtils.isEmpty(cmcAdInfo.getShowId())){
                    if(cmcAdInfo.getShowId().equals(lastShowId)){
                        if(listener!=null){
                            listener.onAdClick(true);
                        }
                    } else {
                        if(listener!=null){
                            listener.onAdClick(false);
                        }
                        lastShowId = cmcAdInfo.getShowId();
                    }
                } else {
                    if(listener!=null){
                        listener.onAdClick(false);
                    }
                }
            }

            @Override
            public void onAdDismiss(CMCAdInfo cmcAdInfo, CMCSplashAdExtraInfo cMCSplashAdExtraInfo) {
                HzLogger.debug2(logTag,"[onAdDismiss]");
                if(listener!=null){
                    listener.onAdClose();
                }
            }

            @Override
            public void onAdShow(CMCAdInfo cmcAdInfo) {
                HzLogger.debug2(logTag,"[onAdShow]");
                // Showing uses up the ad. Both flags are cleared, so isLoaded is false and show
                // reports AD_OBJECT_INVALID until the next successful load.
                adReady = false;
                adLoaded = false;
                if(listener!=null){
                    // The shared adInfo is refreshed before onAdShow, and the tracker receives
                    // that same object through setAdInfo. adInfo is not updated when no tracker is
                    // set.
                    fillAdInfo(cmcAdInfo);
                    listener.onAdShow(adInfo);
                }
            }
        },5000);

        // These are the default local extras sent to the SDK. setParams later passes a caller's
        // map through the same setter.
        Map<String, Object> localMap = new HashMap<String, Object>();
        localMap.put("key_width", 1080);
        localMap.put("key_height", 1920);
        localMap.put("ad_click_confirm_status", Boolean.TRUE);

        splashAd.setLocalExtra(localMap);


    }

    @Override
    public void setParams(Map<String, Object> localExtra) {
        splashAd.setLocalExtra(localExtra);
    }

    @Override
    public AdInfo3 getAdInfo() {

        // Returns null when splashAd is null (after destroy), when the SDK reports no ready ad, or
        // when the ready ad has no top info. The fresh AdInfo3 leaves the shared adInfo untouched.
        // It also omits the header bidding, custom rule, encrypted eCPM and secret id fields that
        // fillAdInfo sets.
        if(splashAd!=null){
            CMCAdStatusInfo aTAdStatusInfo = splashAd.checkAdStatus();
            if(aTAdStatusInfo != null && aTAdStatusInfo.isReady()){
                CMCAdInfo cMCAdInfo = aTAdStatusInfo.getCMCTopAdInfo();
                if (cMCAdInfo != null){

                    AdInfo3 mgAdInfo = new AdInfo3(placementId, adType);
                    mgAdInfo.setEcpm(String.valueOf(cMCAdInfo.getEcpm()));
                    mgAdInfo.setNetworkPlacementId(cMCAdInfo.getNetworkPlacementId());
                    mgAdInfo.setNetworkType(NetworkTypeMapper.networkTypeOf(cMCAdInfo.getNetworkFirmId()));
                    mgAdInfo.setShowId(cMCAdInfo.getShowId());
                    mgAdInfo.setAdSourceId(cMCAdInfo.getAdsourceId());
                    mgAdInfo.setAdSourceIndex(cMCAdInfo.getAdsourceIndex());
                    mgAdInfo.setAdSourceAdType(3);
                    mgAdInfo.setTakuRequestId(cMCAdInfo.getRequestId());
                    mgAdInfo.setSegmentName(cMCAdInfo.getCustomRule());

                    // A missing request_id becomes null and a missing expireTimestamp becomes 0. A
                    // value of the wrong type, such as an Integer timestamp, throws
                    // ClassCastException, which is caught and printed. Fields assigned before the
                    // throw keep their values and later ones stay unset.
                    if(cMCAdInfo.getExtInfoMap()!=null)
                        try {
                            if(cMCAdInfo.getExtInfoMap().get("request_id")!=null){
                                mgAdInfo.setRequestId((String) cMCAdInfo.getExtInfoMap().get("request_id"));
                            } else {
                                mgAdInfo.setRequestId(null);
                            }

                            if(cMCAdInfo.getExtInfoMap().get("expireTimestamp")!=null){
                                mgAdInfo.setExpireTimestamp((Long) cMCAdInfo.getExtInfoMap().get("expireTimestamp"));
                            } else {
                                mgAdInfo.setExpireTimestamp(0L);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    else {
                        mgAdInfo.setRequestId(null);
                        mgAdInfo.setExpireTimestamp(0L);
                    }

                    mgAdInfo.setSegmentId(cMCAdInfo.getSegmentId());
                    mgAdInfo.setAbTestId(cMCAdInfo.getABTestId());
                    return mgAdInfo;
                }
            }
        }

        return null;
    }

    @Override
    public boolean isLoaded() {
        // Both the adapter flag and the SDK's own readiness must agree, so an ad the SDK has
        // dropped reports false even while adReady is true.
        return adReady && splashAd.isAdReady();
    }

    @Override
    public void load() {
        splashAd.loadAd();
    }


    /**
     * The activity is held weakly, and show checks it again before displaying.
     */
    @Override
    public void initialize(Activity iActivity, ViewGroup iGroup, String iPlacementId) {

        adInfo.setPlaceId(iPlacementId);
        activityRef = new WeakReference<>(iActivity);
        loadAd(iGroup,iPlacementId);
    }

    @Override
    public void setListener(SplashAdTracker iListener) {
        listener = iListener;
        iListener.setAdInfo(adInfo);
    }

    @Override
    public void loadAd(ViewGroup iGroup, String placementID) {
        adInfo.setPlaceId(placementID);
        load();
    }

    /**
     * Overwrites the shared adInfo in place, so the tracker's reference sees the new values. The
     * source type is set to 3, the same as in getAdInfo.
     */
    public final void fillAdInfo(CMCAdInfo cMCAdInfo){
        adInfo.setEcpm(String.valueOf(cMCAdInfo.getEcpm()));
        adInfo.setNetworkPlacementId(cMCAdInfo.getNetworkPlacementId());
        adInfo.setNetworkType(NetworkTypeMapper.networkTypeOf(cMCAdInfo.getNetworkFirmId()));
        adInfo.setShowId(cMCAdInfo.getShowId());
        adInfo.setAdSourceId(cMCAdInfo.getAdsourceId());
        adInfo.setAdSourceIndex(cMCAdInfo.getAdsourceIndex());
        adInfo.setAdSourceAdType(3);
        adInfo.setTakuRequestId(cMCAdInfo.getRequestId());
        adInfo.setSegmentName(cMCAdInfo.getCustomRule());

        // 1 = not header bidding, 2 = header bidding
        int isHB;
        // A value of 0 maps to 1, and any other value, such as 1, maps to 2.
        if (cMCAdInfo.isHeaderBiddingAdsource() == 0) {
            isHB = 1;
        } else {
            isHB = 2;
        }
        adInfo.setHeaderBidding(isHB);

        // The ext-map handling matches getAdInfo: a missing key gives null or 0, and a wrong type
        // is caught mid-way.
        if(cMCAdInfo.getExtInfoMap()!=null)
            try {
                if(cMCAdInfo.getExtInfoMap().get("request_id")!=null){
                    adInfo.setRequestId((String) cMCAdInfo.getExtInfoMap().get("request_id"));
                } else {
                    adInfo.setRequestId(null);
                }

                if(cMCAdInfo.getExtInfoMap().get("expireTimestamp")!=null){
                    adInfo.setExpireTimestamp((Long) cMCAdInfo.getExtInfoMap().get("expireTimestamp"));
                } else {
                    adInfo.setExpireTimestamp(0L);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        else {
            adInfo.setRequestId(null);
            adInfo.setExpireTimestamp(0L);
        }

        adInfo.setSegmentId(cMCAdInfo.getSegmentId());
        adInfo.setAbTestId(cMCAdInfo.getABTestId());
        adInfo.setCustomRule(cMCAdInfo.getCustomRule());

        adInfo.setEncEcpmInfo(cMCAdInfo.getEncEcpmInfo());
        adInfo.setSecretId(cMCAdInfo.getSecretId());
    }

    @Override
    public void show(ViewGroup iContainer) {
        // Readiness is checked before the activity, so an ad that has not loaded reports
        // AD_OBJECT_INVALID.
        if(!adReady){
            if(listener!=null){
                listener.onShowError(AdError2.AD_OBJECT_INVALID);
            }
            return;
        }

        // An activity that is gone, finishing or destroyed fails the show. This also clears
        // adReady, so the ad has to be loaded again.
        if(activityRef==null||activityRef.get()==null|| activityRef.get().isFinishing() || activityRef.get().isDestroyed()){
            adReady = false;
            if(listener!=null){
                listener.onShowError(AdError2.ACTIVITY_INVALID);
            }
            return;
        }

        // The SDK displays the ad in the given container, using the activity recorded by
        // initialize.
        splashAd.show(activityRef.get(),iContainer);
    }

    @Override
    public void destroy() {
        // Clearing the tracker means callbacks that arrive after destroy only log.
        super.destroy();

        adReady = false;
        splashAd = null;
        listener = null;

    }

    /**
     * Has the same callbacks as the other constructor. It differs only in passing 10000 instead of
     * 5000, along with adjson, to the SDK ad constructor.
     */
    public CmcSplashAdapter(Activity activity, String iPlacementId, String adProvider, String adjson){
        super(activity, iPlacementId, HZAdType.SPLASH.indexOf(), adProvider);

        splashAd = new CMCSplashAd(activity, iPlacementId, new CMCSplashExListener() {
            @Override
            public void onDeeplinkCallback(CMCAdInfo cmcAdInfo, boolean isSuccess) {

            }

            @Override
            public void onDownloadConfirm(Context context, CMCAdInfo cmcAdInfo, CMCNetworkConfirmInfo cmcNetworkConfirmInfo) {

            }

            @Override
            public void onAdLoadTimeout() {
                HzLogger.debug2(logTag,"[onAdLoadTimeout]");

                adReady = false;
                if(listener!=null){
                    listener.onLoadError(AdError2.AD_LOAD_TIMEOUT);
                }
            }

            @Override
            public void onAdLoaded(boolean b) {
                HzLogger.debug2(logTag,"[onAdLoaded] isTimeout:"+b);

                if (!b) {
                    if(listener!=null){
                        adLoaded = true;
                        adReady = true;
                        listener.onFetchFinished(b);
                    }

                }

            }

            @Override
            public void onNoAdError(AdError adError) {
                HzLogger.debug2(logTag,"[onNoAdError] code:"+adError.getCode()+"  msg:"+adError.getDesc());
                adLoaded = false;
                adReady = false;
                if(listener!=null){
                    listener.onLoadError(new AdError2(adError.getCode(),adError.getDesc(),adError.getPlatformCode(),adError.getPlatformMSG()));
                }
            }

            @Override
            public void onAdClick(CMCAdInfo cmcAdInfo) {
                HzLogger.debug2(logTag,"[onAdClick]");
                if(!TextUtils.isEmpty(cmcAdInfo.getShowId())){
                    if(cmcAdInfo.getShowId().equals(lastShowId)){
                        if(listener!=null){
                            listener.onAdClick(true);
                        }
                    } else {
                        if(listener!=null){
                            listener.onAdClick(false);
                        }
                        lastShowId = cmcAdInfo.getShowId();
                    }
                } else {
                    if(listener!=null){
                        listener.onAdClick(false);
                    }
                }
            }

            @Override
            public void onAdDismiss(CMCAdInfo cmcAdInfo, CMCSplashAdExtraInfo cMCSplashAdExtraInfo) {
                HzLogger.debug2(logTag,"[onAdDismiss]");
                if(listener!=null){
                    listener.onAdClose();
                }
            }

            @Override
            public void onAdShow(CMCAdInfo cmcAdInfo) {
                HzLogger.debug2(logTag,"[onAdShow]");
                adReady = false;
                adLoaded = false;
                if(listener!=null){
                    fillAdInfo(cmcAdInfo);
                    listener.onAdShow(adInfo);
                }
            }
        },10000, adjson);

        Map<String, Object> localMap = new HashMap<String, Object>();
        localMap.put("key_width", 1080);
        localMap.put("key_height", 1920);
        localMap.put("ad_click_confirm_status", Boolean.TRUE);

        splashAd.setLocalExtra(localMap);


    }
}
