package com.lanmelor;

/** On the UI thread, after the ad data came back empty or invalid: the chapter-tail ad goes back to empty and its view is hidden (a later makeAdView may load again). */
public class AdDataInvalidTask implements Runnable {
    public final ChapterTailAdController controller;

    public AdDataInvalidTask(ChapterTailAdController controller) {
        this.controller = controller;
    }

    public AdDataInvalidTask(ChapterTailAdCallback callback) {
        this(callback.controller);
    }

    @Override
    public void run() {
        this.controller.setAdState(0);
        if (this.controller.adRootView != null) {
            this.controller.adRootView.setVisibility(android.view.View.GONE);
        }
    }
}
