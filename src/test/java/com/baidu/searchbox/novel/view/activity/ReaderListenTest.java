package com.baidu.searchbox.novel.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.reader.presenter.ReaderPresenter;

import com.lanmelor.AccountManager;
import com.lanmelor.ActivityTracker2;
import com.lanmelor.MenuHostTest;
import com.lanmelor.SdkTestStart;
import com.lanmelor.ToneMenuController;
import com.lanmelor.TtsCountDownTimer;
import com.lanmelor.TtsPlaybackManager;
import com.lanmelor.TtsRoleConfig;

import core.core.reader.tts.player.core.PlayState;

import java.time.Duration;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.fbreader.fbreader.tts.controller.impl.VoiceBookControllerImpl;
import com.baidu.searchbox.reader.view.ChangeChapterMenuViewTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import wzserver.NovelApi;
import wzserver.WzServer;

/**
 * The reader menu's Listen reads the open book aloud (the engine plays, the read-aloud side
 * gets the open book and its chapter's text, the listening screen opens and plays), and the sleep
 * timer running out pauses the listening and stops the reader's voice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "wzserver")
public class ReaderListenTest {

    @Test
    public void listenPlaysTheOpenBookAndTheSleepTimerStopsIt() throws Exception {
        WzServer.start(WzServer.PORT);
        try {
            FBReader reader = ChangeChapterMenuViewTest.openBook("4242", "Free book");
            ReaderPresenter presenter = FBReader.getPresenter(reader);
            listen(reader);

            assertEquals("The first chapter of the free book.", AccountManager.getTtsText());
            VoiceBookControllerImpl voice = (VoiceBookControllerImpl) TtsPlaybackManager.getInstance().controller;
            assertEquals("4242", voice.book.getNovelId());

            new TtsCountDownTimer(60_000L).start();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));

            assertEquals(PlayState.PAUSE, AccountManager.playState);
            assertFalse(presenter.isVoicePlaying());
        } finally {
            WzServer.stop();
            AccountManager.playState = null;
            AccountManager.readerView = null;
            AccountManager.ttsText = null;
        }
    }

    /** The listening screen: a speaker chosen in its tone menu shows on it, and its pause stops the reader's voice. */
    @Test
    public void speakerShowsOnTheListeningScreenAndPauseStopsTheVoice() throws Exception {
        WzServer.start(WzServer.PORT);
        ActivityTracker2.instance = null;
        ActivityTracker2.getInstance(); // the app's activity tracker, as the SDK's start installs it: the tone menu opens over the top activity
        try {
            FBReader reader = ChangeChapterMenuViewTest.openBook("4242", "Free book");
            NovelVoicePlayerActivity screen = listen(reader);
            screen.rlTimbre.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ToneMenuController.getInstance().toneOptionViews[1].performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

            assertEquals("甜美女声", screen.tvTimbre.getText().toString());

            Thread.sleep(1000); // the screen takes one tap a second (ClickUtils, wall clock)
            screen.lavPlay.performClick();
            assertEquals(PlayState.PAUSE, AccountManager.playState);
            assertFalse(FBReader.getPresenter(reader).isVoicePlaying());
        } finally {
            WzServer.stop();
            AccountManager.playState = null;
            AccountManager.readerView = null;
            AccountManager.ttsText = null;
        }
    }

    /**
     * The voice roles' trial: the tone menu shows the multi-role switch for a chapter with roles;
     * switched on with 5 s of the day's free trial left, the AI roles are chosen and the engine
     * times the listening; when it runs out the trial is used up, the roles go off and the novel
     * API is told the time listened.
     */
    @Test
    public void voiceRolesTrialRunsOutAndIsReported() throws Exception {
        WzServer.start(WzServer.PORT);
        NovelApi.reset();
        android.content.SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("NOVEL_SP_READER", android.content.Context.MODE_PRIVATE);
        prefs.edit().putLong("key_tts_multi_roles_free_last_date", System.currentTimeMillis())
                .putInt("key_tts_multi_roles_free_total_left_time", 5).commit();
        ActivityTracker2.instance = null;
        ActivityTracker2.getInstance();
        TtsRoleConfig.instance = null; // the process-wide roles' state, kept from this sandbox's earlier apps
        ToneMenuController.instance = null;
        try {
            FBReader reader = ChangeChapterMenuViewTest.openBook("4242", "Free book");
            NovelVoicePlayerActivity screen = listen(reader);
            screen.rlTimbre.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ToneMenuController menu = ToneMenuController.getInstance();
            assertEquals(android.view.View.VISIBLE, menu.multiRoleView.getVisibility());
            menu.multiRoleSwitch.performClick();
            assertTrue(prefs.getBoolean("key_tts_ai_checkbox_checked", false));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals("AI多角色", screen.tvTimbre.getText().toString());

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            SdkTestStart.waitFor(() -> NovelApi.voiceTrialListened > 0);

            assertEquals(0, prefs.getInt("key_tts_multi_roles_free_total_left_time", -1));
            assertFalse(prefs.getBoolean("key_tts_ai_checkbox_checked", true));
            assertTrue(NovelApi.voiceTrialListened >= 5000);
        } finally {
            WzServer.stop();
            prefs.edit().clear().commit();
            AccountManager.playState = null;
            AccountManager.readerView = null;
            AccountManager.ttsText = null;
        }
    }

    /** The reader menu's Listen: the reader's voice plays and the listening screen opens and plays once the chapter's text is in. */
    private static NovelVoicePlayerActivity listen(FBReader reader) throws Exception {
        MenuHostTest.tapMiddle(reader.widget);
        reader.findViewById(com.example.novelaarmerge.R.id.main_menu_listen).performClick();
        assertTrue(FBReader.getPresenter(reader).isVoicePlaying());
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NovelVoicePlayerActivity.class.getName(), player.getComponent().getClassName());
        NovelVoicePlayerActivity screen = Robolectric.buildActivity(NovelVoicePlayerActivity.class, player).setup().get();
        SdkTestStart.waitFor(() -> AccountManager.getTtsText() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(PlayState.PLAYING, AccountManager.playState);
        return screen;
    }
}
