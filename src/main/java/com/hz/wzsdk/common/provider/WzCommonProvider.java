/*
 * Exposes the notification table through a ContentProvider whose authority is the fixed prefix
 * plus the host app's package name. onCreate opens one writable database, keeps it for every later
 * call, and resets the table to a single seed row. query, insert, update and delete all pass
 * straight to that database. Observers of the uri are notified after every insert, and after an
 * update or delete only when it changes at least one row.
 */
package com.hz.wzsdk.common.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WzCommonProvider extends ContentProvider {

    public Context context;
    public DbHelper dbHelper = null;
    public SQLiteDatabase database = null;
    public static final int NOTIFICATION_CODE = 1;
    public static final String AUTHORITY_PREFIX = "com.wz.common.provider.";
    public UriMatcher uriMatcher;

    @Override
    public boolean onCreate() {
        context = getContext();
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        // Each host app gets its own authority, and only the "notification" path is registered.
        uriMatcher.addURI(AUTHORITY_PREFIX + context.getPackageName(), DbHelper.TABLE_NAME, NOTIFICATION_CODE);
        dbHelper = new DbHelper(context);
        database = dbHelper.getWritableDatabase();
        // The delete must come first: the insert uses the fixed _id 1, which would collide with a
        // surviving row and make execSQL throw.
        database.execSQL("delete from " + DbHelper.TABLE_NAME);
        // Positional values give _id 1, empty notifyId and channelId, and notifyTime 0. Every
        // start of the provider therefore begins from exactly this one row.
        database.execSQL("insert into " + DbHelper.TABLE_NAME + " values(1, '', '', 0)");
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] strings, @Nullable String s, @Nullable String[] strings1, @Nullable String s1) {
        String tableName = getTableName(uri);
        // The caller's sort order is passed through, while grouping, having and limit are always
        // null.
        return database.query(tableName, strings, s, strings1, null, null, s1, null);
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        // No MIME type is reported for any uri.
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        String tableName = getTableName(uri);
        // The row id returned by insert is not used. The caller gets back the same uri, and
        // observers are notified whatever the insert returned.
        database.insert(tableName, null, contentValues);
        context.getContentResolver().notifyChange(uri, null);
        return uri;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String s, @Nullable String[] strings) {
        String tableName = getTableName(uri);
        int result = database.delete(tableName, s, strings);
        // Zero affected rows returns 0 without notifying, so observers hear only about real
        // deletions.
        if (result > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
            return result;
        }
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String s, @Nullable String[] strings) {
        String tableName = getTableName(uri);
        int result = database.update(tableName, contentValues, s, strings);
        // As with delete, a notification is sent only when at least one row changed.
        if (result > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
            return result;
        }
        return 0;

    }

    // Every URI is served from the notification table, whatever the match result.
    public final String getTableName(Uri uri) {
        uriMatcher.match(uri);
        return DbHelper.TABLE_NAME;
    }

}
