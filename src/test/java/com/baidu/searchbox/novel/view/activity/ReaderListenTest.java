package com.baidu.searchbox.novel.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.reader.presenter.ReaderPresenter;

import com.lanmelor.AccountManager;
import com.lanmelor.MenuHostTest;
import com.lanmelor.TtsCountDownTimer;
import com.lanmelor.TtsPlaybackManager;

import core.core.reader.tts.player.core.PlayState;

import java.time.Duration;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.fbreader.fbreader.tts.controller.impl.VoiceBookControllerImpl;
import com.baidu.searchbox.reader.view.ChangeChapterMenuViewTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import wzserver.WzServer;

/**
 * R10: the reader menu's Listen reads the open book aloud (the engine plays, the read-aloud side
 * gets the open book, the host is told it started), and the sleep timer running out pauses the
 * listening and stops the reader's voice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "wzserver")
public class ReaderListenTest {

    @Test
    public void listenPlaysTheOpenBookAndTheSleepTimerStopsIt() throws Exception {
        FBReader reader;
        WzServer.start(WzServer.PORT);
        try {
            reader = ChangeChapterMenuViewTest.openBook("4242", "Free book");
        } finally {
            WzServer.stop();
        }
        ReaderPresenter presenter = FBReader.getPresenter(reader);
        try {
            MenuHostTest.tapMiddle(reader.widget);
            reader.findViewById(com.example.novelaarmerge.R.id.main_menu_listen).performClick();

            assertTrue(presenter.isVoicePlaying());
            VoiceBookControllerImpl voice = (VoiceBookControllerImpl) TtsPlaybackManager.getInstance().controller;
            assertEquals("4242", voice.book.getNovelId());
            assertEquals(PlayState.PAUSE_PLAYING, AccountManager.playState);

            // The listening screen plays once the book's voice has loaded; the timer is set while playing.
            AccountManager.playState = PlayState.PLAYING;
            new TtsCountDownTimer(60_000L).start();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));

            assertEquals(PlayState.PAUSE, AccountManager.playState);
            assertFalse(presenter.isVoicePlaying());
        } finally {
            AccountManager.playState = null;
            AccountManager.readerView = null;
        }
    }
}
