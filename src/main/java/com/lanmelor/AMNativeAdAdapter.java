/*
 * Wraps a loaded AMNativeAd as a CustomNativeAd so the host ad framework can render and track it.
 * The constructor merges eCPM extras from AMTAdapterGlobal into the network info map and copies
 * title, text, images, call-to-action and app info into base-class fields. The host is expected to
 * call getCustomAdContainer and getAdMediaView before prepare, because prepare binds into
 * adContainer when one exists and binds video into mediaView. SDK interaction and video callbacks
 * come back as impression, click and video start/end notifications; clear pauses video and drops
 * the views, while destroy also releases the SDK ad.
 */
package com.lanmelor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.aggmoread.sdk.client.AMAdMediaListener;
import com.aggmoread.sdk.client.AMAdMediaView;
import com.aggmoread.sdk.client.AMError;
import com.aggmoread.sdk.client.feedlist.AMNativeAd;
import com.aggmoread.sdk.client.feedlist.AMNativeInteractionListener;
import com.velvovel.crestgain.nativead.api.CMCNativePrepareInfo;
import com.velvovel.crestgain.nativead.unitgroup.api.CustomNativeAd;
import com.hz.ad.sdk.topon.unionad.AMTAdapterGlobal;

import java.util.List;
import java.util.Map;

public class AMNativeAdAdapter extends CustomNativeAd implements AMNativeInteractionListener {

    /**
     * Log tag used by every AdLog call in this class.
     */
    public final String TAG = "JHNADTAG";
    public Context context;
    /**
     * Set to null by destroy; after that the media-view getter falls back to the base class and
     * onResume and onPause do nothing.
     */
    public AMNativeAd nativeAd;
    /**
     * Created by getAdMediaView only for video ads and passed to bindMediaAdToView in prepare; it
     * stays null for image ads.
     */
    public AMAdMediaView mediaView;
    /**
     * Created lazily by getCustomAdContainer; when present, prepare binds the ad to it instead of
     * the host view, and destroy removes its children.
     */
    public ViewGroup adContainer;


    public AMNativeAdAdapter(Context context, AMNativeAd ad) {
        this.context = context;
        this.nativeAd = ad;
        // The extras are merged into an existing map rather than replacing it, so entries the base
        // class already holds are kept, and keys present in both take the new value.
        final Map<String, Object> newMap = AMTAdapterGlobal.buildEcpmExtras(nativeAd);
        Map<String, Object> networkInfoMap = this.getNetworkInfoMap();
        if (null != networkInfoMap) {
            networkInfoMap.putAll(newMap);
        } else {
            this.setNetworkInfoMap(newMap);
        }

        // Runs last because setAdData reads nativeAd, which must already be assigned.
        setAdData();
    }

    @Override
    public void clear(View containerView) {
        super.clear(containerView);
        // Video playback is paused through onPause before the views are dropped, while nativeAd
        // itself is kept so the ad can be prepared again.
        onPause();
        mediaView = null;
        adContainer = null;
    }

    @Override
    public void destroy() {
        super.destroy();
        // The SDK ad is destroyed and then nulled, so a second destroy call skips it.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        mediaView = null;
        context = null;
        // Children are removed before the reference is dropped, so the bound ad views leave the
        // container.
        if (adContainer != null) {
            adContainer.removeAllViews();
            adContainer = null;
        }
    }

    @Override
    public View getAdMediaView(Object... objects) {
        // Only video ads get a fresh AMAdMediaView; image ads, and calls after destroy, use the
        // base-class view. Each video call replaces mediaView, so prepare binds the instance
        // returned last.
        if (nativeAd != null) {
            if(nativeAd.isVideoAd()) {
                mediaView = new AMAdMediaView(context);
                return mediaView;
            } else {
                return super.getAdMediaView(objects);
            }
        } else {
            return super.getAdMediaView(objects);
        }
    }

    @Override
    public String getCallToActionText() {
        // With no ad, isAppAd stays false and the non-app label is returned.
        boolean isAppAd = false;
        int appStatus = -1;
        if (nativeAd != null) {
            isAppAd = nativeAd.isAppAd();
            appStatus = nativeAd.getAppStatus();
        }
        if (!isAppAd) {
            return "\u6d4f\u89c8";
        }
        // For app ads the SDK status picks the label: 0, 4 and 16 share one label, while 8, 2 and
        // 1 each have their own. Any other value gets the same label as non-app ads.
        switch (appStatus) {
            case 0:
            case 4:
            case 16:
                return "\u4e0b\u8f7d";
            case 8:
                return "\u5b89\u88c5";
            case 2:
                return "\u66f4\u65b0";
            case 1:
                return "\u542f\u52a8";
            default:
                return "\u6d4f\u89c8";
        }
    }

    @Override
    public boolean isNativeExpress() {
        return false;
    }

    @Override
    public void onResume() {
        if (nativeAd != null) {
            // Both the ad and its video are resumed here, while onPause pauses only the video.
            nativeAd.resume();
            nativeAd.resumeVideo();
        }
    }

