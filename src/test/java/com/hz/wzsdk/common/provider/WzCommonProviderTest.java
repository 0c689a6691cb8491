package com.hz.wzsdk.common.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job W17: the notification table behind content://com.wz.common.provider.<pkg>/notification. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WzCommonProviderTest {
    private static final Uri URI = Uri.parse("content://com.wz.common.provider.com.zalvifen.wzoltr/notification");

    @Test
    public void startsWithOneEmptyRowThenStoresUpdates() {
        Robolectric.setupContentProvider(WzCommonProvider.class, "com.wz.common.provider.com.zalvifen.wzoltr");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        try (Cursor c = resolver.query(URI, null, null, null, null)) {
            assertEquals(1, c.getCount());
            assertTrue(c.moveToFirst());
            assertEquals("", c.getString(c.getColumnIndexOrThrow("notifyId")));
        }
        ContentValues values = new ContentValues();
        values.put("notifyId", "42");
        values.put("channelId", "live");
        assertEquals(1, resolver.update(URI, values, "_id=?", new String[]{"1"}));
        assertEquals(0, resolver.update(URI, values, "_id=?", new String[]{"7"}));
        try (Cursor c = resolver.query(URI, new String[]{"channelId"}, "notifyId=?", new String[]{"42"}, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("live", c.getString(0));
        }
        assertEquals(1, resolver.delete(URI, "notifyId=?", new String[]{"42"}));
    }
}
