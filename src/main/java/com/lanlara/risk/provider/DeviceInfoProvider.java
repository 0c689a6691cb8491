package com.lanlara.risk.provider;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.UriMatcher;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.lanmelor.FileIoHelper;
import com.lanmelor.PayloadEncoder;
import com.lanmelor.StringDecoder;
import com.lanlara.risk.utils.RiskConstant;
import com.lanlara.risk.utils.RiskLogUtils;
import com.lanlara.risk.utils.RiskSDKUtils;
import com.lanlara.risk.utils.RiskSPUtils;

import java.io.File;
import java.util.List;

import app.database.AppDatabaseHelper;

public class DeviceInfoProvider extends ContentProvider {
    public static final String authorityPrefix = StringDecoder.codec.decode(new byte[]{}, new byte[]{});
    public static final int MATCH_CODE = 0x3E9;
    public static String deviceFileName = StringDecoder.codec.decode(new byte[]{}, new byte[]{});
    public UriMatcher uriMatcher;
    public Context context;

    public AppDatabaseHelper dbHelper = null;
    public SQLiteDatabase db = null;
    public static String cachedDeviceId = "";

    public static void saveDeviceId(String deviceId) {
        StringDecoder.codec.decode(new byte[]{}, new byte[]{});
        deviceId = PayloadEncoder.encode(deviceId);
        try {
            ContentResolver uriResolver = RiskSDKUtils.mContext.get().getContentResolver();
            String uriString = StringDecoder.codec.decode(new byte[]{}, new byte[]{}) + RiskSDKUtils.mContext.get().getPackageName() + StringDecoder.codec.decode(new byte[]{}, new byte[]{}) + AppDatabaseHelper.tableSchema;
            Uri uri = Uri.parse(uriString);
            ContentValues updater = new ContentValues();
            updater.put(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), deviceId);
            int result = uriResolver.update(uri, updater, null, null);
            RiskLogUtils.d(StringDecoder.codec.decode(new byte[]{}, new byte[]{}) + result);
        } catch (Exception fail) {
            fail.printStackTrace();
        }


