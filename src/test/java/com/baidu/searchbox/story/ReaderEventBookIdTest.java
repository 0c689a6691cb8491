package com.baidu.searchbox.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.baidu.searchbox.reader.view.ChangeChapterMenuViewTest;
import com.baidu.ubc.UBCManager;
import com.lanmelor.MenuHostTest;

import org.geometerplus.android.fbreader.FBReader;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.common.ui.helper.ActivityTracker;
import wzserver.WzServer;

/** The reader's events name the open book. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "wzserver")
public class ReaderEventBookIdTest {

    @Test
    public void theContentsEventNamesTheOpenBook() throws Exception {
        FBReader reader;
        WzServer.start(WzServer.PORT);
        try {
            reader = ChangeChapterMenuViewTest.openBook("4343", "Paid");
        } finally {
            WzServer.stop();
        }

        MenuHostTest.tapMiddle(reader.widget);
        reader.findViewById(com.example.novelaarmerge.R.id.main_menu_catalog).performClick();

        // the tap sends the menu's own event too: find the contents page's
        List<String[]> events = ((UBCManager) ActivityTracker.getService(UBCManager.SERVICE_REFERENCE)).events;
        JSONObject content = null;
        for (String[] event : events) {
            if ("753".equals(event[0]) && event[1].contains("\"catalog_bookmark\"")) {
                content = new JSONObject(event[1]);
            }
        }
        assertNotNull(content);
        assertEquals("4343", content.getJSONObject("ext").getString("gid"));
    }
}
