package com.lanmelor;

import android.view.View;
import android.view.ViewGroup;

import app.reader.list.holder.AdViewHolder;

/**
 * Puts a built banner view into the ad page holder on the UI thread, tagged with the banner's key
 * so AdViewHolder.isAdViewAttached finds it and the same banner is not added twice.
 */
public class ShowBannerRunnable implements Runnable {
    public final AdBannerCallback callback;
    public final View view;
    public final BannerPageData bannerPageData;

    public ShowBannerRunnable(AdBannerCallback callback, View view, BannerPageData bannerPageData) {
        this.callback = callback;
        this.view = view;
        this.bannerPageData = bannerPageData;
    }

    @Override
    public void run() {
        AdViewHolder holder = callback.adViewHolder;
        if (holder.itemView instanceof ViewGroup && bannerPageData.adInfo != null) {
            ViewGroup container = (ViewGroup) holder.itemView;
            view.setTag(AdViewHolder.getAdKey(holder, bannerPageData.adInfo));
            container.removeAllViews();
            container.addView(view);
        }
    }
}
