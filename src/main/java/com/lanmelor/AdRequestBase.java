/*
 * Holds an ad request's card data and click flag, and reports clicks on it. The constructor copies
 * fields from a FeedCard. reportClick sends a click event through NovelShelfUtils, with the source
 * and image size chosen from the click flag. reportClickStat records an analytics click and then
 * flushes NovelAdHelper.
 */
package com.lanmelor;

import novel.download.state.ad.AdAction;
import novel.core.reader.business.ad.stat.ScreenKind;
import novel.core.reader.business.ad.stat.StatTarget;
import app.ad.model2.ReaderManager;

public abstract class AdRequestBase {

    public boolean clickable;
    public Flags reporter;
    public String adTag, style, docId, adUrl, extra, videoCmd;
    public FeedCard.VideoInfo videoInfo;
    public int index;
    public FeedCard adData;

    public void reportClick(String url) {
        String from = StatsReporter2.getFromSource(clickable);
        String resize = StatsReporter2.pickImageSize(clickable, false);
        NovelShelfUtils.reportAdShow(from,
                "click", "afd", resize, url, style,
                StatsReporter2.getStyleType(style));
    }

    public AdRequestBase(boolean clickable, FeedCard card, String extra, Flags reporter) {
        this.clickable = clickable;
        // A null card leaves every card-derived field null or 0. adUrl is set only when the card
        // carries video info.
        if (card != null) {
            this.adData = card;
            this.style = card.style;
            this.docId = card.docId;
            this.videoCmd = card.videoCmd;

            this.videoInfo = card.videoInfo;
            if (videoInfo != null) {
                this.adUrl = videoInfo.videoUrl;
            }
            this.index = card.index;
            this.adTag = card.adTag;
        }
        this.extra = extra;
        this.reporter = reporter;
    }

    public void reportClickStat(ScreenKind from, StatTarget target) {
        ReaderManager rm = ReaderManager.getInstance(AppEnvironment.getContext());
        // A page-turn direction of 2 is sent as "0"; any other value is sent as "1".
        boolean toLeft = rm.turnDirection == 2;
        Analytics.trackAdEvent(AdAction.CLICK, from, target, this.extra,
                toLeft ? "0" : "1", null
                , null, "0");
        NovelAdHelper.flush();
    }

}
