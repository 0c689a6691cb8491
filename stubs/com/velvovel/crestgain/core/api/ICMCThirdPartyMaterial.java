package com.velvovel.crestgain.core.api;

import android.graphics.Bitmap;
import android.view.View;

import java.util.List;
import java.util.Map;

/** Stand-in for the mediation SDK (com.velvovel.crestgain): a plain ad that loads at once; see adstandin.PlainAd. */
public interface ICMCThirdPartyMaterial {
    String getTitle();

    String getDescriptionText();

    String getIconImageUrl();

    String getMainImageUrl();

    int getMainImageWidth();

    int getMainImageHeight();

    List<String> getImageUrlList();

    String getCallToActionText();

    String getAdChoiceIconUrl();

    String getAdFrom();

    Bitmap getAdLogo();

    View getAdIconView();

    View getAdMediaView(Object... objects);

    double getVideoDuration();

    int getNativeAdInteractionType();

    int getNativeType();

    String getAdType();

    CMCAdAppInfo getAdAppInfo();

    int getVideoWidth();

    int getVideoHeight();

    double getAppPrice();

    int getAppCommentNum();

    Double getStarRating();

    String getVideoUrl();

    Map<String, Object> getNetworkInfoMap();

    String getAdvertiserName();

    Object getNativeCustomVideo();

    int getNativeExpressWidth();

    int getNativeExpressHeight();

    View getAdLogoView();

    View getShakeView(int width, int height, CMCShakeViewListener listener);

    View getSlideView(int width, int height, int repeat, CMCShakeViewListener listener);
}
