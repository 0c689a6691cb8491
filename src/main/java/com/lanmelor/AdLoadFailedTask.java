package com.lanmelor;

/** On the UI thread, after no ad data, or empty or invalid ad data, came back: the chapter-tail ad goes back to empty and its view is hidden (a later makeAdView may load again). */
public class AdLoadFailedTask implements Runnable {
    public final ChapterTailAdController controller;

    public AdLoadFailedTask(ChapterTailAdController controller) {
        this.controller = controller;
    }

    public AdLoadFailedTask(ChapterTailAdCallback callback) {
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
