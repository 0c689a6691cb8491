package com.lanmelor;

import android.text.TextUtils;
import android.view.View;

import novel.core.reader.business.ad.stat.ScreenKind;
import novel.core.reader.business.ad.stat.StatTarget;

/**
 * A click on a video ad's cover (Host.bindAd) opens the bound card's landing page, or its video
 * command when it has none, and reports the click on the video.
 */
public class CoverClickListener implements View.OnClickListener {
    public final Host host;

    public CoverClickListener(Host host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        FeedCard card = Host.currentItem;
        if (card == null) {
            return;
        }
        String url = !TextUtils.isEmpty(card.landingUrl) ? card.landingUrl : card.videoCmd;
        if (!TextUtils.isEmpty(url)) {
            NovelUtils4.openUrl(url);
            AdReporter.reportClick(ScreenKind.NOVELDETAIL, StatTarget.VIDEO, Host.slotId);
        }
    }
}
