/*
 * Drives a novel-detail banner ad built on BaseBannerAd and listens for the banner view's events.
 * Each click callback goes through handleClick with its own StatTarget, which opens the deep link
 * or else the landing page, then reports the click. onBannerShow and reportClick both send a
 * CursorUtils stat whose source code depends on the enabled flag, followed by an AdReporter stat
 * on the novel-detail screen. onBannerDismiss only reports a click with the button target.
 */
package com.lanmelor;

import android.text.TextUtils;

import java.util.List;

import app.common.ui.helper.ActivityTracker;
import novel.core.reader.business.ad.stat.ScreenKind;
import novel.core.reader.business.ad.stat.StatTarget;

/**
 * Hosts novel-detail advertisement content.
 */
public class DetailAdItem extends BaseBannerAd implements app.novel.ad.bottombanner.BottomBannerAdView.AdBannerListener {
    public String deepLink;
    public String landingUrl;
    public String clickUrl;
    public String trackingId;

    /**
     * adEnabled, id, adSource, tags, extraList, placementId and extraInfo go to the base class.
     * The four link and tracking strings are kept here for handleClick.
     */
    public DetailAdItem(boolean adEnabled, String id, String deepLink, String landingUrl,
            String adSource, String clickUrl, String trackingId,
            List<String> tags, List<String> extraList, int placementId, String extraInfo) {
        super(adEnabled, id, adSource, tags, extraList, placementId, extraInfo);
        this.deepLink = deepLink;
        this.landingUrl = landingUrl;
        this.clickUrl = clickUrl;
        this.trackingId = trackingId;
    }

    @Override
    public void onBannerDismiss() {
        reportClick(StatTarget.BUTTON);
    }

    @Override
    public void onNameClick() {
        handleClick(StatTarget.USERNAME);
    }

    @Override
    public void onDescClick() {
        handleClick(StatTarget.TITLE);
    }

    @Override
    public void onDownloadClick() {
        handleClick(StatTarget.BUTTON);
    }

    @Override
    public void onLayoutClick() {
        handleClick(StatTarget.HOT_AREA);
    }

    /**
     * The click is reported even when both deepLink and landingUrl are empty and nothing opens.
     */
    public void handleClick(StatTarget target) {
        if (!TextUtils.isEmpty(deepLink)) {
            ActivityTracker.openDeepLink(AppEnvironment.getContext(), deepLink);
        } else if (!TextUtils.isEmpty(landingUrl)) {
            NovelUtils4.openAdPage(landingUrl, clickUrl, trackingId, extraInfo);
        }
        reportClick(target);
    }

    @Override
    public void onBannerShow() {
        // The source code chosen from enabled is the same pair reportClick uses, so show and click
        // stats always share it.
        String source = this.enabled ? "1214" : "1220";

        CursorUtils.reportAdStat(placementId, "show", "afd", source, null, pageKey,
                StatsReporter2.mapVideoStyle(pageKey), adCode, adSource, statCallback);

        AdReporter.reportShow(ScreenKind.NOVELDETAIL, StatTarget.IMAGE, extraInfo);
        if (tags != null && !tags.isEmpty()) {
            for (String tag : tags) {
                if (TextUtils.isEmpty(tag)) {
                }
            }
        }
        AdUtils.attachExtra(adTitle, extra);
    }

    @Override
    public void onImageClick() {
        handleClick(StatTarget.IMAGE);
    }

    public void reportClick(StatTarget target) {
        String source = this.enabled ? "1214" : "1220";

        // Differs from the show stat only in the click action and the addetailurl argument.
        CursorUtils.reportAdStat(placementId, "click", "afd", source, "addetailurl", pageKey,
                StatsReporter2.mapVideoStyle(pageKey), adCode, adSource, statCallback);

        AdReporter.reportClick(ScreenKind.NOVELDETAIL, target, extraInfo);
        if (clickTags != null && !clickTags.isEmpty()) {
            for (String tag : clickTags) {
                if (TextUtils.isEmpty(tag)) {
                }
            }
        }
    }
}
