/*
 * Plain data holder for one ad slot, mostly describing an app to promote. Callers write its public
 * fields directly, and the constructors fill in only the app name, package, download URL and
 * optionally a priority; version starts as "1" and priority as 0.
 */
package com.lanmelor;

/**
 * 广告位描述
 */
public class AdSlotInfo {
    public String packageName;
    public String version = "1";
    //应用名称
    public String appName;

    public int priority = 0;
    //应用详情下载的url
    public String downloadUrl;
    //应用的封面
    public String imageUrl;
    //应用的介绍
    public String description;

    public int type;

    public String title;

    public String subtitle;

    public ConfigRecord config;

    /** The chapter's extra data (NovelUtility.toChapterSource). */
    public String extra;

    // 空实现
    public void setExpireTime(long expireTime) {
    }

    public AdSlotInfo(String appName, String packageName, String downloadUrl) {
        this.appName = appName;
        this.packageName = packageName;
        this.downloadUrl = downloadUrl;
    }

    /**
     * Chains to the three-argument constructor and then overrides the default priority of 0.
     */
    public AdSlotInfo(String appName, String packageName, String downloadUrl, int priority) {
        this(appName, packageName, downloadUrl);
        this.priority = priority;
    }
}
