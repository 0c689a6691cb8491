package com.baidu.searchbox.novel.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.widget.ImageView;

import app.ad.model2.BookInfo;
import app.ad.model2.ReaderManager;
import app.common.ui.helper.ActivityTracker;
import app.reader.presenter.ReaderPresenter;

import com.airbnb.lottie.LottieTask;
import com.baidu.searchbox.novel.reader.tts.widget.countdown.CountdownMenuView;
import com.baidu.searchbox.novel.reader.tts.widget.countdown.CountdownView;
import com.baidu.ubc.UBCManager;
import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;
import com.lanmelor.AccountManager;
import com.lanmelor.ActivityTracker2;
import com.lanmelor.AppContextHolder2;
import com.lanmelor.AppGlobals;
import com.lanmelor.AppHolder;
import com.lanmelor.AppState;
import com.lanmelor.BookHelper;
import com.lanmelor.CatalogMenuHolder;
import com.lanmelor.CountdownHolder;
import com.lanmelor.SdkTestStart;
import com.lanmelor.TtsPayPopup;
import com.lanmelor.TtsVoiceConfig;
import com.lanmelor.SpeedController;
import com.lanmelor.SpeedMenuHolder;
import com.lanmelor.ToneMenuController;
import com.lanmelor.ToneMenuHolder;
import com.baidu.searchbox.reader.view.StickyProgressBar;
import com.hz.lib.xutil.common.ClickUtils;
import core.core.reader.tts.player.core.PlayState;
import org.geometerplus.fbreader.fbreader.VoicePlayManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import wzserver.WzServer;

/** The listening screen opened with a pay message (as InternalApi sends it) shows the pay popup. */
@RunWith(RobolectricTestRunner.class)
public class NovelVoicePlayerActivityTest {

    /** The screen drops taps within a second of the last one (real time): forget other tests' taps. */
    @Before
    public void forgetEarlierTaps() throws Exception {
        AppContextHolder2.getInstance().context = RuntimeEnvironment.getApplication(); // as App.onCreate does
        Field lastClicks = ClickUtils.class.getDeclaredField("sLastClicks");
        lastClicks.setAccessible(true);
        ((SparseArray<?>) lastClicks.get(null)).clear();
    }

    @Test
    public void payMessageShowsThePayPopup() {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        TtsPayPopup.active = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NovelVoicePlayerActivity.class);
        intent.putExtra("type", 1002);

        Robolectric.buildActivity(NovelVoicePlayerActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertNotNull(TtsPayPopup.active);
    }

    /**
     * The listening screen's catalog button shows the chapter catalog over the screen (the
     * button reaches the presenter's catalog menu, which finds the screen through the app's tracker).
     */
    @Test
    public void catalogButtonShowsTheChapterCatalog() {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        ActivityTracker2.instance = null;
        ActivityTracker.install(ActivityTracker2.getInstance()); // as the SDK's start does
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NovelVoicePlayerActivity.class);
        intent.putExtra("type", 1000);
        NovelVoicePlayerActivity activity = Robolectric.buildActivity(NovelVoicePlayerActivity.class, intent)
                .setup().get();