        try {
            File storageRoot = Environment.getExternalStorageDirectory();
            File targetFile = new File(storageRoot, deviceFileName);
            Log.d(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), targetFile.getPath());
            FileIoHelper.writeFile(targetFile, deviceId);
        } catch (Exception fail2) {
            fail2.printStackTrace();
        }
    }

    @Override
    public boolean onCreate() {

        String TAG = StringDecoder.codec.decode(new byte[]{}, new byte[]{});

        if (RiskConstant.isLocalAddress(getContext())) {
            if (!deviceFileName.contains(StringDecoder.codec.decode(new byte[]{}, new byte[]{}))) {
                AppDatabaseHelper.databaseName = StringDecoder.codec.decode(new byte[]{}, new byte[]{}) + AppDatabaseHelper.databaseName;
            }
            if (!deviceFileName.contains(StringDecoder.codec.decode(new byte[]{}, new byte[]{}))) {
                AppDatabaseHelper.tableSchema = StringDecoder.codec.decode(new byte[]{}, new byte[]{}) + AppDatabaseHelper.tableSchema;
            }
        }


        if (RiskConstant.isLocalAddress(getContext())) {
            if (!deviceFileName.contains(StringDecoder.codec.decode(new byte[]{}, new byte[]{}))) {
                deviceFileName = deviceFileName + StringDecoder.codec.decode(new byte[]{}, new byte[]{});
            }
        }


        RiskLogUtils.d(TAG, AppDatabaseHelper.tableSchema);
        context = getContext();
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

        uriMatcher.addURI(authorityPrefix + context.getPackageName(), AppDatabaseHelper.tableSchema, MATCH_CODE);

        dbHelper = new AppDatabaseHelper(context);

        db = dbHelper.getWritableDatabase();


        Cursor cursor = null;
        try {
            String condition = null;
            cursor = db.query(AppDatabaseHelper.tableSchema, null, condition, null, null, null, null);
            if (cursor.getCount() == 0) {
                String createStmt = StringDecoder.codec.decode(new byte[]{}, new byte[]{}) + AppDatabaseHelper.tableSchema + StringDecoder.codec.decode(new byte[]{}, new byte[]{});
                db.execSQL(createStmt);
            }
        } catch (Exception boom) {
            boom.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return true;

    }

    public final String resolveTable(Uri contentUri) {
        String resolvedName = AppDatabaseHelper.tableSchema;
        int matchIndex = uriMatcher.match(contentUri);
        switch (matchIndex) {
            case MATCH_CODE:
                resolvedName = AppDatabaseHelper.tableSchema;
                break;
            default:
                break;
        }

        return resolvedName;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String tableName = resolveTable(uri);


        int affected = db.delete(tableName, selection, selectionArgs);
        if (affected > 0) {
            Context ctx = getContext();
            ContentResolver resolver = ctx.getContentResolver();
            resolver.notifyChange(uri, null);
            return affected;
        }
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String tableName = resolveTable(uri);
        db.insert(tableName, null, values);
        ContentResolver resolver = context.getContentResolver();



        resolver.notifyChange(uri, null);
        return uri;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String tableName = resolveTable(uri);
        return db.query(tableName, projection, selection, selectionArgs, null, null, sortOrder, null);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String tableName = resolveTable(uri);
        int affected = db.update(tableName, values, selection, selectionArgs);
        if (affected > 0) {
            ContentResolver res = getContext().getContentResolver();
            res.notifyChange(uri, null);
            return affected;
        }
        return 0;
    }

    public static String getDeviceId() {
        if (cachedDeviceId == null || cachedDeviceId.isEmpty()) {

            cachedDeviceId = RiskSPUtils.getInstance().getString(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), "");
            if (cachedDeviceId == null || cachedDeviceId.isEmpty()) {
                try {
                    File storageRoot = Environment.getExternalStorageDirectory();
                    File targetFile = new File(storageRoot, deviceFileName);

                    String fileContent = FileIoHelper.readFile(targetFile);
                    RiskLogUtils.d(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), targetFile.getPath() + "   " + PayloadEncoder.decrypt(fileContent, StringDecoder.codec.decode(new byte[]{}, new byte[]{})));
                    if (!fileContent.isEmpty()) {
                        cachedDeviceId = PayloadEncoder.decrypt(fileContent, StringDecoder.codec.decode(new byte[]{}, new byte[]{}));
                    }
                    RiskLogUtils.d(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), StringDecoder.codec.decode(new byte[]{}, new byte[]{}) + cachedDeviceId);
                    return cachedDeviceId;
                } catch (Exception noFile) {
                    noFile.printStackTrace();
                }
                // No readable file: look for the id in the providers of other installed apps
                try {
                    Intent scanIntent = new Intent(StringDecoder.codec.decode(new byte[]{}, new byte[]{}));
                    scanIntent.addCategory(StringDecoder.codec.decode(new byte[]{}, new byte[]{}));

                    PackageManager packageManager = RiskSDKUtils.mContext.get().getPackageManager();
                    List<ResolveInfo> resolveList = packageManager.queryIntentActivities(scanIntent, PackageManager.MATCH_ALL);
                    if (!resolveList.isEmpty()) {

                        Cursor providerCursor = null;
                        ContentResolver resolver = RiskSDKUtils.mContext.get().getContentResolver();
                        for (ResolveInfo resolveInfo : resolveList) {
                            try {
                                String packageName = resolveInfo.activityInfo != null ? resolveInfo.activityInfo.packageName : "";
                                if (packageName == null || TextUtils.isEmpty(packageName)) {
                                    continue;
                                }

                                if (packageName.startsWith(StringDecoder.codec.decode(new byte[]{(byte) 0xee, (byte) 0x14, (byte) 0xa6, (byte) 0xed, 0x5e, (byte) 0xe7, 0x78, 0x29, (byte) 0xe8, 0x15, (byte) 0xbf}, new byte[]{}))) {
                                    continue;
                                }
                                if (packageName.equals(StringDecoder.codec.decode(new byte[]{(byte) 0xcc, (byte) 0xe5, (byte) 0xa2, 0x78, (byte) 0x97, 0x1d, (byte) 0xc3, 0x0a, (byte) 0x81, (byte) 0xfd, (byte) 0xaa, 0x3f, (byte) 0x86, 0x1b}, new byte[]{}))) {
                                    continue;
                                }
                                if (packageName.contains(StringDecoder.codec.decode(new byte[]{}, new byte[]{}))) {
                                    continue;
                                }
                                if (packageName.contains(StringDecoder.codec.decode(new byte[]{0x47, 0x6b, (byte) 0xdc, (byte) 0x8d, (byte) 0xca, (byte) 0xcb, 0x6c, 0x51, 0x45, 0x66, (byte) 0xd0, (byte) 0x8d, (byte) 0xca, (byte) 0xc9, 0x61, 0x41, 0x4b, 0x6d, (byte) 0xd5, (byte) 0x8d, (byte) 0xd9, (byte) 0xce, 0x68, 0x56, 0x50}, new byte[]{}))) {
                                    continue;
                                }
                                if (packageName.contains(StringDecoder.codec.decode(new byte[]{0x43, (byte) 0xde, 0x5c, 0x5a, (byte) 0xed, 0x46, 0x66, 0x40, 0x4e, (byte) 0xd5, 0x43, 0x1b, (byte) 0xe1, 0x45, 0x66, 0x60, 0x4c, (byte) 0xd8, 0x41, 0x15, (byte) 0xf1, 0x66, 0x38, 0x49, 0x4f, (byte) 0xdf, 0x54}, new byte[]{}))) {
                                    continue;
                                }
                                if (packageName.equals(RiskSDKUtils.mContext.get().getPackageName())) {
                                    continue;
                                }
                                String queryUri = StringDecoder.codec.decode(new byte[]{0x13, (byte) 0xce, 0x42, (byte) 0xcd, 0x4b, 0x4d, (byte) 0xbf, 0x7f, 0x5f, (byte) 0x8e, 0x4f, (byte) 0xd6, 0x43, 0x0d, (byte) 0xaf, 0x20, 0x06, (byte) 0xc8, 0x4f, (byte) 0xdc, 0x00, 0x53, (byte) 0xb9, 0x2a, 0x06, (byte) 0xc8, 0x48, (byte) 0xdc, 0x5c, 0x0d}, new byte[]{}) + packageName + StringDecoder.codec.decode(new byte[]{(byte) 0xc1}, new byte[]{(byte) 0xee, 0x78, 0x0c, (byte) 0xbc, (byte) 0xd7, (byte) 0xa9, (byte) 0xaa, 0x5a}) + AppDatabaseHelper.tableSchema;
                                providerCursor = resolver.query(Uri.parse(queryUri), new String[]{}, null, null, null);
                                if (providerCursor != null) {
                                    while (providerCursor.moveToNext()) {
                                        String value = providerCursor.getString(0);
                                        if (!TextUtils.isEmpty(value)) {
                                            cachedDeviceId = PayloadEncoder.decrypt(value, StringDecoder.codec.decode(new byte[]{(byte) 0x82, (byte) 0xd8, 0x17, 0x23, (byte) 0xfb, 0x64, 0x5c}, new byte[]{}));
                                            RiskLogUtils.d(StringDecoder.codec.decode(new byte[]{(byte) 0xeb, (byte) 0xf4, (byte) 0xbe, (byte) 0xa1, (byte) 0xe6, (byte) 0xff, (byte) 0xd8, (byte) 0xfe, (byte) 0xc9, (byte) 0xfe, (byte) 0x98, (byte) 0xba, (byte) 0xea, (byte) 0xec, (byte) 0xf8, (byte) 0xf4, (byte) 0xca, (byte) 0xe3}, new byte[]{}),
                                                    StringDecoder.codec.decode(new byte[]{0x77, (byte) 0xc3, (byte) 0xa2, (byte) 0xcf, (byte) 0xf1, 0x4f, (byte) 0xc6, (byte) 0xbe, 0x75, (byte) 0xef, (byte) 0x92, (byte) 0xab, (byte) 0xf2, 0x4b, (byte) 0xc0, (byte) 0xb0, 0x30}, new byte[]{0x10, (byte) 0xa6, (byte) 0xd6, (byte) 0x8b, (byte) 0x94, 0x39, (byte) 0xaf, (byte) 0xdd})
                                                            + packageName
                                                            + StringDecoder.codec.decode(new byte[]{0x3f, (byte) 0xb6, 0x4e, (byte) 0xe2, (byte) 0x85, 0x2c, (byte) 0xf6, 0x7e, 0x6d, (byte) 0xe6, 0x1c, (byte) 0xb0, (byte) 0xce, 0x78, (byte) 0xac, 0x3b, 0x7b, (byte) 0xa3, 0x4a, (byte) 0xe4, (byte) 0x90, 0x20, (byte) 0xdb, 0x7f, 0x3f, (byte) 0xfc, 0x1c}, new byte[]{0x1f, (byte) 0xc6, 0x3c, (byte) 0x8d, (byte) 0xf3, 0x45, (byte) 0x92, 0x1b})
                                                            + cachedDeviceId);
                                            return cachedDeviceId;
                                        }
                                    }
                                }
                            } catch (Exception oops) {
                                oops.printStackTrace();
                            } finally {
                                try {
                                    if (providerCursor != null) {
                                        providerCursor.close();
                                    }
                                } catch (Exception oops2) {
                                    oops2.printStackTrace();
                                }

                            }

                        }
                    }
                } catch (Exception noApp) {
                    noApp.printStackTrace();
                }
                return "";
            } else {
                RiskLogUtils.d(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), StringDecoder.codec.decode(new byte[]{}, new byte[]{}) + cachedDeviceId);
                return cachedDeviceId;
            }
        } else {
            RiskLogUtils.d(StringDecoder.codec.decode(new byte[]{}, new byte[]{}), cachedDeviceId);
            return cachedDeviceId;
        }
    }
}
