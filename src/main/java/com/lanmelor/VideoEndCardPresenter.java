/*
 * Reports shows and handles clicks for a video ad card on the novel detail screen. reportShow
 * stamps lastShowTime and logs the show through CursorUtils and Analytics, and also logs the
 * click-tracker views when adEnabled is set; reset clears that time and autoPlayEnabled. The click
 * handlers open primaryUrl first, fall back to fallbackUrl or adUrl, and then report the click.
 * Player pause and completion events both go through reportVideoState.
 */
package com.lanmelor;

import android.text.TextUtils;

import app.ad.model2.ReaderManager;
import novel.core.reader.business.ad.stat.ScreenKind;
import novel.core.reader.business.ad.stat.StatTarget;
import novel.sdk.core.ui.stat.model.StatData;
import com.baidu.searchbox.noveladapter.videoplayer.NovelBaseVideoPlayer;

import java.util.List;

public class VideoEndCardPresenter extends NovelAdPresenter {
    public boolean autoPlayEnabled;
    public long lastShowTime;

    /**
     * The state sent is "0" when the player's BfwkOQĀBfwkOQबĀ() returns 1 and "1" otherwise; the
     * progress string built below is always "0".
     */
    public final void reportVideoState(NovelBaseVideoPlayer novelBaseVideoPlayer, StatData playerEvent) {
        String state = novelBaseVideoPlayer.BfwkOQĀBfwkOQबĀ() == 1 ? "0" : "1";
        ScreenKind novelgroup = ScreenKind.NOVELDETAIL;
        StatTarget videogroup = StatTarget.VIDEO;
        if (novelBaseVideoPlayer.fjJQ4lĄfjJQ4lৌĄ() != null) {
            novelBaseVideoPlayer.fjJQ4lĄfjJQ4lৌĄ().BfwkOQĀBfwkOQबĀ();
        }
        StringBuilder sb = new StringBuilder();
        novelBaseVideoPlayer.fjJQ4lĄfjJQ4lৌĄ();
        sb.append(0);
        sb.append("");
        String progress = sb.toString();
        novelBaseVideoPlayer.fjJQ4lĄfjJQ4lৌĄ();
        Analytics.logAdEvent(playerEvent, novelgroup, videogroup, null, state, progress, String.valueOf(0), "0");
    }

    public void reportShow() {
        lastShowTime = System.currentTimeMillis();
        String fromSource = AdUtils.getFromSource(isLocked);
        String imageSize = AdUtils.pickImageSize(isLocked, adEnabled);
        String showPageId = pageId;
        CursorUtils.reportAdShow(fromSource, "show", "afd", imageSize, null, showPageId, AdUtils.hashOf(showPageId));
        int i = 0;
        // A turnDirection of 2 sets i to 1, which sends "0" as the show flag; any other direction
        // sends "1".
        if (ReaderManager.getInstance(AppEnvironment.getContext()).turnDirection == 2) {
            i = 1;
        }
        Analytics.logAdEvent(StatData.SHOW, ScreenKind.NOVELDETAIL, StatTarget.VIDEO, adId, i == 0 ? "1" : "0", "", null, "0");
        // Click-tracker views are logged only for enabled ads.
        if (adEnabled) {
            AdReporter.logViews(clickTrackers);
        }
        AdUtils.trackPosition(position, subtitle);
    }

    public VideoEndCardPresenter(boolean locked, boolean enabled, FeedCard listItem, String id,
                                 List<String> urls, List<String> extraUrls) {
        // All arguments go to NovelAdPresenter, with null for its last parameter.
        super(locked, enabled, listItem, id, urls, extraUrls, null);
    }

    /** Re-arms the once-only show report (ListAdapter2.reportShow) for the next showing. */
    public void reset() {
        autoPlayEnabled = false;
        lastShowTime = 0;
    }

    public void onSubTitleClick() {
        handleAdClick("addetailurl", StatTarget.SUB_TITLE);
    }

    /**
     * Opens only adUrl; when adUrl is empty, nothing is opened or reported.
     */
    public void openAdLink() {
        if (!TextUtils.isEmpty(adUrl)) {
            NovelUtils4.openUrl(adUrl);
            reportClick("adurl");
            Analytics.reportAdClick(ScreenKind.NOVELDETAIL, StatTarget.VIDEO, adId, adEnabled, adExtra);
            NovelAdDetailController.reportTarget(StatTarget.BUTTON);
        }
    }

    public void onButtonClick() {
        handleAdClick("addetailurl", StatTarget.BUTTON);
    }

    /**
     * Used by the subtitle, button, user-name and hot-area handlers, all of which pass
     * "addetailurl". BUTTON is reported as the target before any URL check, so it is reported even
     * when both URLs are empty and the method returns early.
     */
    public final void handleAdClick(String clickType, StatTarget target) {
        String url;
        NovelAdDetailController.reportTarget(StatTarget.BUTTON);
        // If primaryUrl is empty and fallbackUrl is set, fallbackUrl is opened; if both are empty,
        // nothing is opened or reported apart from the BUTTON target above.
        if (!TextUtils.isEmpty(primaryUrl)) {
            url = primaryUrl;
        } else if (TextUtils.isEmpty(fallbackUrl)) {
            return;
        } else {
            url = fallbackUrl;
        }
        NovelUtils4.openUrl(url);
        // An empty clickType skips reportClick, and a null target skips sendStat.
        if (!TextUtils.isEmpty(clickType)) {
            reportClick(clickType);
        }
        ScreenKind screenKind = ScreenKind.NOVELDETAIL;
        if (target != null) {
            sendStat(screenKind, target);
        }
    }

    public void onUserNameClick() {
        handleAdClick("addetailurl", StatTarget.USERNAME);
    }

    public void onVideoCompleted(NovelBaseVideoPlayer novelBaseVideoPlayer) {
        reportVideoState(novelBaseVideoPlayer, StatData.VIDEO_COMPLETED);
    }

    /**
     * Works like handleAdClick, but falls back to adUrl instead of fallbackUrl and reports a TITLE
     * click through Analytics instead of sendStat.
     */
    public void clickTitleLink() {
        String url;
        if (!TextUtils.isEmpty(primaryUrl)) {
            url = primaryUrl;
        } else if (TextUtils.isEmpty(adUrl)) {
            return;
        } else {
            url = adUrl;
        }
        NovelUtils4.openUrl(url);
        reportClick("adurl");
        Analytics.reportAdClick(ScreenKind.NOVELDETAIL, StatTarget.TITLE, adId, adEnabled, adExtra);
        NovelAdDetailController.reportTarget(StatTarget.BUTTON);
    }

    public void onHotAreaClick() {
        handleAdClick("addetailurl", StatTarget.HOT_AREA);
    }

    /**
     * Pause and completion share reportVideoState and differ only in the StatData event passed.
     */
    public void onVideoPaused(NovelBaseVideoPlayer novelBaseVideoPlayer) {
        reportVideoState(novelBaseVideoPlayer, StatData.VIDEO_PAUSE);
    }
}
