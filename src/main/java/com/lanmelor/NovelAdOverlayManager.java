package com.lanmelor;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.searchbox.novel.ad.video.hv.NovelAdHvPlayer;
import com.baidu.searchbox.story.ad.NovelAdRootView;

import java.util.List;

/**
 * The chapter-tail video ad shown over the reader: one player and its views, shared by every
 * instance (static), as the reader's teardown clears them. Written from its callers.
 */
public class NovelAdOverlayManager {
    public static NovelAdHvPlayer adPlayer;
    public static ViewGroup adContainer;
    public static Object adListener;
    public static View adTitleView;
    public static Object adCallback;
    public static View downloadBtnView;
    public static VideoEndCardPresenter endCardPresenter;

    public final boolean autoPlay;
    public FeedCard card;
    public NovelAdRootView rootView;
    public String trackingParam;
    public List<String> impressionUrls;
    public List<String> clickUrls;

    public NovelAdOverlayManager(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** Keeps the card shown in the given root view with its tracking data. */
    public void showAd(FeedCard card, NovelAdRootView rootView, String trackingParam,
                       List<String> impressionUrls, List<String> clickUrls) {
        this.card = card;
        this.rootView = rootView;
        this.trackingParam = trackingParam;
        this.impressionUrls = impressionUrls;
        this.clickUrls = clickUrls;
    }

    /** Stops the overlay's video when the reader pauses or the video ends. */
    public static void hideOverlay(boolean paused, boolean completed) {
        if (adPlayer != null && (paused || completed)) {
            adPlayer.stopPlayback();
        }
    }

    /** Stops the video; clearAll also drops the player and the views. */
    public static void resetAdState(boolean clearAll) {
        if (adPlayer != null) {
            adPlayer.stopPlayback();
        }
        if (clearAll) {
            adPlayer = null;
            adContainer = null;
            adListener = null;
            adTitleView = null;
            adCallback = null;
            downloadBtnView = null;
            endCardPresenter = null;
        }
    }
}
