package com.baidu.searchbox.novel.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.os.Looper;
import android.widget.TextView;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;
import com.baidu.searchbox.novel.common.ui.bdview.customs.AlignTextView;
import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivityTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import com.baidu.searchbox.novel.ad.inner.widget.NovelAdInnerJiliTextView;
import com.baidu.searchbox.noveladapter.browser.NovelLightBrowserView;
import com.baidu.searchbox.reader.view.ChangeChapterMenuViewTest;
import com.lanmelor.AppGlobals;
import com.lanmelor.Callback6;
import com.lanmelor.NovelChapterTask;
import com.lanmelor.NovelUtility;
import com.lanmelor.MenuHostTest;
import com.lanmelor.PendingRequests;
import com.lanmelor.ReaderUtility;
import com.lanmelor.RewardManager;
import com.lanmelor.SharedPrefs;
import com.lanmelor.TtsRewardCallback;
import com.lanmelor.TtsRewardRegistry;
import com.lanmelor.SdkTestStart;

import app.ad.model.AdDetail;
import app.ad.model.AdResponse;
import app.core.model.core.core.LoadFailure;
import app.message.ChapterInfo;
import app.reader.menu.settings.PayPanel;
import app.novel.core.business.tts.reward.data.TtsJiliData;

import org.geometerplus.android.fbreader.FBReader;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import wzserver.NovelApi;
import wzserver.WzServer;

/** The reward-video page started by intent stays open to play the video. */
@RunWith(RobolectricTestRunner.class)
// The server stand-in's package is instrumented as in the other novel API tests (their sandbox).
@Config(instrumentedPackages = "wzserver")
public class NovelAdJiliVideoActivityTest {

