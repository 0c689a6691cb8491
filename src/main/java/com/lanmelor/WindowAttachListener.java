package com.lanmelor;

import android.view.View;

import app.core.feature.message.data.MessageItem;
import novel.core.reader.business.ad.stat.ScreenKind;

public class WindowAttachListener implements View.OnAttachStateChangeListener {
    public final ReaderAdViewProcessor host;
    public final MessageItem config;

    public WindowAttachListener(ReaderAdViewProcessor host, MessageItem config) {
        this.host = host;
        this.config = config;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewAttachedToWindow(View v) {
        // The view is set up, then bound to reader and ad data, then themed, and only then is the
        // ad loaded.
        ReaderAdViewProcessor.initAdView(this.host);
        ReaderAdViewProcessor.bindReaderInfo(this.host);
        ReaderAdViewProcessor.bindAdInfo(this.host, this.config);
        this.host.setTheme(ThemeUtils2.getTheme());
        ReaderAdViewProcessor.loadAd(this.host);
        // Entrance and ad-show stats are reported only when loading left the host without ad
        // content.
        if (!ReaderAdViewProcessor.hasAdContent(this.host)) {
            ScreenEventReporter.report(ScreenKind.ENTRANCE, ReaderAdViewProcessor.getAdInfo(this.host).info.detail);
            StatsReporter2.reportAdShow(AdSourceHelper.getFromSource(true), "show", "afd", "1086", "addetailurl", null, "encourage");
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewDetachedFromWindow(View v) {
        // Every detach removes the theme-change tag, the host and the reward key from
        // ServiceLocator2.
        ServiceLocator2.getInstance().unregister("EVENT_TAG_THEME_CHANGE");
        ServiceLocator2.getInstance().unregister(this.host);
        Object rewardKey = ReaderAdViewProcessor.rewardEventKey;
        ServiceLocator2.getInstance().unregister(rewardKey);
    }
}
