package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UriCursorTest {

    @Test
    public void segmentsAreWalkedOneByOneAndParamsDecoded() {
        UriCursor cursor = new UriCursor(
                Uri.parse("baiduboxapp://v1/easybrowse/open?url=https%3A%2F%2Fa.b%2Fc&newbrowser=1"),
                "inside");

        assertNull(cursor.nextSegment(false));
        assertEquals("easybrowse", cursor.nextSegment(true));
        assertEquals("easybrowse", cursor.nextSegment(false));
        assertEquals("open", cursor.nextSegment(true));
        assertNull(cursor.nextSegment(true));
        assertEquals("https://a.b/c", cursor.getParam("url"));
        assertEquals("1", cursor.getParam("newbrowser"));
    }

    @Test
    public void aCloneStartsOverAndKeepsItsOwnParams() {
        UriCursor cursor = new UriCursor(Uri.parse("baiduboxapp://v1/theme/getNightMode?senior=x&a=1"),
                "outside");
        cursor.nextSegment(true);

        UriCursor clone = cursor.clone();
        assertEquals("x", clone.removeParam("senior"));

        assertSame(cursor, clone.parent);
        assertEquals("theme", clone.nextSegment(true));
        assertNull(clone.getParam("senior"));
        assertEquals("x", cursor.getParam("senior"));
        assertEquals("outside", clone.mode);
    }
}
