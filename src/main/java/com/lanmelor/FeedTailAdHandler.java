/*
 * Handles clicks on the tail card of a feed page. Icon, username and hot-area clicks all go
 * through reportTailClick, which opens the ad's deep link or else its plain URL and then reports
 * the click. Turning to the next page stores a reader config entry and reports a "nextpage" click.
 */
package com.lanmelor;

import android.text.TextUtils;

import app.ad.model2.ReaderManager;
import novel.core.reader.business.ad.stat.ScreenKind;
import novel.core.reader.business.ad.stat.StatTarget;

public class FeedTailAdHandler extends AdRequestBase implements FeedTailClickListener {

    public FeedTailAdHandler(boolean isActive, FeedCard adEntity, String adInfoId) {
        super(isActive, adEntity, adInfoId, null);
    }

    public void onIconClick() {
        reportTailClick("addetailurl", StatTarget.TAIL_ICON);
    }

    public void onTurnToNextPage() {
        ReaderManager.getInstance(AppEnvironment.getContext()).putReaderConfig("turn_to_next_page", "");
        reportClick("nextpage");
    }

    public void onUsernameClick() {
        reportTailClick("addetailurl", StatTarget.TAIL_USERNAME);
    }

    public void onHotAreaClick() {
        reportTailClick("addetailurl", StatTarget.TAIL_HOTAREA);
    }

    public final void reportTailClick(String clickAction, StatTarget pageId) {
        Host.reportDetailExposure(StatTarget.BUTTON);
        // 点击事件，优先跳转到deepLinkUrl
        String targetUrl = "";
        String deepLinkUrl = adData != null ? adData.deeplinkCmd : null;
        if (!TextUtils.isEmpty(deepLinkUrl)) {
            targetUrl = deepLinkUrl;
        } else if (!TextUtils.isEmpty(adUrl)) {
            targetUrl = adUrl;
        } else {
            // With neither link, nothing is opened and no click is reported, although the detail
            // exposure above has already been sent.
            return;
        }
        // 打开链接
        NovelUtils4.openUrl(targetUrl);
        if (!TextUtils.isEmpty(clickAction)) {
            reportClick(clickAction);
        }
        // pageId decides which tail element the stat credits, for example TAIL_ICON for an icon
        // click.
        if (pageId != null) {
            reportClickStat(ScreenKind.FEEDPAGE_TAIL, pageId);
        }
    }
}
