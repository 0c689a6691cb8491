/*
 * Lifecycle listener that suspends the AdViewRegistry on pause and, on resume, passes an
 * AdContainerRunnable holding this listener to CursorUtils.postMain. Start and stop do nothing.
 */
package com.lanmelor;

public class ScreenStateListener implements StageListener {
    public final ChapterTailAdController host;

    @Override
    public void onStart() {
    }

    public ScreenStateListener(ChapterTailAdController chapterTailAdController) {
        this.host = chapterTailAdController;
    }

    @Override
    public void onPause() {
        AdViewRegistry.setSuspended(true, false);
    }

    @Override
    public void onResume() {
        CursorUtils.postMain(new AdContainerRunnable(this));
    }

    @Override
    public void onStop() {
    }
}
