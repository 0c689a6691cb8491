package com.lanmelor;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

/**
 * The shelf's client of the app's downloads provider (rows with the Downloads statuses 190
 * pending ... 200 success): a download is removed, resumed or retried by its row id. Without
 * such a provider the calls change nothing.
 */
public class BookDatabase {
    public static final String COLUMN_CONTROL = "control";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_FAILED = "numfailed";
    public static final int CONTROL_RUN = 0;
    public static final int STATUS_PENDING = 190;

    public final ContentResolver resolver;
    public final Uri downloadsUri;

    public BookDatabase(ContentResolver resolver, String packageName) {
        this.resolver = resolver;
        this.downloadsUri = Uri.parse("content://" + packageName + ".downloads/my_downloads");
    }

    public void removeDownload(long id) {
        try {
            resolver.delete(ContentUris.withAppendedId(downloadsUri, id), null, null);
        } catch (RuntimeException e) {
            Log.w("BookDatabase", "remove download " + id + ": " + e.getMessage());
        }
    }

    /** Removes the downloads with these row ids. */
    public void deleteByIds(long... ids) {
        for (long id : ids) {
            removeDownload(id);
        }
    }

    /** A paused download runs again. */
    public void resumeDownload(long id) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_CONTROL, CONTROL_RUN);
        update(id, values);
    }

    /** A failed download starts over: pending again, with its failure count cleared. */
    public void retryDownload(Context context, long id) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_CONTROL, CONTROL_RUN);
        values.put(COLUMN_STATUS, STATUS_PENDING);
        values.put(COLUMN_FAILED, 0);
        update(id, values);
    }

    public final void update(long id, ContentValues values) {
        try {
            resolver.update(ContentUris.withAppendedId(downloadsUri, id), values, null, null);
        } catch (RuntimeException e) {
            Log.w("BookDatabase", "update download " + id + ": " + e.getMessage());
        }
    }
}