    @Override
    public void onPause() {
        if (nativeAd != null) {
            nativeAd.pauseVideo();
        }
    }

    @Override
    public void prepare(View view, CMCNativePrepareInfo nativePrepareInfo) {
        super.prepare(view, nativePrepareInfo);
        AdLog.logDebug(TAG, "prepare #3 enter" +" adContainer = " + adContainer + ", view = " + view);
        // The base-class prepare has already run, but without a view nothing is bound to the SDK.
        if (view == null) {
            return;
        }

        // Click views, ad-choice layout params and the close view come from the host's prepare
        // info and are passed unchanged to the SDK.
        List<View> clickViewList = nativePrepareInfo.getClickViewList();

        FrameLayout.LayoutParams choiceViewLayoutParams = nativePrepareInfo.getChoiceViewLayoutParams();

        View closeView = nativePrepareInfo.getCloseView();

        // Binding targets adContainer when getCustomAdContainer created one, and otherwise the
        // host view. The boolean result is only logged. This adapter is registered as the
        // interaction listener, so exposure and clicks arrive through onAdExposed and onAdClicked.
        AdLog.logDebug(TAG, "result = " + (adContainer != null ? nativeAd.bindAdToView(view.getContext(), adContainer, choiceViewLayoutParams, clickViewList, closeView, this) : nativeAd.bindAdToView(view.getContext(), view, choiceViewLayoutParams, clickViewList, closeView, this)));
        // An exception from video binding is logged and not rethrown, leaving the earlier
        // bindAdToView call in effect.
        try {
            if (nativeAd.isVideoAd()) {
                // Only start and completion are forwarded to the host; every other video event is
                // ignored.
                nativeAd.bindMediaAdToView(mediaView, new AMAdMediaListener() {
                    @Override
                    public void onVideoInit() {

                    }

                    @Override
                    public void onVideoLoading() {

                    }

                    @Override
                    public void onVideoReady() {

                    }

                    @Override
                    public void onVideoLoaded(int videoDuration) {

                    }

                    @Override
                    public void onVideoStart() {
                        notifyAdVideoStart();
                    }

                    @Override
                    public void onVideoPause() {

                    }

                    @Override
                    public void onVideoResume() {

                    }

                    @Override
                    public void onVideoCompleted() {
                        notifyAdVideoEnd();
                    }

                    @Override
                    public void onVideoStop() {

                    }

                    @Override
                    public void onVideoError(AMError amError) {

                    }

                    /**
                     * 视频被点击时触发
                     */
                    @Override
                    public void onVideoClicked() {

                    }
                });
            }
        } catch (Exception ex) {
            AdLog.logDebug(TAG, "bindMediaAdToView error " + ex);

        }
    }

    @Override
    public ViewGroup getCustomAdContainer() {
        AdLog.logDebug(TAG, "getCustomAdContainer #3 enter" +" adContainer = " + adContainer);
        // Built once from the stored context and reused until clear or destroy nulls it.
        if (adContainer == null) {
            adContainer = new FrameLayout(context);
        }
        return adContainer;
    }

    public final void setAdData() {
        // Assets are copied once at construction, so later changes on the SDK side are not
        // reflected.
        this.setTitle(nativeAd.getTitle());
        this.setDescriptionText(nativeAd.getDesc());
        this.setIconImageUrl(nativeAd.getIconUrl());
        this.setMainImageUrl(nativeAd.getImageUrl());
        this.setImageUrlList(nativeAd.getImageUrlList());
        this.setCallToActionText(nativeAd.getCTAText());
        this.setAdFrom(AMTAdapterGlobal.getNetworkName());
        // App info is wrapped only when the SDK provides it; otherwise the base value is left
        // untouched.
        if (nativeAd.getAppInfo() != null) {
            this.setAdAppInfo(new AdAppInfoAdapter(nativeAd.getAppInfo()));
        }
        // App ads get interaction type 1 and all others get 2.
        this.setNativeInteractionType(nativeAd.isAppAd() ? 1 : 2);
        // Pattern type 2 maps mAdSourceType to "1"; every other pattern type maps it to "2".
        if (nativeAd.getAdPatternType() == 2) {
            this.mAdSourceType = "1";
        } else {
            this.mAdSourceType = "2";
        }
    }

    @Override
    public void onAdError(AMError amError) {
        // Errors are only logged and are not reported to the host.
        AdLog.logDebug(TAG, "onAdError " + amError);
    }

    @Override
    public void onAdExposed() {
        AdLog.logDebug(TAG, "onADExposed");
        // SDK exposure becomes the host's impression event.
        notifyAdImpression();
    }

    @Override
    public void onAdClicked() {
        AdLog.logDebug(TAG, "onADClicked");
        notifyAdClicked();
    }

    /**
     * Status changes and download progress are ignored.
     */
    @Override
    public void onADStatusChanged(int i) {

    }

    @Override
    public void onLoadApkProgress(int i) {

    }
}