        activity.rlCatalog.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(CatalogMenuHolder.getInstance().catalogMenuView.isShowing());
    }

    /**
     * The reader's voice messages reach the open listening screen (it registers itself where
     * the message handler reads it): once the reader has a previous chapter, the previous button takes taps.
     */
    @Test
    public void readerMessageReachesTheOpenListeningScreen() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        NovelVoicePlayerActivity activity = Robolectric.buildActivity(NovelVoicePlayerActivity.class,
                new Intent(app, NovelVoicePlayerActivity.class)).setup().get();

        boolean clickableBefore = activity.sibPrevious.isClickable();
        new NovelCoreReaderManagerCallbackImpl(app).handleCommand("NOVEL_MSG_TYPE_IS_PREVIOUS_ENABLE", "true");

        assertFalse(clickableBefore);
        assertTrue(activity.sibPrevious.isClickable());
        AccountManager.readerView = null;
    }

    /**
     * After the reader's "start voice" message, a tap on the listening screen's play button
     * starts playing (the message's state is the one the button reads).
     */
    @Test
    public void playTapAfterTheStartVoiceMessagePlays() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        AccountManager.playState = null;
        NovelCoreReaderManagerCallbackImpl reader = new NovelCoreReaderManagerCallbackImpl(app);
        NovelVoicePlayerActivity activity = Robolectric.buildActivity(NovelVoicePlayerActivity.class,
                new Intent(app, NovelVoicePlayerActivity.class)).setup().get();

        reader.handleCommand("NOVEL_MSG_TYPE_START_VOICE_TO_TOAST", "");
        activity.lavPlay.performClick();

        assertEquals("true", reader.handleCommand("NOVEL_MSG_TYPE_IS_PLAYING", ""));
        AccountManager.playState = null;
        AccountManager.readerView = null;
    }

    /**
     * The reader's "start voice" message turns the open listening screen's play button into
     * its play-to-pause animation (the animation assets the screen names are there).
     */
    @Test
    public void startVoiceMessageAnimatesThePlayButton() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        Executor lottieExecutor = LottieTask.EXECUTOR;
        LottieTask.EXECUTOR = Runnable::run; // the animation loads at once instead of on a worker
        try {
            NovelVoicePlayerActivity activity = Robolectric.buildActivity(NovelVoicePlayerActivity.class,
                    new Intent(app, NovelVoicePlayerActivity.class)).setup().get();

            new NovelCoreReaderManagerCallbackImpl(app).handleCommand("NOVEL_MSG_TYPE_START_VOICE_TO_TOAST", "");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

            assertNotNull(activity.lavPlay.getComposition());
        } finally {
            LottieTask.EXECUTOR = lottieExecutor;
            AccountManager.playState = null;
            AccountManager.readerView = null;
        }
    }

    /** A closed listening screen no longer takes the reader's voice messages. */
    @Test
    public void closedListeningScreenIsLetGo() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;

        Robolectric.buildActivity(NovelVoicePlayerActivity.class, new Intent(app, NovelVoicePlayerActivity.class))
                .setup().pause().stop().destroy();

        assertNull(AccountManager.readerView);
    }

    private static List<String[]> ubcEvents() {
        return ((UBCManager) ActivityTracker.getService(UBCManager.SERVICE_REFERENCE)).events;
    }

    /** Whether the UBC service received click/show event 753 of the source after the first events. */
    private static boolean sentSince(int first, String source) throws Exception {
        List<String[]> events = ubcEvents();
        for (int i = first; i < events.size(); i++) {
            if ("753".equals(events.get(i)[0])
                    && source.equals(new org.json.JSONObject(events.get(i)[1]).optString("source"))) {
                return true;
            }
        }
        return false;
    }

    /** Opens the listening screen as the reader's listen entry does, playing. */
    private static NovelVoicePlayerActivity openPlaying(Application app) throws Exception {
        AppGlobals.application = app;
        ActivityTracker2.instance = null;
        ActivityTracker.install(ActivityTracker2.getInstance());
        NovelVoicePlayerActivity activity = Robolectric.buildActivity(NovelVoicePlayerActivity.class,
                new Intent(app, NovelVoicePlayerActivity.class)).setup().get();
        new NovelCoreReaderManagerCallbackImpl(app).handleCommand("NOVEL_MSG_TYPE_START_VOICE_TO_TOAST", "");
        activity.lavPlay.performClick();
        forgetTaps();
        return activity;
    }

    private static void forgetTaps() throws Exception {
        Field lastClicks = ClickUtils.class.getDeclaredField("sLastClicks");
        lastClicks.setAccessible(true);
        ((SparseArray<?>) lastClicks.get(null)).clear();
    }

    /** A pause tap on the playing listening screen is reported as the pause click. */
    @Test
    public void aPauseTapIsReportedAsThePauseClick() throws Exception {
        NovelVoicePlayerActivity activity = openPlaying(RuntimeEnvironment.getApplication());
        try {
            int first = ubcEvents().size();
            activity.lavPlay.performClick();

            assertEquals(PlayState.PAUSE, AccountManager.playState);
            assertTrue(sentSince(first, "tts_zanting"));
        } finally {
            AccountManager.playState = null;
            AccountManager.readerView = null;
        }
    }

    /** A play tap on the stopped listening screen is reported as one play click. */
    @Test
    public void aPlayTapWhenStoppedIsReportedOnce() throws Exception {
        NovelVoicePlayerActivity activity = openPlaying(RuntimeEnvironment.getApplication());
        try {
            AccountManager.playState = PlayState.STOP;
            int first = ubcEvents().size();
            activity.lavPlay.performClick();

            assertEquals(PlayState.PLAYING, AccountManager.playState);
            int clicks = 0;
            for (String[] event : ubcEvents().subList(first, ubcEvents().size())) {
                clicks += event[1].contains("\"tts_bofang\"") ? 1 : 0;
            }
            assertEquals(1, clicks);
        } finally {
            AccountManager.playState = null;
            AccountManager.readerView = null;
        }
    }

    /** The sleep timer's 15-minute option is reported as that option. */
    @Test
    public void aSleepTimerOptionIsReportedAsThatOption() throws Exception {
        NovelVoicePlayerActivity activity = openPlaying(RuntimeEnvironment.getApplication());
        try {
            activity.sibTimer.performClick();
            CountdownMenuView menu = (CountdownMenuView) CountdownHolder.countdownMenuView;
            int first = ubcEvents().size();
            ((CountdownView) ((CountdownMenuView.BaseCountdownMenuView) menu.popupView.menuView).getContentView())
                    .itemViews.get(2).performClick();

            assertTrue(sentSince(first, "timing15_tts"));
        } finally {
            CountdownHolder.getTimer().cancel();
            CountdownHolder.selectedIndex = 0;
            CountdownHolder.countdownText = null;
            AccountManager.playState = null;
            AccountManager.readerView = null;
        }
    }

    /** When the 15-minute sleep timer runs out, reading aloud is paused. */
    @Test
    public void theSleepTimerRunningOutPausesReading() throws Exception {
        NovelVoicePlayerActivity activity = openPlaying(RuntimeEnvironment.getApplication());
        try {
            activity.sibTimer.performClick();
            CountdownMenuView menu = (CountdownMenuView) CountdownHolder.countdownMenuView;
            ((CountdownView) ((CountdownMenuView.BaseCountdownMenuView) menu.popupView.menuView).getContentView())
                    .itemViews.get(2).performClick();
            assertEquals(PlayState.PLAYING, AccountManager.playState);

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(16));

            assertEquals(PlayState.PAUSE, AccountManager.playState);
        } finally {
            CountdownHolder.selectedIndex = 0;
            CountdownHolder.countdownText = null;
            AccountManager.playState = null;
            AccountManager.readerView = null;
        }
    }

    /** The sleep timer turned off after "end of chapter" shows its own label when reopened. */
    @Test
    public void theSleepTimerTurnedOffShowsTheOffLabelWhenReopened() throws Exception {
        NovelVoicePlayerActivity activity = openPlaying(RuntimeEnvironment.getApplication());
        try {
            activity.sibTimer.performClick();
            CountdownMenuView menu = (CountdownMenuView) CountdownHolder.countdownMenuView;
            CountdownView timer = (CountdownView) ((CountdownMenuView.BaseCountdownMenuView) menu.popupView.menuView).getContentView();
            timer.itemViews.get(1).performClick();
            timer.itemViews.get(0).performClick();
            forgetTaps();
            activity.sibTimer.performClick();

            assertEquals("不开启", timer.itemViews.get(0).nameView.getText().toString());
        } finally {
            CountdownHolder.selectedIndex = 0;
            CountdownHolder.countdownText = null;
            AccountManager.playState = null;
            AccountManager.readerView = null;
        }
    }

    /** The shelf button on a book not yet on the shelf is reported as "add to shelf". */
    @Test
    public void theShelfTapForABookNotOnTheShelfIsReportedAsAddToShelf() throws Exception {
        NovelVoicePlayerActivity activity = openPlaying(RuntimeEnvironment.getApplication());
        try {
            int first = ubcEvents().size();
            activity.rlBookshelf.performClick();

            assertTrue(sentSince(first, "tts_jiarushujia"));
        } finally {
            AccountManager.playState = null;
            AccountManager.readerView = null;
        }
    }

    /**
     * The speaker chosen in the reader's tone menu (stored as the menu stores it) is the tone
     * the reopened listening screen shows, named from the reader's voice list.
     */
    @Test
    public void theReopenedListeningScreenShowsTheChosenSpeaker() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        ReaderManager readerManager = ReaderManager.getInstance(app);
        BookHelper callback = readerManager.readerCallback;
        readerManager.readerCallback = new NovelCoreReaderManagerCallbackImpl(app); // as the SDK's start does
        new ReaderPresenter(app); // the open reader
        try {
            TtsVoiceConfig.putConfig("speaker", "2");

            NovelVoicePlayerActivity activity = Robolectric.buildActivity(NovelVoicePlayerActivity.class,
                    new Intent(app, NovelVoicePlayerActivity.class)).setup().get();

            assertEquals("情感男声", activity.tvTimbre.getText().toString());
        } finally {
            readerManager.readerCallback = callback;
            AppState.instance = null;
            AppHolder.instance = AppState.current = AppState.presenter = AppState.readerPresenter = AppState.currentPresenter = null;
            TtsVoiceConfig.configLoaded = false;
            VoicePlayManager.roles.clear();
            AccountManager.readerView = null;
        }
    }

    /**
     * On the listening screen the speed button opens the speed menu, where a tap on the
     * bar's last level stores the fastest speed, and the tone button opens the tone menu (the
     * reader's voice part hears the screen's menu messages), whose speaker tap stores the speaker.
     */
    @Test
    public void theSpeedButtonChangesTheSpeedAndTheToneButtonOpensTheToneMenu() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        ReaderManager readerManager = ReaderManager.getInstance(app);
        BookHelper callback = readerManager.readerCallback;
        readerManager.readerCallback = new NovelCoreReaderManagerCallbackImpl(app); // as the SDK's start does
        Robolectric.buildActivity(org.geometerplus.android.fbreader.FBReader.class).setup(); // the open reader, which the listening screen is opened from
        try {
            TtsVoiceConfig.putConfig("speed", "5");
            ActivityTracker2.instance = null;
            ActivityTracker2.getInstance(); // the app's activity tracker, as the SDK's start installs it: the menus open over the top activity
            NovelVoicePlayerActivity activity = Robolectric.buildActivity(NovelVoicePlayerActivity.class,
                    new Intent(app, NovelVoicePlayerActivity.class)).setup().get();

            activity.rlSpeed.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            StickyProgressBar bar = SpeedController.getInstance().progressBar;
            assertTrue(SpeedMenuHolder.getInstance().speedMenuView.isShowing());
            bar.layout(0, 0, 700, 40);
            long now = android.os.SystemClock.uptimeMillis();
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 690, 20, 0));
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 690, 20, 0));
            assertEquals(9, TtsVoiceConfig.getSpeed());

            ClickUtils_clear();
            activity.rlTimbre.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(ToneMenuHolder.getInstance().toneMenuView.isShowing());

            // A tap on the third speaker stores it and moves the check mark there.
            android.view.ViewGroup normalMale = (android.view.ViewGroup) ToneMenuController.getInstance().toneOptionViews[2];
            assertTrue(normalMale.performClick());
            assertEquals(2, TtsVoiceConfig.getSpeakerType());
            assertEquals(android.view.View.VISIBLE, normalMale.getChildAt(1).getVisibility());
        } finally {
            TtsVoiceConfig.putConfig("speaker", "0");
            ToneMenuController.instance = null;
            readerManager.readerCallback = callback;
            AppState.instance = null;
            AppHolder.instance = AppState.current = AppState.presenter = AppState.readerPresenter = AppState.currentPresenter = null;
            TtsVoiceConfig.configLoaded = false;
            VoicePlayManager.roles.clear();
            AccountManager.readerView = null;
        }
    }

    private static void ClickUtils_clear() {
        try {
            Field lastClicks = ClickUtils.class.getDeclaredField("sLastClicks");
            lastClicks.setAccessible(true);
            ((SparseArray<?>) lastClicks.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The reader's multi-role switch click is reported with the state it turns to. */
    @Test
    public void theMultiRoleSwitchClickIsReportedWithItsState() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        int first = ubcEvents().size();

        new NovelCoreReaderManagerCallbackImpl(app).handleCommand("NOVEL_MSG_CLICK_MULTI_ROLES", "true");

        assertTrue(sentSince(first, "on_AIrole"));
    }

    /**
     * For a book with a cover (its extra json's cover_image_url, here the server stand-in's
     * image) the listening screen's background shows that cover blurred, at an eighth of its size.
     */
    @Test
    @Config(instrumentedPackages = "wzserver")
    public void bookCoverShowsBlurredBehindTheScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        BookInfo book = new BookInfo();
        book.extraJson = "{\"cover_image_url\":\"http://127.0.0.1:" + WzServer.PORT + "/files/novel_banner.png\"}";
        AccountManager.currentBook = book;
        WzServer.start(WzServer.PORT);
        try {
            NovelVoicePlayerActivity activity = Robolectric.buildActivity(NovelVoicePlayerActivity.class,
                    new Intent(app, NovelVoicePlayerActivity.class)).setup().get();
            ImageView background = (ImageView) activity.bdvRootBg.getChildAt(0);
            SdkTestStart.waitFor(() -> background.getDrawable() != null);

            Bitmap blurred = ((BitmapDrawable) background.getDrawable()).getBitmap();
            assertEquals(40, blurred.getWidth()); // the seed's 320 x 64 banner
            assertEquals(8, blurred.getHeight());
        } finally {
            WzServer.stop();
            AccountManager.currentBook = null;
            AccountManager.readerView = null;
        }
    }
}
