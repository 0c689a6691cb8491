package com.baidu.searchbox.story;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.baidu.searchbox.discovery.novel.NovelInterfaceProxySubject;
import com.baidu.searchbox.novel.view.activity.NovelVoicePlayerActivity;
import com.baidu.ubc.UBCManager;
import com.lanmelor.AccountManager;
import com.lanmelor.ActivityTracker2;
import com.lanmelor.AppContextHolder2;
import com.lanmelor.AppGlobals;
import com.lanmelor.NovelUtility;
import com.lanmelor.ReaderPvTracker;
import com.lanmelor.StatisticsTracker;

import org.geometerplus.android.fbreader.FBReader;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.common.ui.helper.ActivityTracker;
import app.reader.holder.ReaderEvent;
import app.reader.menu.settings.ReadSettingsMenuView;

/**
 * A reader event reaches the UBC service as the event id and content the listener builds; the
 * reader's show event names the store page the book was opened from.
 */
@RunWith(RobolectricTestRunner.class)
public class NovelStatisticListenerImplTest {

    @Test
    public void readerStatusIsSentAsUbcEvent580() throws Exception {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        NovelUtility.initReaderManager();

        StatisticsTracker.reportReaderEvent(ReaderEvent.EVENT_READER_PERFORMANCE_READER_STATUS,
                "fbreader", "open", "4242", "7");

        UBCManager ubc = (UBCManager) ActivityTracker.getService(UBCManager.SERVICE_REFERENCE);
        String[] event = ubc.events.get(ubc.events.size() - 1);
        assertEquals("580", event[0]);
        JSONObject content = new JSONObject(event[1]);
        assertEquals("novel", content.getString("from"));
        assertEquals("fbreader", content.getString("source"));
        assertEquals("open", content.getString("type"));
        assertEquals("4242", content.getJSONObject("ext").getString("gid"));
        assertEquals("7", content.getJSONObject("ext").getString("cid"));
    }

    @Test
    public void theReaderShowNamesTheStorePageTheBookCameFrom() throws Exception {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        NovelUtility.initReaderManager();

        new NovelInterfaceProxySubject(AppGlobals.application).saveNovelFromJson(
                "{\"gid\":\"4315647\",\"name\":\"Store book\",\"slog\":\"{\\\"page\\\":\\\"rank\\\"}\"}");
        ReaderPvTracker.getInstance().reportReaderShow("4315647");

        UBCManager ubc = (UBCManager) ActivityTracker.getService(UBCManager.SERVICE_REFERENCE);
        String[] event = ubc.events.get(ubc.events.size() - 1);
        assertEquals("933", event[0]);
        JSONObject content = new JSONObject(event[1]);
        assertEquals("novel", content.getString("from"));
        assertEquals("rank", content.getString("value"));
    }

    /** The reader's bookmark event toasts on the activity on top. */
    @Test
    public void removingABookmarkToastsOnTheTopActivity() {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        ActivityTracker2.instance = null;
        ActivityTracker2.getInstance(); // the app's activity tracker, as the SDK's start installs it
        NovelUtility.initReaderManager();
        Robolectric.buildActivity(Activity.class).setup();

        StatisticsTracker.reportReaderEvent(ReaderEvent.EVENT_CLICK_BOOKMARK, "1");

        assertEquals("已成功删除书签", ShadowToast.getTextOfLatestToast());
    }

    /** A click in the reader's settings panel reaches the UBC service as click event 753. */
    @Test
    public void aReaderSettingsClickIsSentAsUbcEvent753() throws Exception {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        NovelUtility.initReaderManager();
        FBReader reader = Robolectric.buildActivity(FBReader.class).setup().get();
        reader.showMenu();
        reader.menuHost.switchMenu(2);

        ((ReadSettingsMenuView) reader.menuHost.readSettingsMenu).greenColorItem.performClick();

        UBCManager ubc = (UBCManager) ActivityTracker.getService(UBCManager.SERVICE_REFERENCE);
        String[] event = ubc.events.get(ubc.events.size() - 1);
        assertEquals("753", event[0]);
        JSONObject content = new JSONObject(event[1]);
        assertEquals("click", content.getString("type"));
        assertEquals("reader_setting", content.getString("page"));
        assertEquals("background_color", content.getString("source"));
    }

