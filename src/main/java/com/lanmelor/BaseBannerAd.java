package com.lanmelor;

import java.util.List;

/**
 * Base of a banner ad's click handler: the ad's stat fields, and the callbacks the banner view
 * sends (show, dismiss and clicks on its parts), which do nothing unless a subclass handles them.
 */
public abstract class BaseBannerAd {
    public boolean enabled;
    public String pageKey;
    public String adSource;
    /** Trackers reported when the banner shows. */
    public List<String> tags;
    /** Trackers reported when the banner is clicked. */
    public List<String> clickTags;
    public int placementId;
    public String extraInfo;
    public String adCode;
    public Object statCallback;
    public String adTitle;
    public String extra;

    public BaseBannerAd(boolean enabled, String pageKey, String adSource, List<String> tags,
            List<String> clickTags, int placementId, String extraInfo) {
        this.enabled = enabled;
        this.pageKey = pageKey;
        this.adSource = adSource;
        this.tags = tags;
        this.clickTags = clickTags;
        this.placementId = placementId;
        this.extraInfo = extraInfo;
    }

    public void onBannerShow() {
    }

    public void onBannerDismiss() {
    }

    public void onNameClick() {
    }

    public void onDescClick() {
    }

    public void onDownloadClick() {
    }

    public void onLayoutClick() {
    }

    public void onImageClick() {
    }
}
