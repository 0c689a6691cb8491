/*
 * Wraps one loaded native ad and its container view behind ViewRenderer, so callers can render,
 * show and destroy it. The constructor registers close and event listeners on the ad. These
 * forward to a NativeExpressAd callback that exists only after setListener, so events before that
 * are only logged. render either lets the ad draw itself (express) or inflates a layout and fills
 * it through NativeAdRenderer. It then prepares the view and reports success. On impression, the
 * reported ad data is copied into the shared AdInfo3, and any info captured by render is merged
 * with ad fields and sent to AdStatUtils.
 */
package com.lanmelor;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.velvovel.crestgain.core.api.CMCAdInfo;
import com.velvovel.crestgain.core.api.ICMCThirdPartyMaterial;
import com.velvovel.crestgain.nativead.api.CMCNativeAdView;
import com.velvovel.crestgain.nativead.api.CMCNativeDislikeListener;
import com.velvovel.crestgain.nativead.api.CMCNativeEventExListener;
import com.velvovel.crestgain.nativead.api.CMCNativePrepareExInfo;
import com.velvovel.crestgain.nativead.api.NativeAd;

import java.util.HashMap;
import java.util.Map;

/**
 * Des：TopOn Native Ad Object Instance(Include Express Ad)
 */
public class NativeAdWrapper implements ViewRenderer{
    // 广告对象
    public NativeAd nativeAd;
    public CMCNativeAdView adView;
    /**
     * Show id of the most recent first click, used to tell repeat clicks on the same impression
     * apart.
     */
    public String lastShowId;
    public NativeExpressAd callback;
    public String logTag = "TopOnNativeAd[feed ad] ===>";
    /**
     * The same object is handed to the callback in setListener, so the impression listener's
     * updates are visible there.
     */
    public AdInfo3 adInfo;
    public int index;
    /**
     * Filled only by the self-render callback and reset on each render, so express ads never
     * trigger the feed stat update.
     */
    public Map<String, Object> extInfo;

