/*
 * Loads draw-type native ads through the CMCNative SDK and reports them to an AdLoadListener4. The
 * constructor sets the render size extras, creates the one CMCNativeAdView reused for each ad, and
 * installs the SDK callback; load() starts a request, and the callback then wraps the SDK's ad
 * with that view and the inherited adInfo in a NativeDrawAd, or reports an AdError2. The callbacks
 * call listener directly, so setListener must be called before load. getAdInfo reads the SDK's
 * current top ad on demand, while fillAdInfo copies a given CMCAdInfo into the inherited adInfo.
 */
package com.lanmelor;

import android.content.Context;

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

public class TopOnDrawAd extends BaseAdAdapter implements AdBanner {

    /**
     * One view is shared by every ad this instance loads, so a new ad can only be handed out once
     * the previous one has been detached.
     */
    public final CMCNativeAdView adView;
    public CMCNative cmcNative;

    /**
     * Kept only when the NodeListener passed to setAdSourceListener is an AdSourceLogListener; any
     * other type is ignored and the previous value stays.
     */
    public AdSourceLogListener sourceLogListener;

    public String logPrefix = "topon[draw] ===>";

    public TopOnDrawAd(Context context, String placementId, String segmentId) {
        // The ad type passed to the base adapter is HZAdType.DRAW.indexOf().
        super(placementId, HZAdType.DRAW.indexOf(), segmentId);
        Map<String, Object> localParams = new HashMap<>();
        // Width and height start at the full screen size; resize later replaces them with the
        // given values.
        localParams.put("key_width", ScreenUtils.getScreenWidth(context));
        localParams.put("key_height", ScreenUtils.getScreenHeight(context));
        int renderImageHeight = 0;
        // The same image height and gdtad_height values are sent again by resize, so both places
        // must change together.
        localParams.put("tt_image_height", renderImageHeight);

        int gdtRenderHeight = -2;
        localParams.put("gdtad_height", gdtRenderHeight);

        // The view exists before the SDK object is built, so the load callback never sees it
        // unset.
        adView = new CMCNativeAdView(context);
        cmcNative = new CMCNative(context, placementId, new CMCNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                HzLogger.debug2("com.hz.ad.sdk.topon.TopOnDrawAd", "[onNativeAdLoaded] ");
                // The ad is read from cmcNative when the callback fires, not passed in by the SDK.
                NativeAd nativeAd = cmcNative.getNativeAd();
                if (nativeAd != null) {
                    if (adView != null) {
                        // The view is handed out only while it has no parent. If it is still
                        // attached elsewhere, the load is reported as failed and the ad shown in
                        // it is left as it is.
                        if (adView.getParent() == null) {
                            // Old children are cleared so the new ad renders into an empty view.
                            adView.removeAllViews();
                            List<AdView> data = new ArrayList<>();
                            // The inherited adInfo object itself is passed, so later changes to
                            // it, such as from fillAdInfo, reach the NativeDrawAd.
                            data.add(new NativeDrawAd(nativeAd, adView, adInfo));
                            listener.onAdLoaded(data);
                        } else {
                            // These local errors carry only a description; the code and platform
                            // fields are empty strings.
                            listener.onError(new AdError2("", "anyThinkNativeAdView getParent is not empty", "", ""));
                        }
                    } else {
                        listener.onError(new AdError2("", "anyThinkNativeAdView  is null ", "", ""));
                    }
                } else {
                    listener.onError(new AdError2("", "nativeAd is null", "", ""));
                }
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                HzLogger.debug2("com.hz.ad.sdk.topon.TopOnDrawAd", "[" + "onNativeAdLoadFail" + "] " + adError.getPlatformMSG());
                // SDK fields map in order: code, description, platform code, platform message.
                listener.onError(new AdError2(adError.getCode(), adError.getDesc(), adError.getPlatformCode(), adError.getPlatformMSG()));
            }
        });

        // The extras are applied once here; resize replaces them with a new map.
        cmcNative.setLocalExtra(localParams);
    }

    /**
     * Returns null unless checkAdStatus reports a ready ad with top ad info. Unlike fillAdInfo, it
     * builds a fresh AdInfo3 and sets no bidding type, custom rule, encoded eCPM or secret id.
     */
    @Override
    public AdInfo3 getAdInfo() {
        if (cmcNative != null) {
            CMCAdStatusInfo statusInfo = cmcNative.checkAdStatus();
            if (statusInfo != null && statusInfo.isReady()) {
                CMCAdInfo topAdInfo = statusInfo.getCMCTopAdInfo();
                if (topAdInfo != null) {
                    // Built from placementId and adType of the base adapter, then filled from the
                    // SDK's top ad.
                    AdInfo3 topOnAdInfo = new AdInfo3(placementId, adType);
                    topOnAdInfo.setEcpm(String.valueOf(topAdInfo.getEcpm()));
                    topOnAdInfo.setNetworkPlacementId(topAdInfo.getNetworkPlacementId());
                    topOnAdInfo.setNetworkType(NetworkTypeMapper.networkTypeOf(topAdInfo.getNetworkFirmId()));
                    topOnAdInfo.setNetworkFirmId(topAdInfo.getNetworkFirmId());
                    topOnAdInfo.setShowId(topAdInfo.getShowId());
                    topOnAdInfo.setAdSourceId(topAdInfo.getAdsourceId());
                    // The ad source ad type is set to 7 here, whereas fillAdInfo sets 2.
                    topOnAdInfo.setAdSourceAdType(7);
                    topOnAdInfo.setTakuRequestId(topAdInfo.getRequestId());
                    topOnAdInfo.setAdSourceIndex(topAdInfo.getAdsourceIndex());
                    topOnAdInfo.setSegmentName(topAdInfo.getCustomRule());
                    if (topAdInfo.getExtInfoMap() != null) {
                        // If an extra holds the wrong type, the cast throws and is caught; for
                        // example a non-String request_id skips setting the request id and the
                        // expiry, which keep their defaults from construction.
                        try {
                            if (topAdInfo.getExtInfoMap().get("request_id") != null) {
                                topOnAdInfo.setRequestId((String) topAdInfo.getExtInfoMap().get("request_id"));
                            } else {
                                topOnAdInfo.setRequestId(null);
                            }
                            if (topAdInfo.getExtInfoMap().get("expireTimestamp") != null) {
                                topOnAdInfo.setExpireTimestamp((Long) topAdInfo.getExtInfoMap().get("expireTimestamp"));
                            } else {
                                // A missing expiry is stored as 0L.
                                topOnAdInfo.setExpireTimestamp(0L);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        topOnAdInfo.setRequestId(null);
                        topOnAdInfo.setExpireTimestamp(0L);
                    }
                    topOnAdInfo.setSegmentId(topAdInfo.getSegmentId());
                    topOnAdInfo.setAbTestId(topAdInfo.getABTestId());
                    return topOnAdInfo;
                }
            }
        }
        // Null when there is no SDK object, the status is not ready, or there is no top ad.
        return null;
    }

    @Override
    public void resize(int width, int height) {
        // A fresh map is built, so the screen size set at construction is replaced by the given
        // width and height.
        Map<String, Object> localParams = new HashMap<>();
        localParams.put("key_width", width);
        localParams.put("key_height", height);
        int renderImageHeight = 0;
        localParams.put("tt_image_height", renderImageHeight);
        int gdtRenderHeight = -2;
        localParams.put("gdtad_height", gdtRenderHeight);
        cmcNative.setLocalExtra(localParams);
        cmcNative.setLocalExtra(localParams);
    }

    @Override
    public void setAdSourceListener(NodeListener listener) {
        if (listener instanceof AdSourceLogListener) {
            this.sourceLogListener = (AdSourceLogListener) listener;
        }
    }

    @Override
    public void setPlacement(int placement) {

    }

    @Override
    public void setListener(AdLoadListener4 listener) {
        this.listener = listener;
    }

    public AdLoadListener4 listener;

    @Override
    public void load() {
        // Results come back only through the callbacks installed in the constructor.
        cmcNative.makeAdRequest();
    }

    /**
     * 填充adInfo属性。
     *
     * @param adInfo 广告商返回的原始数据
     */
    public final void fillAdInfo(CMCAdInfo adInfo) {
        // Writes into the inherited adInfo, which must already exist; each field is overwritten
        // from the given SDK data.
        this.adInfo.setEcpm(String.valueOf(adInfo.getEcpm()));
        this.adInfo.setNetworkPlacementId(adInfo.getNetworkPlacementId());
        this.adInfo.setNetworkType(NetworkTypeMapper.networkTypeOf(adInfo.getNetworkFirmId()));
        this.adInfo.setShowId(adInfo.getShowId());
        this.adInfo.setAdSourceId(adInfo.getAdsourceId());
        this.adInfo.setAdSourceIndex(adInfo.getAdsourceIndex());
        // The ad source ad type here is 2.
        this.adInfo.setAdSourceAdType(2);
        this.adInfo.setTakuRequestId(adInfo.getRequestId());
        this.adInfo.setSegmentName(adInfo.getCustomRule());
        // A header-bidding flag of 0 is stored as 1, and any other value as 2; for example, a flag
        // of 1 becomes 2.
        int type = 2;
        if (adInfo.isHeaderBiddingAdsource() == 0) {
            type = 1;
        }
        this.adInfo.setHeaderBidding(type);
        if (adInfo.getExtInfoMap() != null) {
            try {
                if (adInfo.getExtInfoMap().get("request_id") != null) {
                    this.adInfo.setRequestId((String) adInfo.getExtInfoMap().get("request_id"));
                } else {
                    this.adInfo.setRequestId(null);
                }
                // As in getAdInfo, a wrongly typed extra stops the remaining extras and leaves
                // them as they were.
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
        // These fields are set after the try block, so they are written even if an extra fails to
        // cast.
        this.adInfo.setSegmentId(adInfo.getSegmentId());
        this.adInfo.setAbTestId(adInfo.getABTestId());
        this.adInfo.setCustomRule(adInfo.getCustomRule());
        this.adInfo.setEncEcpmInfo(adInfo.getEncEcpmInfo());
        this.adInfo.setSecretId(adInfo.getSecretId());
    }
}
