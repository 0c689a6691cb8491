/*
 * A reader ad card whose tail icon, username and copy-area clicks all run one handler. The handler
 * opens the card's deep link, or the video URL if there is none, then reports the click and logs a
 * tail event. The constructor takes both URLs from the FeedCard and the inherited video info. A
 * page turn only sets a reader config flag and reports "nextpage".
 */
package com.lanmelor;

import android.text.TextUtils;

import java.util.List;

import app.ad.model2.ReaderManager;
import novel.core.reader.business.ad.stat.ScreenKind;
import novel.core.reader.business.ad.stat.StatTarget;

public class AdPlayParams extends ReaderCardBase {


    /** The card's deep link, tried first (as its twin FeedTailAdHandler does). */
    public String detailUrl;
    /** The card's video URL, used when there is no deep link. */
    public String alternateDetailUrl;

    public AdPlayParams(boolean haveLine, boolean isAd, FeedCard adObject, String adBg, List<String> images, List<String> adMain) {
        super(haveLine, isAd, adObject, adBg, images, adMain, null);
        if (adObject != null) {
            this.detailUrl = adObject.deeplinkCmd;
        }
        // videoInfo is read after super, so it holds whatever the base constructor set; when it is
        // null, alternateDetailUrl stays null.
        if (this.videoInfo != null) {
            this.alternateDetailUrl = this.videoInfo.videoUrl;
        }
    }

    /**
     * 点击广告
     */
    @Override
    public void clickTailIcon() {
        //页面事件
        handleTailAction("addetailurl", StatTarget.TAIL_ICON);
    }

    /***
     * 翻页
     */
    @Override
    public void turnToNextPage() {
        // The page turn is signalled by storing "turn_to_next_page" with an empty value in the
        // reader config; no URL is opened.
        ReaderManager.getInstance(AppEnvironment.getContext()).putReaderConfig("turn_to_next_page", "");
        reportClick("nextpage");
    }

    /**
     * 点击广告用户
     */
    @Override
    public void clickTailUsername() {
        //页面事件
        handleTailAction("addetailurl", StatTarget.TAIL_USERNAME);
    }

    /**
     * 点击广告文案区
     */
    @Override
    public void clickTailHotarea() {
        //页面事件
        handleTailAction("addetailurl", StatTarget.TAIL_HOTAREA);
    }

    public final void handleTailAction(String clickType, StatTarget clickSource) {
        // The BUTTON target is reported before any URL check, so it is recorded even when the
        // method returns early without opening anything.
        NovelAdDetailController.reportTarget(StatTarget.BUTTON);
        String url = "";
        if (!TextUtils.isEmpty(this.detailUrl)) {
            url = this.detailUrl;
        } else if (!TextUtils.isEmpty(this.alternateDetailUrl)) {
            url = this.alternateDetailUrl;
        } else {
            // When both URLs are null or empty, nothing opens and neither the click report nor the
            // tail event is sent.
            return;
        }
        NovelUtils4.openUrl(url);

        // An empty clickType skips only the click report; the tail event is still logged when
        // clickSource is non-null.
        if (!TextUtils.isEmpty(clickType)) {
            reportClick(clickType);
        }

        if (clickSource != null) {
            logTailEvent(ScreenKind.FEEDPAGE_TAIL, clickSource);
        }
    }
}
