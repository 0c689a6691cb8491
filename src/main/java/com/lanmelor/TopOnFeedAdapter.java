/*
 * Adapts the CMCNative feed-ad API to the app's NativeAdApi. The constructor creates the native
 * loader, one reusable CMCNativeAdView and a default 360x120 dp size hint, and load() starts a
 * request. The network listener reports the result through the DataCallback3 given to setListener:
 * a single renderer wrapping the ad, view, inherited adInfo and maxHeight, or an AdError2.
 * getAdInfo builds a fresh AdInfo3 from a ready ad, while fillAdInfo copies similar fields into
 * the inherited adInfo. setListener must be called before a load finishes, because the callbacks
 * use listener without a null check.
 */
package com.lanmelor;

import android.content.Context;
import android.util.Size;

import com.velvovel.crestgain.core.api.AdError;
import com.velvovel.crestgain.core.api.CMCAdInfo;
import com.velvovel.crestgain.core.api.CMCAdStatusInfo;
import com.velvovel.crestgain.nativead.api.CMCNative;
import com.velvovel.crestgain.nativead.api.CMCNativeAdView;
import com.velvovel.crestgain.nativead.api.CMCNativeNetworkListener;
import com.velvovel.crestgain.nativead.api.NativeAd;
import com.hz.ad.sdk.type.HZAdType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopOnFeedAdapter extends BaseAdAdapter implements com.lanmelor.NativeAdApi {

    public CMCNative cmcNative;
    public Context context;
    /**
     * Created once and reused for every successful load. It is only handed out while it has no
     * parent.
     */
    public final CMCNativeAdView nativeAdView;
    public DataCallback3 listener;
    public Size adSize;
    /**
     * Read when a load completes, not when it starts. It is 0 until setMaxHeight is called.
     */
    public int maxHeight;

    public TopOnFeedAdapter(Context context, String placementId, String unitId) {
        super(placementId, HZAdType.FEED.indexOf(), unitId);
        this.context = context;
        // Default slot is 360 x 120 dp; setAdSize replaces it with the same two keys.
        Map<String, Object> localMap = new HashMap<>();// 构建广告位尺寸object 用于自适应
        localMap.put("key_width", 360); //要展示的广告的宽,单位dp
        localMap.put("key_height", 120); //要展示的广告的高,单位dp

        adSize = new Size(360 , 120);

        // Built once here. Every later load renders into this same instance instead of a new view.
        nativeAdView = new CMCNativeAdView(context);

        cmcNative = new CMCNative(context, placementId, new CMCNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                HzLogger.debug2("TopOnFeedAd","[onNativeAdLoaded] ");

                NativeAd nativeAd = cmcNative.getNativeAd();
                if (nativeAd != null) {
                    if(nativeAdView != null){
                        // A view still attached to a parent, for example one still showing an
                        // earlier ad, is not reused; the load is reported as an error.
                        if(nativeAdView.getParent() == null){
                            // Clears the previous ad's children before the new ad is wrapped into
                            // the view.
                            nativeAdView.removeAllViews();
                            List<ViewRenderer> viewRenderers = new ArrayList<ViewRenderer>();
                            // Passes the inherited adInfo and the maxHeight current at callback
                            // time.
                            viewRenderers.add(new NativeAdWrapper(nativeAd, nativeAdView, adInfo, maxHeight));
                            listener.onViewsLoaded(viewRenderers);
                        }else{
                            listener.onResponse(new AdError2("", "anyThinkNativeAdView getParent is not empty", "", ""));
                        }
                    }else{
                        listener.onResponse(new AdError2("", "anyThinkNativeAdView  is null ", "", ""));
                    }
                } else {
                    listener.onResponse(new AdError2("", "nativeAd is null", "", ""));
                }
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                HzLogger.debug2("TopOnFeedAd","[onNativeAdLoadFail] "+adError.getPlatformMSG());
                // Copies the SDK error's code, description, platform code and platform message
                // into AdError2 in the same order.
                listener.onResponse(new AdError2(adError.getCode(), adError.getDesc(), adError.getPlatformCode(), adError.getPlatformMSG()));
            }
        });
        // The hint is applied once here; setAdSize replaces it for later requests.
        cmcNative.setLocalExtra(localMap);
    }

    @Override
    public void load() {
        // Returns at once. The result arrives later through onNativeAdLoaded or
        // onNativeAdLoadFail.
        cmcNative.makeAdRequest();
    }

    @Override
    public void setListener(DataCallback3 listener) {
        this.listener = listener;
    }

    @Override
    public void setMaxHeight(int height) {
        this.maxHeight = height;
    }

    /**
     * Position is ignored by this adapter.
     */
    @Override
    public void setPosition(int position) {

    }


    @Override
    public void setAdSize(int width, int height) {
        // Width and height are in dp and replace the 360x120 default from the constructor.
        Map<String, Object> localMap = new HashMap<>();// 构建广告位尺寸object 用于自适应
        localMap.put("key_width", width); //要展示的广告的宽,单位dp
        localMap.put("key_height", height); //要展示的广告的高,单位dp
        cmcNative.setLocalExtra(localMap);

        adSize = new Size(width , height);
        cmcNative.setLocalExtra(localMap);
    }

    @Override
    public AdInfo3 getAdInfo() {
        // Returns null unless the loader reports a ready ad with info. Each call builds a new
        // AdInfo3 and leaves the inherited adInfo unchanged.
        if(cmcNative != null){
            CMCAdStatusInfo nativeAdStatusInfo = cmcNative.checkAdStatus();
            if(nativeAdStatusInfo != null && nativeAdStatusInfo.isReady()){
                CMCAdInfo cmcAdInfo =  nativeAdStatusInfo.getCMCTopAdInfo();
                if(cmcAdInfo != null){
                    AdInfo3 adInfo3 = new AdInfo3(placementId,adType);
                    adInfo3.setEcpm(String.valueOf(cmcAdInfo.getEcpm()));
                    adInfo3.setNetworkPlacementId(cmcAdInfo.getNetworkPlacementId());
                    adInfo3.setNetworkType(NetworkTypeMapper.networkTypeOf(cmcAdInfo.getNetworkFirmId()));
                    adInfo3.setShowId(cmcAdInfo.getShowId());
                    adInfo3.setAdSourceId(cmcAdInfo.getAdsourceId());
                    adInfo3.setAdSourceIndex(cmcAdInfo.getAdsourceIndex());
                    adInfo3.setSegmentName(cmcAdInfo.getCustomRule());
                    // This snapshot uses ad source type 6, while fillAdInfo writes 2.
                    adInfo3.setAdSourceAdType(6);
                    adInfo3.setTakuRequestId(cmcAdInfo.getRequestId());
                    // A missing key gives a null request id or expire timestamp 0. A value of
                    // another type throws ClassCastException, which is caught and printed, leaving
                    // earlier fields set and later ones at their defaults.
                    if(cmcAdInfo.getExtInfoMap() != null){
                    try{
                        if ((String)((cmcAdInfo).getExtInfoMap().get("request_id")) != null){
                            adInfo3.setRequestId((String)((cmcAdInfo).getExtInfoMap().get("request_id")));}else{
                            adInfo3.setRequestId(null);}
                        if ((Long)((cmcAdInfo).getExtInfoMap().get("expireTimestamp")) != null){
                            adInfo3.setExpireTimestamp((Long)((cmcAdInfo).getExtInfoMap().get("expireTimestamp")));}else{
                            adInfo3.setExpireTimestamp(0L);}
				} catch(Exception e){
                            e.printStackTrace();}
                    } else {
                        adInfo3.setRequestId(null);
                        adInfo3.setExpireTimestamp(0L);
                    }
                    adInfo3.setSegmentId(cmcAdInfo.getSegmentId());
                    adInfo3.setAbTestId(cmcAdInfo.getABTestId());
                    return adInfo3;
                }
            }
        }
        return null;
    }

    /**
     * Writes into the inherited adInfo, the same object the success renderer receives, so it must
     * already exist.
     */
    public final void fillAdInfo(CMCAdInfo cmcAdInfo){
        adInfo.setEcpm(String.valueOf(cmcAdInfo.getEcpm()));
        adInfo.setNetworkPlacementId(cmcAdInfo.getNetworkPlacementId());
        adInfo.setNetworkType(NetworkTypeMapper.networkTypeOf(cmcAdInfo.getNetworkFirmId()));
        adInfo.setShowId(cmcAdInfo.getShowId());
        adInfo.setAdSourceId(cmcAdInfo.getAdsourceId());
        adInfo.setAdSourceIndex(cmcAdInfo.getAdsourceIndex());
        adInfo.setAdSourceAdType(2);
        adInfo.setTakuRequestId(cmcAdInfo.getRequestId());
        adInfo.setSegmentName(cmcAdInfo.getCustomRule());

        // Any value other than 0 maps to 2. For example, 0 gives 1 (not bidding) and 1 gives 2
        // (bidding).
        int type = cmcAdInfo.isHeaderBiddingAdsource() == 0 ? 1 : 2;//* 判断是否为bid广告源，0：否， 1：是
        adInfo.setHeaderBidding(type);

        // Same extra-map handling as getAdInfo: missing keys give null and 0, and a wrongly typed
        // value is caught and printed.
        if(cmcAdInfo.getExtInfoMap() != null){
        try{
            if ((String)((cmcAdInfo).getExtInfoMap().get("request_id")) != null){
                adInfo.setRequestId((String)((cmcAdInfo).getExtInfoMap().get("request_id")));}else{
                adInfo.setRequestId(null);}
            if ((Long)((cmcAdInfo).getExtInfoMap().get("expireTimestamp")) != null){
                adInfo.setExpireTimestamp((Long)((cmcAdInfo).getExtInfoMap().get("expireTimestamp")));}else{
                adInfo.setExpireTimestamp(0L);}
        } catch(Exception e){
                e.printStackTrace();}
        } else {
            adInfo.setRequestId(null);
            adInfo.setExpireTimestamp(0L);
        }

        // Unlike getAdInfo, this also copies the custom rule, encrypted eCPM info and secret id.
        adInfo.setSegmentId(cmcAdInfo.getSegmentId());
        adInfo.setAbTestId(cmcAdInfo.getABTestId());
        adInfo.setCustomRule(cmcAdInfo.getCustomRule());
        adInfo.setEncEcpmInfo(cmcAdInfo.getEncEcpmInfo());
        adInfo.setSecretId(cmcAdInfo.getSecretId());
    }


}
