/*
 * Handles a click on a novel ad video view: when the view has ad data it reports a hot-area click
 * for the NAVIDEO screen with that ad's source id, then always triggers the view's action.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.discovery.novel.video.view.NovelAdVideoView;

import novel.core.reader.business.ad.stat.ScreenKind;
import novel.core.reader.business.ad.stat.StatTarget;

public class AdVideoClickListener2 implements View.OnClickListener {
    public final NovelAdVideoView adView;

    public AdVideoClickListener2(NovelAdVideoView adView) {
        this.adView = adView;
    }

    @Override
    public void onClick(View view) {
        if (NovelAdVideoView.getAdData(this.adView) != null) {
            StatsReporter2.reportClickEvent(this.adView.getContext(), ScreenKind.NAVIDEO, StatTarget.HOT_AREA,
                    NovelAdVideoView.getAdData(this.adView).sourceId);
        }
        NovelAdVideoView.performAction(this.adView);
    }
}
