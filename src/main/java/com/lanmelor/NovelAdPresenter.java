package com.lanmelor;

import java.util.List;

import novel.core.reader.business.ad.stat.ScreenKind;
import novel.core.reader.business.ad.stat.StatTarget;

/** Base of the novel detail ad presenters: holds one ad's state and sends its click reports. */
public class NovelAdPresenter {
    public boolean isLocked;
    public boolean adEnabled;
    public FeedCard listItem;
    public String adId;
    public List<String> clickTrackers;
    public List<String> adExtra;
    public Object extra;
    public String pageId;
    public int position;
    public String subtitle;
    public String adUrl;
    public String primaryUrl;
    public String fallbackUrl;

    public NovelAdPresenter(boolean locked, boolean enabled, FeedCard listItem, String id,
                            List<String> urls, List<String> extraUrls, Object extra) {
        this.isLocked = locked;
        this.adEnabled = enabled;
        this.listItem = listItem;
        this.adId = id;
        this.clickTrackers = urls;
        this.adExtra = extraUrls;
        this.extra = extra;
    }

    /** Reports a click of the given kind ("adurl", "addetailurl") for this ad. */
    public void reportClick(String clickType) {
        AdReporter.report(clickType, adId);
    }

    public void sendStat(ScreenKind screenKind, StatTarget target) {
        AdReporter.reportClick(screenKind, target, adId);
    }
}
