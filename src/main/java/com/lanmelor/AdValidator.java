package com.lanmelor;

/** Written from its callers. */

public class AdValidator {
    /** The ad's "app_info" (the app a download ad offers) and the ad's id or stat extra. */
    public novel.sdk.business.download.app.info.bean.AppInfo2 appInfo;
    public String adExtra;

    public AdValidator(novel.sdk.business.download.app.info.bean.AppInfo2 appInfo, String adExtra) {
        this.appInfo = appInfo;
        this.adExtra = adExtra;
    }

    public boolean isValid() {
        return false;
    }

    public static boolean isValid(@com.lanmelor.JsonKey("app_info") novel.sdk.business.download.app.info.bean.AppInfo2 arg0) {
        return false;
    }

    public static boolean isValid(com.lanmelor.AdItem2 arg0) {
        return false;
    }

    public boolean hasAppInfo() {
        return appInfo != null;
    }

    public void bindTitle(android.widget.TextView arg0) {
    }

    public void bindVersion(android.widget.TextView arg0) {
    }

    public void bindPrivacy(android.widget.TextView arg0) {
    }

    public void bindPermission(android.widget.TextView arg0) {
    }

    public void bindDeveloperName(android.widget.TextView arg0) {
    }

    public void bindDeveloper(android.widget.TextView arg0) {
    }

    public void bindNameView(android.widget.TextView arg0) {
    }

    public void bindVersionView(android.widget.TextView arg0) {
    }

    public void bindDescView(android.widget.TextView arg0) {
    }

    public void bindPrivacyView(android.widget.TextView arg0) {
    }

    public void bindPermissionView(android.widget.TextView arg0) {
    }

    public void bindRatingViews(com.baidu.searchbox.discovery.novel.video.view.NovelRatingStarView arg0, android.widget.TextView arg1) {
    }

}
