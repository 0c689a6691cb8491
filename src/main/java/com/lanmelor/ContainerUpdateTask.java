package com.lanmelor;

import app.common.ui.helper.ActivityTracker;

/**
 * Posted to the main thread after the light-browser page's web view is released or fails to load:
 * refreshes the page's action bar.
 */
public class ContainerUpdateTask implements Runnable {
    public final LightBrowserContainer container;

    public ContainerUpdateTask(LightBrowserContainer container) {
        this.container = container;
    }

    @Override
    public void run() {
        ToolbarPresenter helper = container.chromeHelper;
        if (helper != null) {
            ActivityTracker.refreshActionBar(helper);
        }
    }
}
