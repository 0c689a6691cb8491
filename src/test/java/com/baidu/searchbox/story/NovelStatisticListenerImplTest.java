package com.baidu.searchbox.story;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import com.baidu.searchbox.discovery.novel.NovelInterfaceProxySubject;
import com.baidu.ubc.UBCIPCManager;
import com.baidu.ubc.UBCManager;
import com.lanmelor.ActivityTracker2;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.common.ui.helper.ActivityTracker;
import app.reader.holder.ReaderEvent;
import app.reader.menu.settings.ReadSettingsMenuView;

/**
 * R15: a reader event reaches the UBC service as the event id and content the listener builds; the
 * reader's show event names the store page the book was opened from.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NovelStatisticListenerImplTest {

    @Test
    public void readerStatusIsSentAsUbcEvent580() throws Exception {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        UBCIPCManager.addUBCRemoteService(); // as SdkBootstrap.init does in the main process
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
        UBCIPCManager.addUBCRemoteService();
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

    /** R15: the reader's bookmark event toasts on the activity on top. */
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

    /** R15: a click in the reader's settings panel reaches the UBC service as click event 753. */
    @Test
    public void aReaderSettingsClickIsSentAsUbcEvent753() throws Exception {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        UBCIPCManager.addUBCRemoteService();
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
}
