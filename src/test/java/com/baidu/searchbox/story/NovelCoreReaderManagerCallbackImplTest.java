package com.baidu.searchbox.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.lanmelor.AccountManager;
import com.lanmelor.AdConfig2;
import com.lanmelor.AdData;
import com.lanmelor.AdDataManager;
import com.lanmelor.AppGlobals;
import com.lanmelor.AppUpdateInfo;
import com.lanmelor.ComposeAdResponse;
import com.lanmelor.MaterialBundle;
import com.lanmelor.NovelReaderView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import core.core.reader.tts.player.core.PlayState;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A read-aloud message the reader sends (handleCommand) reaches the voice page's message handler. */
@RunWith(RobolectricTestRunner.class)
public class NovelCoreReaderManagerCallbackImplTest {

    @Test
    public void theReadersVoiceMessageReachesTheMessageHandler() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        AccountManager.nextEnabled = false;

        String answer = new NovelCoreReaderManagerCallbackImpl(app)
                .handleCommand("NOVEL_MSG_TYPE_IS_NEXT_ENABLE", "true");

        assertEquals("NOVEL_MSG_TYPE_IS_NEXT_ENABLE", answer);
        assertTrue(AccountManager.nextEnabled);
    }

    /** The "start voice" message sets the reader view playing once its 500 ms start task runs. */
    @Test
    public void startVoiceMessageStartsPlayingAfterItsDelay() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        final List<Object> states = new ArrayList<>();
        AccountManager.readerView = (NovelReaderView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{NovelReaderView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onPageLoaded")) {
                        states.add(args[0]);
                    }
                    return null;
                });

        new NovelCoreReaderManagerCallbackImpl(app).handleCommand("NOVEL_MSG_TYPE_START_VOICE_TO_TOAST", "");
        assertTrue(states.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertEquals(Arrays.asList(PlayState.PLAYING), states);
        AccountManager.readerView = null;
    }

    /** Showing a loaded hypertext-word ad sends the impression url its first material carries. */
    @Test
    public void shownHypertextWordAdSendsItsShowUrl() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        try (ServerSocket server = new ServerSocket(0)) {
            server.setSoTimeout(5000);
            AppUpdateInfo info = new AppUpdateInfo();
            info.monitorUrls = new JSONArray().put(new JSONObject()
                    .put("show_url", "http://127.0.0.1:" + server.getLocalPort() + "/show"));
            MaterialBundle material = new MaterialBundle();
            material.items = Arrays.asList(info);
            AdConfig2 config = new AdConfig2();
            config.adInfos = Arrays.asList(material);
            AdData ad = new AdData();
            ad.adGroup = new ComposeAdResponse();
            ad.adGroup.adConfigs = Arrays.asList(config);
            AdDataManager.getInstance().adCache.put("word-ad", ad);

            new NovelCoreReaderManagerCallbackImpl(app).handleNotification("NOTIFY_PRELOAD_HYPERTEXT_WORD_AD", "word-ad");

            try (Socket call = server.accept()) {
                String line = new BufferedReader(new InputStreamReader(call.getInputStream())).readLine();
                assertEquals("GET /show HTTP/1.1", line);
            }
        }
    }
}
