package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The "theme" scheme as the router hands it on: the router has taken the first segment ("theme")
 * and the dispatcher answers through BaseHandler's checks and routing.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeActionTest {

    private static class PageBridge implements JsBridge6 {
        String handler;
        String params;

        @Override
        public void callHandler(String handler, String params) {
            this.handler = handler;
            this.params = params;
        }

        @Override
        public String getCurrentPageUrl() {
            return "https://page";
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    private static UriCursor routed(String uri, String mode) {
        UriCursor cursor = new UriCursor(Uri.parse(uri), mode);
        assertEquals("theme", cursor.nextSegment(true));
        return cursor;
    }

    @Test
    public void getNightModeAnswersThePageCallback() throws Exception {
        PageBridge bridge = new PageBridge();
        UriCursor cursor = routed("baiduboxapp://v1/theme/getNightMode?callback=onNight", "inside");

        assertTrue(new ThemeAction().handle(context, cursor, bridge));

        assertEquals("onNight", bridge.handler);
        JSONObject answer = new JSONObject(bridge.params);
        assertEquals(0, answer.optInt("status", -1));
        assertEquals(ThemeUtils2.isNightMode() ? 1 : 0,
                answer.getJSONObject("data").getInt("isNightMode"));
    }

    @Test
    public void aCursorOfAnotherModeIsRefusedWith401() {
        PageBridge bridge = new PageBridge();
        UriCursor cursor = routed("baiduboxapp://v1/theme/getNightMode?callback=onNight", "push");

        assertFalse(new ThemeAction().handle(context, cursor, bridge));

        assertEquals(401, cursor.json.optInt("status", -1));
        assertNull(bridge.handler);
    }

    @Test
    public void anUnknownActionAnswers302() {
        UriCursor cursor = routed("baiduboxapp://v1/theme/setNightMode", "outside");

        assertFalse(new ThemeAction().handle(context, cursor, new PageBridge()));

        assertEquals(302, cursor.json.optInt("status", -1));
    }

    @Test
    public void anUnknownTargetWithSegmentsLeftAnswers301() {
        UriCursor cursor = routed("baiduboxapp://v1/theme/night/get", "inside");

        assertFalse(new ThemeAction().handle(context, cursor, new PageBridge()));

        assertEquals(301, cursor.json.optInt("status", -1));
    }
}
