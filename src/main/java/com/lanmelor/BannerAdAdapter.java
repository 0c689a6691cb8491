/*
 * Adapts one SDK banner view to the app's banner interface. The constructor sizes the view to the
 * screen width and registers a callback object. Those callbacks update the inherited adLoaded and
 * adReady flags and forward events to a BannerAdTracker. setListener connects that tracker and
 * hands it the inherited adInfo object, which the show and auto-refresh callbacks later fill in
 * place through updateAdInfo. getAdInfo instead builds a separate snapshot of the top cached ad,
 * and destroy releases the view and drops the tracker.
 */
package com.lanmelor;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.velvovel.crestgain.banner.api.CMCBannerExListener;
import com.velvovel.crestgain.banner.api.CMCBannerView;
import com.velvovel.crestgain.core.api.AdError;
import com.velvovel.crestgain.core.api.CMCAdInfo;
import com.velvovel.crestgain.core.api.CMCAdStatusInfo;
import com.velvovel.crestgain.core.api.CMCNetworkConfirmInfo;
import com.hz.ad.sdk.type.HZAdType;

import java.util.HashMap;
import java.util.Map;

/**
 * Wraps a CMCBannerView and relays its callbacks to the BannerAdTracker. adLoaded is cleared on
 * show or on any failure, and adReady marks a loaded banner that has not yet been shown.
 */
public class BannerAdAdapter extends BaseAdAdapter implements BannerAdView {
    /**
     * The SDK view that loads and renders the banner; destroy sets it to null, after which
     * getAdInfo returns null.
     */
    public CMCBannerView bannerView;
    /**
     * Show id of the last clicked impression, written only by the click callback and used to tell
     * a repeat click on an impression from a first one.
     */
    public String showId;
    public String logTag = "topon[banenr] ===>";
    /**
     * Receives every forwarded callback; each callback checks it for null, so events that arrive
     * before setListener or after destroy are only logged.
     */
    public BannerAdTracker listener;

