package com.lanmelor;

/**
 * What a banner's download popup shows and fetches: the app's name and image, its download url
 * (and the default one), the ad slot, a tag and the stat screen kind.
 */
public class PopupParams extends DownloadConfig {
    public String name;
    public String popupImageUrl;
    public String url;
    public String defaultUrl;
    public String slotId;
    public String tag;
    public String screenKind;
}
