/*
 * Static helpers that hand settings, storage, context, registration and database setup to
 * NovelStorageInit and related classes. The storage directory is resolved lazily and cached in
 * NovelStorageInit. The context and package name returned depend on AppInfo2.otherApp.
 */
package com.lanmelor;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.common.ui.helper.ActivityTracker;

public abstract class AppEnvironment implements Marker2  {

    /**
     * Copied once when the class loads. Later changes to NovelStorageInit.DEBUG are not seen
     * here.
     */
    public static boolean isDebug = NovelStorageInit.DEBUG;

    public static Owner createSettings() {
        return new Owner(NovelStorageInit.settings);
    }


    /**
     * The result is cached in the shared NovelStorageInit.externalDir. If resolving it throws, the
     * exception is printed and null is returned, and the next call tries again.
     */
    public static String getStorageDir() {
        if(NovelStorageInit.externalDir == null) {
            try {
                NovelStorageInit.externalDir = AppGlobals.getApplication().getExternalFilesDir("com.baidu.searchbox.novel").getPath();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return NovelStorageInit.externalDir;
    }


    /**
     * When otherApp is set, the result is whatever activity ActivityTracker reports on top at call
     * time, so successive calls can return different contexts.
     */
    public static Context getContext() {
        if(AppInfo2.otherApp){
            return ActivityTracker.getTopActivity();
        }
        return NovelStorageInit.getContext();
    }

    public static void registerDefaults() {
        Registrar.register(new DefaultRegistration());
    }

    public static void initDatabase(SQLiteDatabase db) {
        NovelStorageInit.initDatabase(db);
    }



    /**
     * With isSelf false and otherApp true, the fixed package string is returned. In every other
     * case the context's own package name is returned.
     */
    public static String getPackageName(boolean isSelf) {
        if (isSelf) {
            return getContext().getPackageName();
        } else if(!AppInfo2.otherApp){
            return getContext().getPackageName();
        } else {
            return "com.baidu.searchbox.novel";
        }
    }

}
