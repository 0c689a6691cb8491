package com.lanmelor;

import android.view.View;

import novel.core.reader.business.ad.stat.ScreenKind;

public class WindowAttachListener implements View.OnAttachStateChangeListener {
    public final OverlayHost host;
    public final MessageEvent config;

    public WindowAttachListener(OverlayHost host, MessageEvent config) {
        this.host = host;
        this.config = config;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewAttachedToWindow(View v) {
        // The theme, reward and close listeners are registered (detach removes them again), the
        // view is themed, and only then is the page view reported.
        OverlayHost.invokeRegisterThemeListener(this.host);
        OverlayHost.invokeSubscribeRewardEvent(this.host);
        OverlayHost.invokeSubscribeCloseEvent(this.host, this.config);
        this.host.setChecked(ThemeUtils2.isNightMode());
        OverlayHost.invokeReportPageView(this.host);
        // Entrance and ad-show stats are reported only for the full (not simple) ad view.
        if (!OverlayHost.isSimpleMode(this.host)) {
            AdReporter.reportScreen(ScreenKind.ENTRANCE);
            CursorUtils.reportAdShow(StatsReporter2.getFromSource(true), "show", "afd", "1086", "addetailurl", null, "encourage");
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewDetachedFromWindow(View v) {
        // Every detach removes the theme-change tag, the host and the reward key from
        // ServiceLocator2.
        ServiceLocator2.getInstance().unregister("EVENT_TAG_THEME_CHANGE");
        ServiceLocator2.getInstance().unregister(this.host);
        Object rewardKey = OverlayHost.rewardEventKey;
        ServiceLocator2.getInstance().unregister(rewardKey);
    }
}
