package com.lanmelor;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import java.util.ArrayList;

/**
 * Handles the URI codes startCode..endCode of the IPC server provider. This one serves the IPC
 * manager's single entry (code 1, "ipc_manager/method/get_service_handler"): it accepts the
 * "_get_service_handler" call and holds no rows or files.
 */
public class UriRangeHandler {
    public static final String METHOD_GET_SERVICE_HANDLER = "_get_service_handler";

    public int startCode = 1;
    public int endCode = 1;
    public ContentProvider provider;

    /** Called once when the provider initializes its handlers. */
    public void initialize() {
    }

    /** Told of each access: 0 query, 1 insert, 2 update, 3 call, 4 type, 5 delete, 6 bulk insert, 7 file. */
    public void onAccess(Uri uri, int accessType) {
    }

    /** Whether this handler answers the call. */
    public boolean call(String method, String arg, Bundle extras) {
        return METHOD_GET_SERVICE_HANDLER.equals(method);
    }

    public Cursor query(int code, Uri uri, String[] columns, String selection, String[] selectionArgs,
            String sortOrder) {
        return null;
    }

    public Uri insert(int code, Uri uri, ContentValues values) {
        return null;
    }

    public AssetFileDescriptor openAssetFile(int code, Uri uri, String mode) {
        return null;
    }

    public ParcelFileDescriptor openFile(int code, Uri uri, String mode) {
        return null;
    }

    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) {
        return new ContentProviderResult[0];
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }
}