    public BannerAdAdapter(Activity activity, String placementId, String adSourceBaseId) {
        super(activity, placementId, HZAdType.BANNER.indexOf(), adSourceBaseId);
        bannerView = new CMCBannerView(activity);
        bannerView.setPlacementId(placementId);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // Banner height keeps a 6.4:1 ratio to the screen width
        int height = (int)((float) width / 6.4F);
        // For a 1080-pixel-wide screen the cast truncates 168.75 to a height of 168; the same size
        // goes to the SDK as local extras and to the view's layout params.
        Map<String, Object> localExtra = new HashMap<>();
        localExtra.put("key_width", width);
        localExtra.put("key_height", height);
        this.bannerView.setLocalExtra(localExtra);
        this.bannerView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        bannerView.setBannerAdListener(new CMCBannerExListener() {
            @Override
            public void onBannerLoaded() {
                HzLogger.debug2(logTag, "[onBannerLoaded]");
                // adLoaded stays set here and is cleared only when the banner shows or fails.
                adReady = true;
                if (listener != null) {
                    listener.onBannerLoaded();
                }
            }

            @Override
            public void onBannerFailed(AdError adError) {
                HzLogger.debug2(logTag, "[onBannerFailed] code:" + adError.getCode() + "   msg:" + adError.getDesc());
                // A failed load leaves nothing to show, so both flags drop and the SDK error, with
                // its platform code and message, is copied into an AdError2 for the tracker.
                adLoaded = false;
                adReady = false;
                if (listener != null) {
                    listener.onBannerAdFailed(new AdError2(adError.getCode(), adError.getDesc(), adError.getPlatformCode(), adError.getPlatformMSG()));
                }
            }

            @Override
            public void onBannerClicked(CMCAdInfo adInfo) {
                HzLogger.debug2(logTag, "[onBannerClicked] networkType:" + adInfo.getAdNetworkType());
                HzLogger.debug2(logTag, "[onBannerClicked] getShowId:" + showId);
                // A click is reported only when its show id matches the stored one; a new show id
                // instead reports onResult(false) and is stored. With showId initially null, the
                // first click on an impression gives onResult(false) and a second click on it
                // gives onBannerClicked. An empty show id gives onResult(false).
                if (!TextUtils.isEmpty(adInfo.getShowId())) {
                    if (adInfo.getShowId().equals(showId)) {
                        if (listener != null) {
                            listener.onBannerClicked();
                        }
                    } else {
                        if (listener != null) {
                            listener.onResult(false);
                        }
                        showId = adInfo.getShowId();
                    }
                } else if (listener != null) {
                    listener.onResult(false);
                }
            }

            @Override
            public void onBannerShow(CMCAdInfo adInfo) {
                HzLogger.debug2(logTag, "[onBannerShow] networkType:" + adInfo.getAdNetworkType());
                adLoaded = false;
                adReady = false;
                if (listener != null) {
                    // adInfo is refreshed in place before the tracker receives it; the tracker
                    // already holds this same object from setListener.
                    updateAdInfo(adInfo);
                    listener.onBannerShown(BannerAdAdapter.this.adInfo);
                }
            }

            @Override
            public void onBannerClose(CMCAdInfo adInfo) {
                HzLogger.debug2(logTag, "[onBannerClose] networkType:" + adInfo.getAdNetworkType());
                if (listener != null) {
                    listener.onBannerClosed();
                }
            }

            @Override
            public void onBannerAutoRefreshed(CMCAdInfo adInfo) {
                // Unlike onBannerShow, an auto refresh leaves adLoaded and adReady unchanged.
                HzLogger.debug2(logTag, "[onBannerAutoRefreshed] networkType:" + adInfo.getAdNetworkType());
                if (listener != null) {
                    updateAdInfo(adInfo);
                    listener.onBannerShown(BannerAdAdapter.this.adInfo);
                }
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                HzLogger.debug2(logTag, "[onBannerAutoRefreshFail] code:" + adError.getCode() + "   msg:" + adError.getDesc());
                // An auto-refresh failure clears both flags and reports the error the same way a
                // load failure does.
                adLoaded = false;
                adReady = false;
                if (listener != null) {
                    listener.onBannerAdFailed(new AdError2(adError.getCode(), adError.getDesc(), adError.getPlatformCode(), adError.getPlatformMSG()));
                }
            }

            @Override
            public void onDownloadConfirm(Context context, CMCAdInfo adInfo, CMCNetworkConfirmInfo networkConfirmInfo) {
                HzLogger.debug2(logTag, "[onDownloadConfirm] networkType:" + adInfo.getAdNetworkType());
            }

            @Override
            public void onDeeplinkCallback(boolean isRefresh, CMCAdInfo adInfo, boolean isSuccess) {
                HzLogger.debug2(logTag, "[onDeeplinkCallback] isRefresh:" + isRefresh + "  isSuccess:" + isSuccess + " networkType:" + adInfo.getAdNetworkType());
            }
        });
    }

