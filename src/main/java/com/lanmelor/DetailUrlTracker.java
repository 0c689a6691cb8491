package com.lanmelor;

import android.text.TextUtils;

import novel.core.reader.business.ad.stat.ScreenKind;
import novel.core.reader.business.ad.stat.StatTarget;

/**
 * Click handlers for parts of the ad detail view. Each one reports under "addetailurl" with its
 * own stat target.
 */
public class DetailUrlTracker extends AdRequestBase {
    public DetailUrlTracker(boolean z, FeedCard card, String str) {
        super(z, card, str, null);
    }

    public void trackHotArea() {
        report("addetailurl", StatTarget.HOT_AREA);
    }

    public void trackUsername() {
        report("addetailurl", StatTarget.USERNAME);
    }

    public void trackIcon() {
        report("addetailurl", StatTarget.ICON);
    }

    public void trackTitle() {
        report("addetailurl", StatTarget.TITLE);
    }

    public void trackButton() {
        report("addetailurl", StatTarget.BUTTON);
    }

    // Opens the detail URL (or the ad URL as fallback) and reports the click.
    public final void report(String str, StatTarget statTarget) {
        // Pausing video and the BUTTON exposure report happen before the URL check, so they run
        // even when nothing is opened.
        Host.toggleVideoPlayback(false);
        Host.reportDetailExposure(StatTarget.BUTTON);
        String url;
        // The video command is preferred. When both URLs are empty, no URL opens and no click or stat is
        // sent.
        if (!TextUtils.isEmpty(videoCmd)) {
            url = videoCmd;
        } else if (TextUtils.isEmpty(adUrl)) {
            return;
        } else {
            url = adUrl;
        }
        NovelUtils4.openUrl(url);
        if (!TextUtils.isEmpty(str)) {
            reportClick(str);
        }
        if (statTarget != null) {
            reportClickStat(ScreenKind.NOVELDETAIL, statTarget);
        }
    }
}
