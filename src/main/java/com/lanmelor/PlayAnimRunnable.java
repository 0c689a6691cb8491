package com.lanmelor;

import com.baidu.searchbox.novel.reader.tts.widget.catalog.CatalogItemLottieView;

/**
 * Starts a catalog row's voice animation in the given theme (0 day, otherwise night), posted by
 * the row so it runs once the row is laid out.
 */
public class PlayAnimRunnable implements Runnable {
    public final CatalogItemLottieView view;
    public final int theme;

    public PlayAnimRunnable(CatalogItemLottieView view, int theme) {
        this.view = view;
        this.theme = theme;
    }

    @Override
    public void run() {
        if (theme == 0) {
            StatsReporter2.loadAnimation(view, "lottie/tts/playing_light.json", "lottie/tts/images", 0);
        } else {
            StatsReporter2.loadAnimation(view, "lottie/tts/playing_night.json", "lottie/tts/images", 0);
        }
        view.setRepeatCount(com.airbnb.lottie.LottieDrawable.INFINITE);
        view.playAnimation();
    }
}
