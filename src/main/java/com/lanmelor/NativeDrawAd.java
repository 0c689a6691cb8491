/*
 * Wraps a third-party NativeAd and its CMCNativeAdView as an AdView for draw-style feeds. The
 * constructor registers dislike and event listeners that forward to adListener, which only exists
 * once setListener runs, so earlier events are just logged. On impression the SDK's CMCAdInfo is
 * copied into the AdInfo3 and handed to the listener; setActivity renders and prepares the ad,
 * getAdInfo refreshes creative fields, and destroy releases the SDK ad.
 */
package com.lanmelor;

import android.app.Activity;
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

public class NativeDrawAd implements AdView {
    public NativeAd ad;
    public AdInfo3 adInfo;
    public DrawAdListener adListener;
    public CMCNativeAdView adView;
    /**
     * Show id of the last click seen, used to tell a repeat click on the same impression from a
     * new one.
     */
    public String showId;
    public String logTag = "TopOnNativeDrawAd[draw ad] ===>";

    public NativeDrawAd(NativeAd nativeAd, CMCNativeAdView cMCNativeAdView, AdInfo3 adInfo2) {
        this.ad = nativeAd;
        this.adView = cMCNativeAdView;
        this.adInfo = adInfo2;
        // The close button is reported as onAdClose when a listener is set.
        this.ad.setDislikeCallbackListener(new CMCNativeDislikeListener() {
            @Override
            public void onAdCloseButtonClick(CMCNativeAdView cMCNativeAdView2, CMCAdInfo cMCAdInfo) {
                if (adListener != null) {
                    adListener.onAdClose();
                }
                HzLogger.debug2(logTag, "[onAdCloseButtonClick] ");
            }
        });
        this.ad.setNativeEventListener(new CMCNativeEventExListener() {
            @Override
            public void onAdImpressed(CMCNativeAdView cMCNativeAdView2, CMCAdInfo cMCAdInfo) {
                HzLogger.debug2(logTag, "[onAdImpressed] ");
                // Fields are copied into the constructor's adInfo2 argument, which is the same
                // object as this.adInfo unless that public field is reassigned later.
                adInfo2.setEcpm(String.valueOf(cMCAdInfo.getEcpm()));
                adInfo2.setNetworkPlacementId(cMCAdInfo.getNetworkPlacementId());
                adInfo2.setNetworkType(NetworkTypeMapper.networkTypeOf(cMCAdInfo.getNetworkFirmId()));
                adInfo2.setNetworkFirmId(cMCAdInfo.getNetworkFirmId());
                adInfo2.setShowId(cMCAdInfo.getShowId());
                adInfo2.setAdSourceId(cMCAdInfo.getAdsourceId());
                adInfo2.setAdSourceIndex(cMCAdInfo.getAdsourceIndex());
                adInfo2.setAdSourceAdType(7);
                adInfo2.setTakuRequestId(cMCAdInfo.getRequestId());
                adInfo2.setSegmentName(cMCAdInfo.getCustomRule());
                // Self-render is the inverse of native express, matching the branch setActivity
                // takes.
                adInfo2.setSelfRender(!nativeAd.isNativeExpress());
                // Without an ext map the request id is cleared and the expiry reset to 0; with
                // one, each key falls back the same way when absent.
                if (cMCAdInfo.getExtInfoMap() != null) {
                    // A value of the wrong type throws inside this block; it is printed and the
                    // remaining ext fields are skipped, but the segment and A/B ids below are
                    // still set.
                    try {
                        if (cMCAdInfo.getExtInfoMap().get("request_id") != null) {
                            adInfo2.setRequestId((String) cMCAdInfo.getExtInfoMap().get("request_id"));
                        } else {
                            adInfo2.setRequestId(null);
                        }
                        if (cMCAdInfo.getExtInfoMap().get("expireTimestamp") != null) {
                            adInfo2.setExpireTimestamp((Long) cMCAdInfo.getExtInfoMap().get("expireTimestamp"));
                        } else {
                            adInfo2.setExpireTimestamp(0L);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    adInfo2.setRequestId(null);
                    adInfo2.setExpireTimestamp(0L);
                }
                adInfo2.setSegmentId(cMCAdInfo.getSegmentId());
                adInfo2.setAbTestId(cMCAdInfo.getABTestId());
                // The listener is told only after every field is filled, so it sees the complete
                // impression info.
                if (adListener != null) {
                    adListener.onAdInfo(adInfo2);
                }
            }

            @Override
            public void onAdClicked(CMCNativeAdView cMCNativeAdView2, CMCAdInfo cMCAdInfo) {
                HzLogger.debug2(logTag, "[onAdClick] ");
                // An empty show id always reports false. A matching id reports true; a new id
                // reports false and is remembered, e.g. clicks on s1, s1, s2 report false, true,
                // false.
                if (TextUtils.isEmpty(cMCAdInfo.getShowId())) {
                    if (adListener != null) {
                        adListener.onStateChanged(false);
                    }
                } else if (cMCAdInfo.getShowId().equals(showId)) {
                    if (adListener != null) {
                        adListener.onStateChanged(true);
                    }
                } else {
                    if (adListener != null) {
                        adListener.onStateChanged(false);
                    }
                    showId = cMCAdInfo.getShowId();
                }
            }

            @Override
            public void onAdVideoStart(CMCNativeAdView cMCNativeAdView2) {
                HzLogger.debug2(logTag, "[onAdVideoStart] ");
            }

            @Override
            public void onAdVideoEnd(CMCNativeAdView cMCNativeAdView2) {
                HzLogger.debug2(logTag, "[onAdVideoEnd] ");
            }

            @Override
            public void onAdVideoProgress(CMCNativeAdView cMCNativeAdView2, int i) {
                HzLogger.debug2(logTag, "[onAdVideoProgress] ");
            }

            @Override
            public void onDeeplinkCallback(CMCNativeAdView cMCNativeAdView2, CMCAdInfo cMCAdInfo, boolean z) {
                HzLogger.debug2(logTag, "[onDeeplinkCallback] ");
            }
        });
    }

    @Override
    public void destroy() {
        // A local copy guards the null check; the ad is destroyed and then detached from the view.
        NativeAd nativeAd = this.ad;
        if (nativeAd != null) {
            nativeAd.destory();
            this.ad.clear(this.adView);
        }
    }

    @Override
    public void setActivity(Activity activity) {
        if (ad != null) {
            try {
                // The same prepare info instance is passed to bindAdMaterial for self-rendered ads
                // and then to prepare, so both see it.
                CMCNativePrepareExInfo cMCNativePrepareExInfo = new CMCNativePrepareExInfo();
                // Express ads render their own layout, so no view is passed; otherwise the
                // creative fields are copied into adInfo and the full_ad_item layout is inflated,
                // bound to the material and rendered.
                if (this.ad.isNativeExpress()) {
                    this.ad.renderAdContainer(this.adView, null);
                } else {
                    if (adInfo != null) {
                        adInfo.setSelfRender(true);
                        ICMCThirdPartyMaterial adMaterial = this.ad.getAdMaterial();
                        if (adMaterial != null) {
                            adInfo.setInteractionType(adMaterial.getNativeAdInteractionType());
                            adInfo.setActionText(adMaterial.getCallToActionText());
                            AdInfo3 adInfo2 = this.adInfo;
                            adInfo2.setTitle(adMaterial.getTitle());
                            AdInfo3 adInfo22 = this.adInfo;
                            adInfo22.setDesc(adMaterial.getDescriptionText());
                            adInfo.setIconUrl(adMaterial.getIconImageUrl());
                            if (adMaterial.getAdAppInfo() != null) {
                                adInfo.setAppSixInfo(adMaterial.getAdAppInfo().toString());
                            }
                        }
                    }
                    View inflate = LayoutInflater.from(this.adView.getContext()).inflate(com.hz.ad.sdk.R.layout.full_ad_item, null);
                    NativeAdRenderer.bindAdMaterial(this.adView.getContext(), this.ad.getAdMaterial(), inflate, cMCNativePrepareExInfo);
                    this.ad.renderAdContainer(this.adView, inflate);
                }
                this.adView.setVisibility(View.VISIBLE);
                this.ad.prepare(this.adView, cMCNativePrepareExInfo);
                if (this.adListener != null) {
                    this.adListener.onScroll(0.0f, 0.0f);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (this.adListener != null) {
                    this.adListener.onError(new AdError2("0", e.getLocalizedMessage()));
                }
            }
        }
    }

    @Override
    public AdInfo3 getAdInfo() {
        // Without an ad the stored adInfo is returned unchanged; otherwise its creative fields are
        // refreshed from the current material and its network type from the SDK's own ad info.
        if (ad != null) {
            ICMCThirdPartyMaterial adMaterial2 = this.ad.getAdMaterial();
            if (adMaterial2 != null) {
                AdInfo3 adInfo2 = this.adInfo;
                adInfo2.setTitle(adMaterial2.getTitle());
                AdInfo3 adInfo22 = this.adInfo;
                adInfo22.setDesc(adMaterial2.getDescriptionText());
                adInfo.setIconUrl(adMaterial2.getIconImageUrl());
                adInfo.setActionText(adMaterial2.getCallToActionText());
            }
            adInfo.setNetworkType(NetworkTypeMapper.networkTypeOf(this.ad.getAdInfo().getNetworkFirmId()));
        }
        return this.adInfo;
    }

    @Override
    public void setListener(TouchListener2 rp) {
        // Each call replaces the previous listener, and the new one is bound to adInfo at once.
        adListener = new DrawAdListener(rp);
        this.adListener.bindAdInfo(this.adInfo);
    }

    @Override
    public void setPlacementId(String str) {
        // The placement id becomes the ad location and is dropped when adInfo is null.
        AdInfo3 adInfo2 = adInfo;
        if (adInfo2 != null) {
            adInfo2.setAdLocation(str);
        }
    }

    @Override // com.lanmelor.AdView
    public void setAdSourceListener(AdSourceLogListener lq) {

    }

    @Override // com.lanmelor.AdView
    public View getAdView() {
        return this.adView;
    }

    public NativeAd getNativeAd() {
        return ad;
    }
}
