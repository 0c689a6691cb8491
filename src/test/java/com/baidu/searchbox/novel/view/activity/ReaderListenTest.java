package com.baidu.searchbox.novel.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.reader.presenter.ReaderPresenter;

import com.lanmelor.AccountManager;
import com.lanmelor.MenuHostTest;
import com.lanmelor.SdkTestStart;
import com.lanmelor.TtsCountDownTimer;
import com.lanmelor.TtsPlaybackManager;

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

import wzserver.WzServer;

/**
 * R10: the reader menu's Listen reads the open book aloud (the engine plays, the read-aloud side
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
            MenuHostTest.tapMiddle(reader.widget);
            reader.findViewById(com.example.novelaarmerge.R.id.main_menu_listen).performClick();

            assertTrue(presenter.isVoicePlaying());
            VoiceBookControllerImpl voice = (VoiceBookControllerImpl) TtsPlaybackManager.getInstance().controller;
            assertEquals("4242", voice.book.getNovelId());
            // Listen opens the listening screen; it plays once the chapter's text is in.
            Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(NovelVoicePlayerActivity.class.getName(), player.getComponent().getClassName());
            Robolectric.buildActivity(NovelVoicePlayerActivity.class, player).setup();
            SdkTestStart.waitFor(() -> AccountManager.getTtsText() != null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

            assertEquals("The first chapter of the free book.", AccountManager.getTtsText());
            assertEquals(PlayState.PLAYING, AccountManager.playState);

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
}