    /**
     * Builds a new AdInfo3 from the SDK's top cached ad and leaves the shared adInfo untouched.
     * Returns null when the view is destroyed, the status is missing or not ready, or there is no
     * top ad. Unlike updateAdInfo, it sets no header-bidding flag, custom rule, encrypted eCPM or
     * secret id.
     */
    @Override
    public AdInfo3 getAdInfo() {
        if (this.bannerView == null) {
            return null;
        }
        CMCAdStatusInfo cmcAdStatusInfo = this.bannerView.checkAdStatus();
        if (cmcAdStatusInfo != null && cmcAdStatusInfo.isReady()) {
            CMCAdInfo cmcAdInfo = cmcAdStatusInfo.getCMCTopAdInfo();
            if (cmcAdInfo == null) {
                return null;
            } else {
                AdInfo3 adInfo = new AdInfo3(this.placeId, this.adType);
                adInfo.setEcpm(String.valueOf(cmcAdInfo.getEcpm()));
                adInfo.setNetworkPlacementId(cmcAdInfo.getNetworkPlacementId());
                adInfo.setNetworkType(NetworkTypeMapper.networkTypeOf(cmcAdInfo.getNetworkFirmId()));
                adInfo.setShowId(cmcAdInfo.getShowId());
                adInfo.setAdSourceId(cmcAdInfo.getAdsourceId());
                adInfo.setAdSourceAdType(4);
                adInfo.setTakuRequestId(cmcAdInfo.getRequestId());
                adInfo.setAdSourceIndex(cmcAdInfo.getAdsourceIndex());
                adInfo.setSegmentName(cmcAdInfo.getCustomRule());
                // A missing map or missing key gives a null request id and an expiry of 0. If a
                // value has another type, the cast throws, the trace is printed and the remaining
                // assignments in the try block are skipped.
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
        } else {
            return null;
        }
    }

    /**
     * Runs the base destroy first, then releases the SDK view and nulls both the view and the
     * tracker.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (this.bannerView != null) {
            this.bannerView.destroy();
        }
        this.adLoaded = false;

        this.bannerView = null;
        this.listener = null;
    }

    /**
     * Starts an SDK request; the result arrives through onBannerLoaded or onBannerFailed.
     */
    @Override
    public void load() {
        this.bannerView.loadAd();
    }

    /**
     * Copies the given ad's fields into the inherited adInfo in place, so a tracker holding that
     * object sees the latest impression's values.
     */
    public final void updateAdInfo(CMCAdInfo bestAdInfo) {
        adInfo.setEcpm(String.valueOf(bestAdInfo.getEcpm()));
        adInfo.setNetworkPlacementId(bestAdInfo.getNetworkPlacementId());
        adInfo.setNetworkType(NetworkTypeMapper.networkTypeOf(bestAdInfo.getNetworkFirmId()));
        adInfo.setShowId(bestAdInfo.getShowId());
        adInfo.setAdSourceId(bestAdInfo.getAdsourceId());
        adInfo.setAdSourceIndex(bestAdInfo.getAdsourceIndex());
        adInfo.setSegmentName(bestAdInfo.getCustomRule());
        adInfo.setAdSourceAdType(4);
        adInfo.setTakuRequestId(bestAdInfo.getRequestId());
        // 1 for a non-header-bidding source, 2 for a header-bidding source
        int headerBiddingFlag = bestAdInfo.isHeaderBiddingAdsource() == 0 ? 1 : 2;
        adInfo.setHeaderBidding(headerBiddingFlag);

        // When the map exists but lacks a key, the earlier request id or expiry is kept rather
        // than cleared, unlike getAdInfo. Only a null map resets them to null and 0.
        if (bestAdInfo.getExtInfoMap() != null) {
            try {
                if (bestAdInfo.getExtInfoMap().get("request_id") != null) {
                    adInfo.setRequestId((String)bestAdInfo.getExtInfoMap().get("request_id"));
                }
                if (bestAdInfo.getExtInfoMap().get("expireTimestamp") != null) {
                    adInfo.setExpireTimestamp((Long)bestAdInfo.getExtInfoMap().get("expireTimestamp"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            adInfo.setRequestId(null);
            adInfo.setExpireTimestamp(0L);
        }
        adInfo.setSegmentId(bestAdInfo.getSegmentId());
        adInfo.setAbTestId(bestAdInfo.getABTestId());
        adInfo.setCustomRule(bestAdInfo.getCustomRule());

        adInfo.setEncEcpmInfo(bestAdInfo.getEncEcpmInfo());
        adInfo.setSecretId(bestAdInfo.getSecretId());
    }

    /**
     * Call this before the banner shows so that show callbacks are forwarded. The tracker receives
     * the adInfo object that updateAdInfo later fills, and the argument is dereferenced, so it
     * must not be null.
     */
    @Override
    public void setListener(BannerAdTracker listener) {
        this.listener = listener;
        listener.setAdInfo(adInfo);
    }

    /**
     * Returns the view for the caller to place in a layout; null after destroy.
     */
    @Override
    public View getBannerView() {
        return this.bannerView;
    }
}
