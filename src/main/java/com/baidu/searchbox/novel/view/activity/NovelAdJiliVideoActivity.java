/*
 * Hosts the full-screen reward video player and chooses how it gets its ad data from the integer
 * source type passed in the intent. onCreate reads all extras into fields, inflates the layout and
 * then branches. Type 1000 either builds an AdDetail from a serialized AdResponse on a posted
 * task, or requests a sign-in report with a reward callback. The other known types pass a ready
 * AdDetail extra straight to the view. Lifecycle and back-press events are forwarded to the video
 * view, and static getters let outside code read the stored fields.
 */
package com.baidu.searchbox.novel.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.searchbox.novel.ad.video.jv.widget.NovelAdJiliVideoView;
import com.example.novelaarmerge.R;
import com.lanmelor.AdReporter;
import com.lanmelor.AccountManager;
import com.lanmelor.ConfigManager4;
import com.lanmelor.JiliVideoListener;
import com.lanmelor.NovelShelfUtils;
import com.lanmelor.ServiceLocator2;
import com.lanmelor.SignInManager;
import com.lanmelor.StatsReporter2;
import com.lanmelor.VideoRewardCallback;

import app.ad.model.AdDetail;
import app.ad.model.AdResponse;
import app.ad.model.AdResponseBody;
import app.ad.model2.ReaderLauncherActivity;
import novel.core.reader.business.ad.stat.ScreenKind;
import core.core.reader.tts.player.core.PlayState;

public class NovelAdJiliVideoActivity extends ReaderLauncherActivity {
    public String bookId;
    public String chapterId;
    public int reward;
    public int chapterPrice;
    public String ubcValue;
    public int sourceInvokeType;
    public String adExitDialogTitle;
    public String callback;
    public AdResponse novelAdVideoInfo;
    public AdDetail noAdVideoInfo;
    public NovelAdJiliVideoView videoView;

