/*
 * Runnable that puts an ad into a holder's view state, shows it as a banner, removes the click
 * listener for that banner view, then reports a weight to BannerCountDownManager. The weight is
 * the ad's timestamp if handled is true after showBanner, maxCount when the title is "ad", and
 * maxDuration otherwise. Any exception is logged and dropped.
 */
package com.lanmelor;

import app.ad.model2.ReaderManager;

public class ClickReportTask implements Runnable {

    public final AdHolder holder;
    public final BaseConfig ad;

    @Override
    public void run() {
        try {
            holder.viewState.adInfo = ad;
            // Cleared before showBanner so that the handled check below sees only what this show
            // set.
            holder.viewState.handled = false;
            holder.viewState.showBanner(ad);
            // The listener tag falls back to an empty string when adInfo is null.
            ReaderManager.getInstance(AppEnvironment.getContext()).removeClickListener(holder.viewState.bannerView, holder.viewState.adInfo != null ? holder.viewState.adInfo.tag : "");
            BaseConfig targetAd = holder.viewState.adInfo;
            if (targetAd != null) {
                long weight;
                if (holder.viewState.handled) {
                    weight = targetAd.timestamp;
                } else if ("ad".equals(targetAd.title)) {
                    weight = holder.viewState.adInfo.maxCount;
                } else {
                    weight = holder.viewState.adInfo.maxDuration;
                }
                BannerCountDownManager.getInstance().report(weight);

            }
        } catch (Exception ex) {
            LogUtil.logException(ex);
        }
    }

    public ClickReportTask(AdHolder holder, BaseConfig ad) {
        this.holder = holder;
        this.ad = ad;
    }
}
