/*
 * Runnable that captures a registry, a feed card and a view so that AdViewRegistry.bindAd can be
 * applied to them later, on whatever thread runs it.
 */
package com.lanmelor;

import android.view.View;

public class DelayedViewAction implements Runnable {
    public final AdViewRegistry controller;
    public final FeedCard state;
    public final View target;

    public DelayedViewAction(AdViewRegistry registry, FeedCard item, View view) {
        this.controller = registry;
        this.state = item;
        this.target = view;
    }

    @Override
    public void run() {
        AdViewRegistry.bindAd(this.controller, this.state, this.target);
    }
}
