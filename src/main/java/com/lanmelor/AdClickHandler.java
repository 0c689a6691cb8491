/*
 * Handles a tap on the reward text of an ad row. Clicks that ClickThrottle reports as throttled
 * for 2000 are dropped. Otherwise it reports a click with an ad id chosen by the pirate flag, then
 * asks AdEventBus to load an ad. Pirate rows load the chapter-end reward ad, and other rows load
 * the regular ad. Each success and failure action it passes keeps a reference to this handler.
 */
package com.lanmelor;

import app.ad.model.AdDetail;
import com.baidu.searchbox.novel.ad.inner.widget.NovelAdInnerJiliTextView;

public class AdClickHandler implements NovelAdInnerJiliTextView.ClickListener {
    public AdClickObserver callback = new AdClickObserver(this);
    public boolean enabled;
    public boolean pirate;
    /** The reward text the row shows: a MessageEvent (in-reader ad) or an AdRewardInfo (chapter tail). */
    public Object model;
    public String tag;

    public AdClickHandler() {
    }

    public AdClickHandler(Object model, String tag) {
        this.model = model;
        this.tag = tag;
    }

    public AdClickHandler(boolean pirate, Object model, String tag) {
        this.pirate = pirate;
        this.model = model;
        this.tag = tag;
    }

    @Override
    public void onClick() {
        // Returns before any reporting, so a throttled click is neither logged nor able to start a
        // second ad load.
        if (ClickThrottle.isThrottled(2000)) {
            return;
        }

        String source = AdUtils.getFromSource(true);
        String action = "click";
        String type = "afd";
        // The pirate flag decides both the reported id here and which load call runs below, so the
        // two always agree.
        String adId = pirate ? "1404" : "1086";
        CursorUtils.reportAdShow(source, action, type, adId, null, null, "encourage");

        if (pirate) {
            AdEventBus.INSTANCE.loadChapterEndRewardAd(new LoginSuccessAction(this), new PirateFailureAction(this));
        } else {
            AdEventBus.INSTANCE.loadAd(new DelegatingCallback2(this), new AdFailureAction(this));
        }
    }
}