    @Test
    public void staysOpenToPlayTheVideo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NovelAdJiliVideoActivity.class);
        intent.putExtra("bookid", "4242");
        intent.putExtra("chapterID", "1");

        NovelAdJiliVideoActivity activity =
                Robolectric.buildActivity(NovelAdJiliVideoActivity.class, intent).create().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
    }

    /** The chapter-tail reward video (as AdClickObserver starts it) shows the ad it plays. */
    @Test
    public void chapterTailVideoShowsItsAd() {
        AppGlobals.application = RuntimeEnvironment.getApplication(); // as App.onCreate sets it
        AdDetail ad = new AdDetail();
        ad.title = "Ad title";
        ad.adType = 2000;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NovelAdJiliVideoActivity.class);
        intent.putExtra("no_ad_invoke_encourage_video_data_info", ad);
        intent.putExtra("source_invoke_encourage_video", 2000);

        NovelAdJiliVideoActivity activity =
                Robolectric.buildActivity(NovelAdJiliVideoActivity.class, intent).setup().get();

        TextView title = activity.findViewById(com.example.novelaarmerge.R.id.ad_title);
        assertEquals("Ad title", title.getText().toString());
    }

    /** A tap on a check ad's title opens its landing page in the light browser. */
    @Test
    public void checkAdTitleTapOpensItsLandingPage() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        AdDetail ad = new AdDetail();
        ad.title = "Ad title";
        ad.adType = 2000;
        ad.actionType = "check";
        ad.jumpUrl = "http://127.0.0.1:" + WzServer.PORT + "/landing";
        Intent intent = new Intent(app, NovelAdJiliVideoActivity.class);
        intent.putExtra("no_ad_invoke_encourage_video_data_info", ad);
        intent.putExtra("source_invoke_encourage_video", 2000);
        NovelAdJiliVideoActivity activity =
                Robolectric.buildActivity(NovelAdJiliVideoActivity.class, intent).setup().get();

        activity.findViewById(com.example.novelaarmerge.R.id.ad_title).performClick();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NovelLightBrowserActivity.class.getName(), started.getComponent().getClassName());
        NovelLightBrowserActivity page = Robolectric.buildActivity(NovelLightBrowserActivity.class, started).setup().get();
        NovelLightBrowserView browser = (NovelLightBrowserView)
                ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(ad.jumpUrl, shadowOf(browser.getLightBrowserWebViewWarpper().getWebViewWrapper().webView).getLastLoadedUrl());
    }

    /**
     * Opened from a paid chapter's preview without video info (as PayPreviewManager.onAdVideoClick
     * builds it), the screen shows the reward video that the sign-in report answers and, watched to
     * its end, reports the reward, which unlocks the chapter: its content then comes with its text.
     */
    @Test
    public void watchedChapterVideoUnlocksTheChapter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        WzServer.start(WzServer.PORT);
        try {
            Intent intent = new Intent(app, NovelAdJiliVideoActivity.class);
            intent.putExtra("bookid", "4343");
            intent.putExtra("chapterID", "4343002");
            intent.putExtra("reward", 1);
            intent.putExtra("source_invoke_encourage_video", 1000);
            intent.putExtra("chapter_price", 10);
            NovelAdJiliVideoActivity activity =
                    Robolectric.buildActivity(NovelAdJiliVideoActivity.class, intent).setup().get();
            SdkTestStart.waitFor(() -> activity.videoView.adData != null);
            TextView title = activity.findViewById(com.example.novelaarmerge.R.id.ad_title);
            assertEquals("Reward video", title.getText().toString());
            assertEquals(102, chapterStatus(4343L, "4343002"));

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

            assertTrue(activity.isFinishing());
            int status = 0;
            for (int i = 0; i < 50 && status != 100; i++) {
                status = chapterStatus(4343L, "4343002");
            }
            assertEquals(100, status);
        } finally {
            WzServer.stop();
            NovelApi.reset();
        }
    }

    /**
     * Read free for a while: under a priced chapter's preview the paid seed book (4343) offers
     * the reward video its chapters name (reward_info: 30 s of free reading); watched to its end,
     * the book's priced chapters open without their preview while the time lasts, and show it
     * again once it has run out.
     */
    @Test
    public void watchedTimeRewardVideoOpensPricedChaptersUntilTheTimeRunsOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RewardManager.instance = null;
        WzServer.start(WzServer.PORT);
        try {
            FBReader reader = ChangeChapterMenuViewTest.openBook("4343", "Paid");
            PayPanel panel = reader.widget.getPayPreviewController();
            openChapter(reader, 1);
            SdkTestStart.waitFor(panel::isShowing);
            NovelAdInnerJiliTextView offer = reader.sKsbaǏsKsba২Ǐ().findViewById(com.example.novelaarmerge.R.id.ad_jili_text_view);
            assertEquals("Watch a video to read free for 30 seconds", offer.textView.getText().toString());

            offer.performClick();
            Intent[] started = new Intent[1];
            SdkTestStart.waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
            NovelAdJiliVideoActivity video = Robolectric.buildActivity(NovelAdJiliVideoActivity.class, started[0]).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertTrue(video.isFinishing());
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
            assertEquals(30000L, prefs.getLong("SP_REWARD_FREE_VALUE", 0L));
            // the reward's success guide shows what was granted, and its Close closes it
            NovelFloatGuideActivity guide = Robolectric.buildActivity(NovelFloatGuideActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().get();
            AlignTextView message = ShadowDialog.getLatestDialog().findViewById(com.example.novelaarmerge.R.id.dialog_message);
            assertEquals("Read free for 30 seconds", message.getText().toString());
            NovelFloatGuideActivityTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Close");
            assertTrue(guide.isFinishing());

            openChapter(reader, 2);
            assertFalse(panel.isShowing());

            // the 30 s have passed
            prefs.edit().putLong("SP_REWARD_FREE_VALUE_EXPIRE_TIME", System.currentTimeMillis() - 1).commit();
            openChapter(reader, 1);
            assertTrue(panel.isShowing());
        } finally {
            WzServer.stop();
            NovelApi.reset();
        }
    }

    /** Picks the chapter in the reader's contents panel and runs the reader until its load has ended. */
    private static void openChapter(FBReader reader, int index) throws InterruptedException {
        MenuHostTest.tapMiddle(reader.widget);
        reader.findViewById(com.example.novelaarmerge.R.id.main_menu_catalog).performClick();
        reader.menuHost.changeChapterMenu.chapterList.performItemClick(null, index, index);
        SdkTestStart.waitFor(() -> ReaderUtility.getPageManager().getStyleAt(index) == LoadFailure.FAILED_PAY_ERROR);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The status of a chapter as the reader's chapter request answers it (100: its text, 102: to buy). */
    private static int chapterStatus(long gid, String cid) throws InterruptedException {
        List<ChapterInfo> answers = new ArrayList<>();
        NovelChapterTask task = new NovelChapterTask(gid, null, cid, false);
        task.callback = new Callback6<ChapterInfo>() {
            @Override
            public void onSuccess(Object chapter) {
                answers.add((ChapterInfo) chapter);
            }
        };
        task.loadAsync();
        SdkTestStart.await(answers);
        return answers.get(0).getStatus();
    }

    /**
     * Confirmed in the listen-free dialog (TtsRewardCallback), the TTS reward ad loads and its
     * video plays to its end and closes as watched, which stores how long listening stays free
     * where the reader reads it.
     */
    @Test
    public void watchedListenRewardVideoStoresTheFreeListeningTime() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        TtsJiliData reward = new TtsJiliData();
        reward.validSeconds = 3600;
        TtsRewardRegistry.rewards.put(NovelUtility.getLastCid(), reward);
        WzServer.start(WzServer.PORT);
        try {
            new TtsRewardCallback(reward).onConfirm();
            Intent[] started = new Intent[1];
            SdkTestStart.waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
            NovelAdJiliVideoActivity activity =
                    Robolectric.buildActivity(NovelAdJiliVideoActivity.class, started[0]).setup().get();
            TextView title = activity.findViewById(com.example.novelaarmerge.R.id.ad_title);
            assertEquals("Reward video", title.getText().toString());

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

            assertTrue(activity.isFinishing());
        } finally {
            WzServer.stop();
        }
        long expiry = SharedPrefs.getInstance("NOVEL_SP_READER").preferences
                .getLong("key_legal_tts_reward_play_expire_time", -1L);
        assertTrue(expiry > System.currentTimeMillis() + 3000 * 1000L);
    }

    /** A back press while the video still plays asks first and pauses it; no reward is stored. */
    @Test
    public void backBeforeTheEndAsksFirstAndPausesTheVideo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        SharedPrefs.getInstance("NOVEL_SP_READER").preferences.edit().remove("key_legal_tts_reward_play_expire_time").commit();
        PendingRequests.callback.onReward(videoAd(15000));
        NovelAdJiliVideoActivity activity = Robolectric.buildActivity(NovelAdJiliVideoActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));

        assertTrue(activity.videoView.closeDialog.isShowing());
        assertFalse(activity.isFinishing());
        assertEquals(-1L, SharedPrefs.getInstance("NOVEL_SP_READER").preferences
                .getLong("key_legal_tts_reward_play_expire_time", -1L));
    }

    /** A reward ad with a video of the given length in ms. */
    private static AdDetail videoAd(int durationMs) throws Exception {
        AdDetail ad = new AdDetail();
        ad.title = "Video ad";
        ad.duration = durationMs;
        ad.video = new AdResponse.VideoInfo(new JSONObject("{\"url\":\"http://127.0.0.1/v.mp4\"}"));
        return ad;
    }
}
