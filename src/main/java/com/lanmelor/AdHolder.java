package com.lanmelor;

import org.json.JSONObject;

/**
 * The banner queue's listener for BannerAdManager (viewState is the manager, as ClickReportTask
 * reads it). No code turns the queue's ad JSON into a banner config (NovelAdInfo, BannerPicAdInfo,
 * BaiduAdInfo, StringHolder), so a ready ad is not shown yet.
 */
public class AdHolder implements AdQueueListener {
    public final BannerAdManager viewState;

    public AdHolder(BannerAdManager viewState) {
        this.viewState = viewState;
    }

    @Override
    public void onAdReady(JSONObject ad) {
    }

    @Override
    public void onEmpty() {
    }
}
