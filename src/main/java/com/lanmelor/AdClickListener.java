/*
 * Handles a tap on an ad item. Unless the click is throttled, it opens the ad's detail screen
 * through the owning AdTracker, then sends a "click" stat with the track name and tracked flag.
 */
package com.lanmelor;

import android.view.View;

import app.base.core.recommend.feed.data.model.RecommendItem;

public class AdClickListener implements View.OnClickListener {
    public final AdTracker owner;
    public final RecommendItem ad;
    public final String trackName;
    public final boolean tracked;

    public AdClickListener(AdTracker owner, RecommendItem ad, String trackName, boolean tracked) {
        this.owner = owner;
        this.ad = ad;
        this.trackName = trackName;
        this.tracked = tracked;
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isThrottled(1000L)) {
            return;
        }
        AdTracker.openDetailActivityFor(owner, ad);
        AdTracker.sendBookStatFor(owner, "click", trackName, tracked);
    }
}