    public NovelAdJiliVideoActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When no startup work is needed, the activity finishes before anything is read. onDestroy
        // checks the same condition so it does not release or unregister what was never set up.
        if (!needsStartupWork()) {
            finish();
            return;
        }
        // The config is refreshed when the account is logged in, or when the play state is
        // PAUSE_PLAYING.
        boolean changeSwitch = AccountManager.getAccountInfo().isLoggedIn() || AccountManager.playState == PlayState.PAUSE_PLAYING;
        if (changeSwitch) {
            ConfigManager4.getInstance().refresh();
        }
        Intent intent = getIntent();
        // A null intent leaves the strings null and the ints 0, so the source type 0 matches no
        // branch and the view gets no data.
        if (intent != null) {
            callback = intent.getStringExtra("callback");
            bookId = intent.getStringExtra("bookid");
            chapterId = intent.getStringExtra("chapterID");
            adExitDialogTitle = intent.getStringExtra("sign_ad_reward");
            reward = intent.getIntExtra("reward", 0);
            sourceInvokeType = intent.getIntExtra("source_invoke_encourage_video", 0);
            chapterPrice = intent.getIntExtra("chapter_price", 0);
            ubcValue = intent.getStringExtra("ubcValue");
            novelAdVideoInfo = (AdResponse) intent.getSerializableExtra("novel_ad_video_info");
            noAdVideoInfo = (AdDetail) intent.getSerializableExtra("no_ad_invoke_encourage_video_data_info");
        }
        setContentView(R.layout.activity_jili_video_player);
        videoView = (NovelAdJiliVideoView) this.findViewById(R.id.novel_ad_jili_video_view);
        // For example, type 1000 with video info posts ApplyVideoInfoTask, and without it reports
        // a sign-in using chapterPrice. Both paths register a JiliVideoListener for the view's ad
        // types.
        if (sourceInvokeType == 1000) {
            if (novelAdVideoInfo != null) {
                NovelShelfUtils.postRunnable(new ApplyVideoInfoTask(novelAdVideoInfo));
                NovelShelfUtils.registerListener(this, NovelAdJiliVideoView.AdTypes.class, new JiliVideoListener(this));
            } else {
                SignInManager.getInstance().reportSignIn(new VideoRewardCallback(this), chapterPrice, null, null, false);
                NovelShelfUtils.registerListener(this, NovelAdJiliVideoView.AdTypes.class, new JiliVideoListener(this));
            }

        } else {
            // Types 2000, 4000, 5000, 6000 and 7000 all behave alike: they hand the AdDetail extra
            // to the view unchanged, and only when both the extra and the view exist.
            if (sourceInvokeType == 2000) {
                if (noAdVideoInfo != null && videoView != null) {
                    videoView.setNovelAdDataInfo(noAdVideoInfo);
                }
            } else if (sourceInvokeType == 4000 || sourceInvokeType == 6000) {
                if (noAdVideoInfo != null && videoView != null) {
                    videoView.setNovelAdDataInfo(noAdVideoInfo);
                }
            } else if (sourceInvokeType == 5000 || sourceInvokeType == 7000) {
                if (noAdVideoInfo != null && videoView != null) {
                    videoView.setNovelAdDataInfo(noAdVideoInfo);
                }
            } else if (sourceInvokeType == 3000) {
                // Only type 3000 also passes the exit dialog title, callback and ubc value, and
                // reports an ad show.
                if (noAdVideoInfo != null && videoView != null) {
                    videoView.setNovelAdDataInfo(noAdVideoInfo);
                    videoView.setNovelAdExitDialogTitle(adExitDialogTitle);
                    videoView.setCallback(callback);
                    videoView.setUbcValue(ubcValue);
                    NovelShelfUtils.reportAdShow(StatsReporter2.getFromSource(true), "click", "afd", "1313", null, null, "encourage");
                }
            }
        }
        // The entrance screen is reported for every activity that got past the startup check, even
        // when no ad data was applied.
        AdReporter.reportScreen(ScreenKind.ENTRANCE);
    }



    /**
     * The constructor argument is not kept. run only binds the view's current adData again.
     */
    public class ResetPlayerTask implements Runnable {
        public ResetPlayerTask(VideoRewardCallback videoRewardCallback) {
        }

        @Override
        public void run() {
            if (videoView != null) {
                videoView.bindAdData(videoView.adData);
            }
        }
    }

    public class ApplyVideoInfoTask implements Runnable {
        public AdResponse videoInfo;

        public ApplyVideoInfoTask(AdResponse videoInfo) {
            this.videoInfo = videoInfo;
        }

        @Override
        public void run() {
            // The boolean result is not checked, so the view's adData is bound even when the body
            // had no video.
            applyAdVideoInfo(NovelAdJiliVideoActivity.this, videoInfo);
            if (videoView != null) {
                videoView.bindAdData(videoView.adData);
            }
        }
    }


    /**
     * Shows the reward video ad that the video info's body offers. Returns whether it had one.
     */
    public static boolean applyAdVideoInfo(NovelAdJiliVideoActivity activity, AdResponse videoInfo) {
        return activity.checkAdVideoInfo(videoInfo);
    }

    /**
     * Makes the body's ad the video view's ad, of this screen's source type, as the reward video
     * material of a page becomes its AdDetail (AppContext).
     */
    public final boolean checkAdVideoInfo(AdResponse videoInfo) {
        // videoInfo itself must not be null; only its body, the body's video and the view are
        // checked.
        AdResponseBody body = videoInfo.body;
        if (body == null || body.video == null || videoView == null) {
            return false;
        }
        // A new AdDetail is built on each call, and its adType takes the screen's source type,
        // which is 1000 on the path that posts this task.
        AdDetail ad = new AdDetail();
        ad.adType = sourceInvokeType;
        ad.video = body.video;
        // The common and operate sections are optional. When one is missing, its fields stay at
        // their defaults.
        if (body.common != null) {
            ad.title = body.common.title;
            ad.description = body.common.description;
            ad.iconUrl = body.common.brandUrl;
            ad.brandName = body.common.brandName;
            ad.jumpUrl = body.common.jumpUrl;
        }
        if (body.operate != null) {
            ad.actionType = body.operate.type;
            ad.buttonText = body.operate.desc;
            ad.downloadUrl = body.operate.url;
            ad.packageName = body.operate.packageName;
            ad.appInfo = body.operate.appInfo;
        }
        ad.applyPayload(body);
        // The view receives data only on this path, which is why true is returned only here.
        videoView.setNovelAdDataInfo(ad);
        return true;
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so Back does not finish the activity directly; the
        // view's handleClose decides what happens.
        if (videoView != null) {
            videoView.handleClose(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the early finish in onCreate, where no view or listener was set up.
        if (!needsStartupWork()) {
            return;
        }
        if (videoView != null) {
            videoView.releasePlayerSafely();
        }
        ServiceLocator2.getInstance().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pausePlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.onAdShown();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (videoView != null) {
            videoView.pauseIfNotPlaying();
        }
    }
    /**
     * The static accessors return the fields exactly as onCreate set them, so they are null or 0
     * when the extra was absent.
     */
    public static String getBookId(NovelAdJiliVideoActivity activity) {
        return activity.bookId;
    }

    public static String getChapterId(NovelAdJiliVideoActivity activity) {
        return activity.chapterId;
    }

    public static int getReward(NovelAdJiliVideoActivity activity) {
        return activity.reward;
    }

    public static NovelAdJiliVideoView getVideoView(NovelAdJiliVideoActivity activity) {
        return activity.videoView;
    }
}
