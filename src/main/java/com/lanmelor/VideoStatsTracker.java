package com.lanmelor;

import com.baidu.searchbox.noveladapter.videoplayer.NovelBaseVideoPlayer;

import novel.core.reader.business.ad.stat.ScreenKind;
import novel.core.reader.business.ad.stat.StatTarget;
import novel.sdk.core.ui.stat.model.StatData;

/**
 * The stats of one bound video ad (Host.bindAd makes one per bind): the cover exposure, which
 * also starts the clock the detail exposure (Host.reportDetailExposure) measures, and the
 * player's pauses and resumes with its position.
 */
public class VideoStatsTracker {
    public final boolean largeMode;
    public final FeedCard card;
    public final String slotId;
    /** Whether the detail exposure was reported for this bind. */
    public boolean reported;
    /** When the cover was first shown; 0 until then. */
    public long startTime;
    public boolean reportEnabled = true;

    public VideoStatsTracker(boolean largeMode, FeedCard card, String slotId) {
        this.largeMode = largeMode;
        this.card = card;
        this.slotId = slotId;
    }

    public void trackExposure() {
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }
        if (reportEnabled) {
            AdReporter.reportShow(ScreenKind.NOVELDETAIL, StatTarget.VIDEO, slotId);
        }
    }

    public void trackPause(NovelBaseVideoPlayer player) {
        logPlayer(StatData.VIDEO_PAUSE, player);
    }

    public void trackResume(NovelBaseVideoPlayer player) {
        logPlayer(StatData.VIDEO_START, player);
    }

    private void logPlayer(StatData event, NovelBaseVideoPlayer player) {
        if (reportEnabled && player != null) {
            Analytics.logAdEvent(event, ScreenKind.NOVELDETAIL, StatTarget.VIDEO, String.valueOf(player.getPosition()),
                    null, null, slotId, null);
        }
    }
}
