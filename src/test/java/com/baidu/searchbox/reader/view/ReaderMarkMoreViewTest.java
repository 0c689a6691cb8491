package com.baidu.searchbox.reader.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.baidu.ubc.UBCManager;
import com.lanmelor.MenuHostTest;
import com.lanmelor.ReaderUtility;
import com.lanmelor.SdkTestStart;

import org.geometerplus.android.fbreader.FBReader;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import app.common.ui.helper.ActivityTracker;
import wzserver.WzServer;

/**
 * A chapter whose content answer has danmu switched on makes the more panel show the barrage
 * button; a tap turns danmu on for a user who had closed it, and the panel then says so. The
 * More tap and the toggle each send their event 753 with the open chapter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "wzserver")
public class ReaderMarkMoreViewTest {

    @Test
    public void aChapterWithDanmuShowsTheBarrageButtonThatTurnsItOn() throws Exception {
        SharedPreferences hudong = RuntimeEnvironment.getApplication()
                .getSharedPreferences("NOVEL_SP_HUDONG", Context.MODE_PRIVATE);
        hudong.edit().putBoolean("KEY_DANMU_IS_USER_OPEN", false).commit();
        FBReader reader;
        WzServer.start(WzServer.PORT);
        try {
            reader = ChangeChapterMenuViewTest.openFreeBook();
            MenuHostTest.tapMiddle(reader.widget);
            reader.findViewById(com.example.novelaarmerge.R.id.main_menu_catalog).performClick();
            reader.menuHost.changeChapterMenu.chapterList.performItemClick(null, 1, 1L);
            SdkTestStart.waitFor(() -> hudong.getBoolean("KEY_DANMU_ONLINE", false));
        } finally {
            WzServer.stop();
        }

        MenuHostTest.tapMiddle(reader.widget);
        reader.findViewById(com.example.novelaarmerge.R.id.main_menu_more).performClick();
        assertEquals("more", lastUbc753().getString("source"));
        TextView barrage = reader.menuHost.readerMarkMoreMenu.barrageButton;
        assertEquals(View.VISIBLE, barrage.getVisibility());
        assertEquals("开启弹幕", barrage.getText().toString());

        ReaderUtility.lastThrottleTime = 0L;
        barrage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hudong.getBoolean("KEY_DANMU_IS_USER_OPEN", false));
        JSONObject toggled = lastUbc753();
        assertEquals("barrage", toggled.getString("source"));
        assertEquals("openbarrage", toggled.getString("value"));
        assertEquals("4242002", toggled.getJSONObject("ext").getString("cid"));

        MenuHostTest.tapMiddle(reader.widget);
        reader.findViewById(com.example.novelaarmerge.R.id.main_menu_more).performClick();
        assertEquals("已开弹幕", reader.menuHost.readerMarkMoreMenu.barrageButton.getText().toString());
    }

    /** The content of the last UBC event, which must be the reader's event 753. */
    private static JSONObject lastUbc753() throws Exception {
        List<String[]> events = ((UBCManager) ActivityTracker.getService(UBCManager.SERVICE_REFERENCE)).events;
        assertEquals("753", events.get(events.size() - 1)[0]);
        return new JSONObject(events.get(events.size() - 1)[1]);
    }
}
