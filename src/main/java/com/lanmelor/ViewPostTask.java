package com.lanmelor;

import android.view.View;

import reader.model.PageItem;

/** Shows a page's ad view on the main thread (ShiftPageAdapter.postAdView). */
public class ViewPostTask implements Runnable {
    public final ShiftPageAdapter adapter;
    public final View adView;
    public final PageItem item;

    public ViewPostTask(ShiftPageAdapter adapter, View adView, PageItem item) {
        this.adapter = adapter;
        this.adView = adView;
        this.item = item;
    }

    @Override
    public void run() {
        adapter.showAdOnPage(item, adView);
    }
}
