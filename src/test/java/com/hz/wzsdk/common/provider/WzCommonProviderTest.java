package com.hz.wzsdk.common.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The live notification's shared row, read and written through
 * content://com.wz.common.provider.&lt;pkg&gt;/notification.
 */
@RunWith(RobolectricTestRunner.class)
public class WzCommonProviderTest {
    private ContentResolver resolver;
    private Uri uri;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        String authority = WzCommonProvider.AUTHORITY_PREFIX + app.getPackageName();
        Robolectric.setupContentProvider(WzCommonProvider.class, authority);
        resolver = app.getContentResolver();
        uri = Uri.parse("content://" + authority + "/" + DbHelper.TABLE_NAME);
    }

    @Test
    public void notificationRowIsUpdatedAndReadBackThroughTheProviderUri() {
        ContentValues values = new ContentValues();
        values.put("notifyId", "1001");
        values.put("channelId", "wz_live");
        values.put("notifyTime", 1234L);

        assertEquals(1, resolver.update(uri, values, "_id=?", new String[]{"1"}));

        try (Cursor cursor = resolver.query(uri, null, "_id=?", new String[]{"1"}, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("1001", cursor.getString(cursor.getColumnIndex("notifyId")));
            assertEquals("wz_live", cursor.getString(cursor.getColumnIndex("channelId")));
            assertEquals(1234L, cursor.getLong(cursor.getColumnIndex("notifyTime")));
        }
    }

    @Test
    public void providerStartsWithOneEmptyRowAndDeletingNothingReturnsZero() {
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            assertEquals(1, cursor.getCount());
            assertTrue(cursor.moveToFirst());
            assertEquals("", cursor.getString(cursor.getColumnIndex("notifyId")));
        }
        assertEquals(0, resolver.delete(uri, "_id=?", new String[]{"99"}));
    }
}