    public NativeAdWrapper(NativeAd nativeAd, CMCNativeAdView adView, AdInfo3 adInfo, int index) {
        this.nativeAd = nativeAd;
        this.adView = adView;
        this.adInfo = adInfo;
        this.index = index;
        this.nativeAd.setDislikeCallbackListener(new CMCNativeDislikeListener() {
            @Override
            public void onAdCloseButtonClick(CMCNativeAdView view, CMCAdInfo entity) {
                if (callback!=null){
                    callback.onClosed();
                }
                HzLogger.debug2(logTag,"[onAdCloseButtonClick] ");
            }
        });
        this.nativeAd.setNativeEventListener(new CMCNativeEventExListener() {
            @Override
            public void onAdClicked(CMCNativeAdView view, CMCAdInfo entity) {
                HzLogger.debug2(logTag,"[onAdClick] ");
                // The first click for a show id reports false and remembers the id, and later
                // clicks with that id report true. For ids "a", "a", "b" the results are false,
                // true, false. A missing id always reports false and leaves lastShowId unchanged.
                if (!TextUtils.isEmpty(entity.getShowId())){
                    if (entity.getShowId().equals(lastShowId)){
                        if (callback!=null){
                            callback.onClick(true);
                        }
                    }else{
                        if (callback!=null){
                            callback.onClick(false);
                        }
                        lastShowId = entity.getShowId();
                    }
                }else{
                    if (callback!=null){
                        callback.onClick(false);
                    }
                }
            }

            @Override
            public void onAdImpressed(CMCNativeAdView view, CMCAdInfo atAdInfo) {
                HzLogger.debug2(logTag,"[onAdImpressed] ");
                adInfo.setEcpm(String.valueOf(atAdInfo.getEcpm()));
                adInfo.setNetworkPlacementId(atAdInfo.getNetworkPlacementId());
                adInfo.setNetworkType(NetworkTypeMapper.networkTypeOf(atAdInfo.getNetworkFirmId()));
                adInfo.setShowId(atAdInfo.getShowId());
                adInfo.setAdSourceId(atAdInfo.getAdsourceId());
                adInfo.setAdSourceIndex(atAdInfo.getAdsourceIndex());
                adInfo.setAdSourceAdType(6);
                adInfo.setTakuRequestId(atAdInfo.getRequestId());
                adInfo.setSegmentName(atAdInfo.getCustomRule());
                boolean selfRenedered = !nativeAd.isNativeExpress();
                adInfo.setSelfRender(selfRenedered);
                // A non-zero header-bidding flag maps to 2, and zero maps to 1.
                int headerType = atAdInfo.isHeaderBiddingAdsource() != 0 ? 2 : 1;
                adInfo.setHeaderBidding(headerType);
                Map map = atAdInfo.getExtInfoMap();
                if (map!=null){
                    // A failed cast jumps to the catch, so expireTimestamp may keep an earlier
                    // value when request_id is not a String.
                    try{
                        if (map.get("request_id")!=null){
                            adInfo.setRequestId((String) map.get("request_id"));
                        }else{
                            adInfo.setRequestId(null);
                        }
                        if (map.get("expireTimestamp")!=null){
                            adInfo.setExpireTimestamp((Long) map.get("expireTimestamp"));
                        }else{
                            adInfo.setExpireTimestamp(0L);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else{
                    adInfo.setRequestId(null);
                    adInfo.setExpireTimestamp(0L);
                }
                adInfo.setSegmentId(atAdInfo.getSegmentId());
                adInfo.setAbTestId(atAdInfo.getABTestId());
                if (callback!=null){
                    callback.onShown(adInfo);
                }
                if (extInfo!=null){
                    // Copies extInfo so the ad fields added here do not change the map kept from
                    // render.
                    Map map1 = new HashMap(extInfo);
                    map1.put("ecpm",adInfo.getEcpm());
                    map1.put("adp",adInfo.getNetworkPlacementId());
                    map1.put("adTogether","TopOn");
                    map1.put("adProviderKey",adInfo.getAdProviderKey());
                    map1.put("adPatternType","6");
                    AdStatUtils.updateFeedInfo(map1);
                }
            }

            @Override
            public void onAdVideoEnd(CMCNativeAdView view) {
                HzLogger.debug2(logTag,"[onAdVideoEnd] ");
            }

            @Override
            public void onAdVideoProgress(CMCNativeAdView view, int progress) {
                HzLogger.debug2(logTag,"[onAdVideoProgress] ");
            }

            @Override
            public void onAdVideoStart(CMCNativeAdView view) {
                HzLogger.debug2(logTag,"[onAdVideoStart] ");
            }

            @Override
            public void onDeeplinkCallback(CMCNativeAdView view, CMCAdInfo entity, boolean isSuccess) {
                HzLogger.debug2(logTag,"[onDeeplinkCallback] ");
            }
        });
    }

    @Override
    public View getView() {
        return adView;
    }

    @Override
    public void destroy() {
        // Nothing is nulled afterwards, so a second call repeats both the destory and clear calls.
        if (nativeAd != null){
            nativeAd.destory();
            nativeAd.clear(adView);
        }
    }

    @Override
    public void render() {
        // Cleared first, so info from a previous self-render is not reported for an express
        // render.
        extInfo = null;
        if (nativeAd != null){
            CMCNativePrepareExInfo  factory = null;
            try {
                factory = new CMCNativePrepareExInfo();
                if (nativeAd.isNativeExpress()){
                    nativeAd.renderAdContainer(adView,null);
                }else{
                    // self render
                    if (adInfo!=null){
                        adInfo.setSelfRender(true);
                        ICMCThirdPartyMaterial cmcThirdPartyMaterial = nativeAd.getAdMaterial();
                        if (cmcThirdPartyMaterial!=null){
                            adInfo.setInteractionType(cmcThirdPartyMaterial.getNativeAdInteractionType());
                            adInfo.setActionText(cmcThirdPartyMaterial.getCallToActionText());
                            adInfo.setTitle(cmcThirdPartyMaterial.getTitle());
                            adInfo.setDesc(cmcThirdPartyMaterial.getDescriptionText());
                            adInfo.setIconUrl(cmcThirdPartyMaterial.getIconImageUrl());
                            if (cmcThirdPartyMaterial.getAdAppInfo()!=null){
                                adInfo.setAppSixInfo(cmcThirdPartyMaterial.getAdAppInfo().toString());
                            }
                        }
                    }
                    View content = LayoutInflater.from(adView.getContext())
                            .inflate(com.hz.ad.sdk.R.layout.native_ad_item, null);
                    // extInfo is set whenever onRender is invoked. It is read later, at impression
                    // time.
                    NativeAdRenderer.render(adView.getContext(), nativeAd.getAdMaterial(), content, factory, this.index, new NativeAdRenderer.RenderCallback() {
                        @Override
                        public void onRender(Map<String, Object> result) {
                            extInfo = result;
                        }
                    });
                    nativeAd.renderAdContainer(adView,content);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Both the visibility change and prepare sit outside the try, so they run even if
            // rendering threw, possibly with a null factory.
            adView.setVisibility(View.VISIBLE);
            nativeAd.prepare(adView, factory);
            if (callback!=null){
                // Success is always reported with zero width and height.
                callback.onRenderSuccess(0.0F,0.0F);
            }
        }
    }

    @Override
    public void setListener(AdListener2 listener) {
        // Each call replaces the callback with a new wrapper around listener, sharing the same
        // adInfo.
        callback = new NativeExpressAd(listener);
        callback.setAdInfo(adInfo);

    }

    public NativeAd getNativeAd(){
        return nativeAd;
    }
}
