package com.velvovel.crestgain.nativead.unitgroup.api;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.velvovel.crestgain.core.api.BaseAd;
import com.velvovel.crestgain.core.api.CMCAdAppInfo;
import com.velvovel.crestgain.core.api.CMCShakeViewListener;
import com.velvovel.crestgain.core.api.ICMCThirdPartyMaterial;
import com.velvovel.crestgain.nativead.api.CMCNativePrepareInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the mediation SDK (com.velvovel.crestgain): a plain ad that loads at once; see adstandin.PlainAd. */
public class CustomNativeAd extends BaseAd implements ICMCThirdPartyMaterial {
    public String mAdSourceType;


    /** What the ad reports; the stand-in NativeAd listens here. */
    public interface EventListener {
        void onAdImpressed();

        void onAdClicked();

        void onAdVideoStart();

        void onAdVideoEnd();

        void onAdDislikeButtonClick();
    }

    private EventListener eventListener;
    private String title;
    private String descriptionText;
    private String iconImageUrl;
    private String mainImageUrl;
    private int mainImageWidth;
    private int mainImageHeight;
    private List<String> imageUrlList = new ArrayList<>();
    private String callToActionText;
    private String adChoiceIconUrl;
    private String adFrom;
    private Bitmap adLogo;
    private double videoDuration;
    private int nativeAdInteractionType;
    private int nativeType = 1;
    private String adType = "1";
    private CMCAdAppInfo adAppInfo;
    private Map<String, Object> networkInfoMap = new HashMap<>();

    public void setEventListener(EventListener listener) {
        eventListener = listener;
    }

    public void notifyAdImpression() {
        if (eventListener != null) {
            eventListener.onAdImpressed();
        }
    }

    public void notifyAdClicked() {
        if (eventListener != null) {
            eventListener.onAdClicked();
        }
    }

    public void notifyAdVideoStart() {
        if (eventListener != null) {
            eventListener.onAdVideoStart();
        }
    }

    public void notifyAdVideoEnd() {
        if (eventListener != null) {
            eventListener.onAdVideoEnd();
        }
    }

    public void notifyAdDislikeClick() {
        if (eventListener != null) {
            eventListener.onAdDislikeButtonClick();
        }
    }

    public boolean isNativeExpress() {
        return false;
    }

    public void prepare(View view, CMCNativePrepareInfo nativePrepareInfo) {
    }

    public void clear(View view) {
    }

    public ViewGroup getCustomAdContainer() {
        return null;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void setNetworkInfoMap(Map<String, Object> map) {
        networkInfoMap = map;
    }

    @Override
    public Map<String, Object> getNetworkInfoMap() {
        return networkInfoMap;
    }

    @Override public String getTitle() { return title; }
    public void setTitle(String v) { title = v; }
    @Override public String getDescriptionText() { return descriptionText; }
    public void setDescriptionText(String v) { descriptionText = v; }
    @Override public String getIconImageUrl() { return iconImageUrl; }
    public void setIconImageUrl(String v) { iconImageUrl = v; }
    @Override public String getMainImageUrl() { return mainImageUrl; }
    public void setMainImageUrl(String v) { mainImageUrl = v; }
    @Override public int getMainImageWidth() { return mainImageWidth; }
    public void setMainImageWidth(int v) { mainImageWidth = v; }
    @Override public int getMainImageHeight() { return mainImageHeight; }
    public void setMainImageHeight(int v) { mainImageHeight = v; }
    @Override public List<String> getImageUrlList() { return imageUrlList; }
    public void setImageUrlList(List<String> v) { imageUrlList = v; }
    @Override public String getCallToActionText() { return callToActionText; }
    public void setCallToActionText(String v) { callToActionText = v; }
    @Override public String getAdChoiceIconUrl() { return adChoiceIconUrl; }
    public void setAdChoiceIconUrl(String v) { adChoiceIconUrl = v; }
    @Override public String getAdFrom() { return adFrom; }
    public void setAdFrom(String v) { adFrom = v; }
    @Override public Bitmap getAdLogo() { return adLogo; }
    public void setAdLogo(Bitmap v) { adLogo = v; }
    @Override public View getAdIconView() { return null; }
    @Override public View getAdMediaView(Object... objects) { return null; }
    @Override public double getVideoDuration() { return videoDuration; }
    public void setVideoDuration(double v) { videoDuration = v; }
    @Override public int getNativeAdInteractionType() { return nativeAdInteractionType; }
    public void setNativeInteractionType(int v) { nativeAdInteractionType = v; }
    @Override public int getNativeType() { return nativeType; }
    public void setNativeType(int v) { nativeType = v; }
    @Override public String getAdType() { return adType; }
    public void setAdType(String v) { adType = v; }
    @Override public CMCAdAppInfo getAdAppInfo() { return adAppInfo; }
    public void setAdAppInfo(CMCAdAppInfo v) { adAppInfo = v; }
    @Override public int getVideoWidth() { return 0; }
    @Override public int getVideoHeight() { return 0; }
    @Override public double getAppPrice() { return 0; }
    @Override public int getAppCommentNum() { return 0; }
    @Override public Double getStarRating() { return null; }
    @Override public String getVideoUrl() { return null; }
    @Override public String getAdvertiserName() { return adFrom; }
    @Override public Object getNativeCustomVideo() { return null; }
    @Override public int getNativeExpressWidth() { return 0; }
    @Override public int getNativeExpressHeight() { return 0; }
    @Override public View getAdLogoView() { return null; }
    @Override public View getShakeView(int width, int height, CMCShakeViewListener listener) { return null; }
    @Override public View getSlideView(int width, int height, int repeat, CMCShakeViewListener listener) { return null; }
}
