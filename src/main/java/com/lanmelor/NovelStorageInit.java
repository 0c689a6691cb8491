/*
 * Sets up, once per class load, where book files are stored and which service object the storage
 * code uses, and can copy book data from an older database into a new one. The static block picks
 * a path callback by the debuggable flag. copySdkOldDataToNewDb builds a book store on its own
 * single-thread executor and hands the copy to a background task.
 */
package com.lanmelor;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.geometerplus.fbreader.Paths;

public abstract class NovelStorageInit {
    public static String externalFilesPath;
    public static boolean DEBUG;
    public static Marker7 sServiceImpl;

    static {
        DEBUG = SdkBootstrap.debugEnabled;
        // In a debuggable build, Paths is configured only if a shared config already exists;
        // otherwise it is left as it was.
        if (AppInfo2.debuggable) {
            if (BaseConfigHolder2.sharedConfig != null) {
                AppUtils2 appUtils = new AppUtils2();
                StoragePaths storagePaths = new StoragePaths();
                Paths.booksDirectory = "/baidu/searchbox/Books";
                Paths.pathCallback = new DefaultPathCallback(appUtils, storagePaths);
            }
        } else {
            Paths.booksDirectory = "/baidu/searchbox/Books";
            Paths.pathCallback = new Paths.a() {
                @Override
                public String getPath() {
                    // On any failure, including a null application or external directory, the
                    // stack trace is printed and the last stored path is returned, which is null
                    // if no call has succeeded yet.
                    try {
                        if (AppGlobals.application == null) {
                            AppEnvironment2 appEnvironment = AppHolder.getInstance();
                            if (appEnvironment != null) {
                                AppGlobals.application = appEnvironment.getApplicationContext();
                            }
                        }
                        NovelStorageInit.externalFilesPath = AppGlobals.application.getExternalFilesDir("com.baidu.searchbox.novel").getPath();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return NovelStorageInit.externalFilesPath;
                }
            };
        }
        sServiceImpl = new ServiceImpl();
    }

    public static void copySdkOldDataToNewDb(SQLiteDatabase db) {
        BookStore bookStore = new BookStore();
        ExecutorService service = Executors.newSingleThreadExecutor(Executors.defaultThreadFactory());
        bookStore.databaseHelper = BookDatabaseHelper.getInstance(getContext(), "com.baidu.searchbox.novel_SearchBox_Novel.db", 4, service);
        StatsReporter2.executeTask(new BookMigrationTask(bookStore, db), "NovelDbConrol.copySDKOldDataToNewDB", 2, 0L);
    }

    public static Context getContext() {
        return AppGlobals.getApplication();
    }
    public static CharSequence settings;
    public static String externalDir;
    public static void initDatabase(android.database.sqlite.SQLiteDatabase arg0) {
    }
}
