package com.lanmelor;

import java.util.List;

/**
 * The reader's bottom-banner ad from the ad server ("afd" banners): its layout type, texts and
 * images, tracking lists and, for download ads, the app it offers. The fields keep
 * the names BannerAdManager reads them by.
 */
public class NovelAdInfo extends BaseConfig {
    /** ad_big_image, ad_small_image, ad_small_image_download, ad_big_image_download, ad_video_check, ad_video_download. */
    public String adType;
    public String name;
    public String imageUrl;
    public String popupImageUrl;
    public String slotId;
    public String secondValue;
    public List<String> trackingId;
    public List<String> link;
    public int tags;
    public String extra;
    public Video video;
    /** A download ad's app: its package, download url and app info. */
    public AppLaunch appLaunch;

    public static class AppLaunch {
        public String packageName;
        public String downloadUrl;
        public novel.sdk.business.download.app.info.bean.AppInfo2 appId;
    }

    /** A video ad's cover image and its own click tracking list. */
    public static class Video {
        public String imageUrl;
        public List<String> link;
    }
}