    private static List<String[]> ubcEvents() {
        return ((UBCManager) ActivityTracker.getService(UBCManager.SERVICE_REFERENCE)).events;
    }

    /** The content of the UBC event of the id and source received after the first events, or null. */
    private static JSONObject sentSince(int first, String id, String source) throws Exception {
        List<String[]> events = ubcEvents();
        for (int i = first; i < events.size(); i++) {
            JSONObject content = new JSONObject(events.get(i)[1]);
            if (id.equals(events.get(i)[0]) && source.equals(content.optString("source"))) {
                return content;
            }
        }
        return null;
    }

    /** A tap on the listening screen's speed button reaches the UBC service as click event 753. */
    @Test
    public void theListeningScreensSpeedTapIsSentAsUbcEvent753() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        AppContextHolder2.getInstance().context = app; // as App.onCreate does
        ActivityTracker2.instance = null;
        ActivityTracker2.getInstance(); // the app's activity tracker, as the SDK's start installs it: the speed menu opens over the top activity
        NovelVoicePlayerActivity activity = Robolectric.buildActivity(NovelVoicePlayerActivity.class,
                new Intent(app, NovelVoicePlayerActivity.class)).setup().get();
        try {
            int first = ubcEvents().size();
            activity.rlSpeed.performClick();

            JSONObject content = sentSince(first, "753", "tts_yusu");
            assertEquals("click", content.getString("type"));
        } finally {
            AccountManager.playState = null;
            AccountManager.readerView = null;
        }
    }

    /** The reader's read-aloud timer option reaches the UBC service as page event 420. */
    @Test
    public void theReadAloudTimerOptionIsSentAsUbcEvent420() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        NovelUtility.initReaderManager();
        int first = ubcEvents().size();

        StatisticsTracker.reportReaderEvent(ReaderEvent.EVENT_TTS_TIMER_OPTION,
                app.getString(com.example.novelaarmerge.R.string.novel_count_down_time15));

        JSONObject content = sentSince(first, "420", "tts_countdown_15");
        assertEquals("reader_setting", content.getString("page"));
        assertEquals("click", content.getString("type"));
    }

    /** The reader's auto page turn start (menu item 9) reaches the UBC service as event 420. */
    @Test
    public void theAutoPageTurnStartIsSentAsUbcEvent420() throws Exception {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        NovelUtility.initReaderManager();
        int first = ubcEvents().size();

        StatisticsTracker.reportReaderEvent(ReaderEvent.EVENT_CLICK_MENU_ITEM, "9", null); // as DelayedAction does

        assertEquals("click", sentSince(first, "420", "autostart").getString("type"));
    }

    /** The reader's free-chapter error reaches the UBC service as event 420 with its type. */
    @Test
    public void theReadersFreeChapterErrorIsSentAsUbcEvent420() throws Exception {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        NovelUtility.initReaderManager();
        int first = ubcEvents().size();

        StatisticsTracker.reportReaderEvent(ReaderEvent.EVENT_READER_INTERVAL_PAGE, "no_content");

        assertEquals("no_content", sentSince(first, "420", "7free_error").getString("type"));
    }

    /** A reader load error (no book for the last chapter) reaches the UBC service as event 580. */
    @Test
    public void aReaderLoadErrorIsSentAsUbcEvent580() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        int first = ubcEvents().size();

        new DataServiceCallbackImpl(app).onLoadLastChapter(4242L, null, null);

        JSONObject error = sentSince(first, "580", ""); // the error event names no source
        assertEquals("error", error.getString("type"));
        assertEquals("-128", error.getJSONObject("ext").getString("errno"));
    }
}
