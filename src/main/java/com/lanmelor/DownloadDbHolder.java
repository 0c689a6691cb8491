package com.lanmelor;

import android.content.Context;

import androidx.room.Room;

import com.hz.wzsdk.core.db.download.DownloadDao;
import com.hz.wzsdk.core.db.download.DownloadDb;

public class DownloadDbHolder {

    public static DownloadDb database;

    /**
     * Requires init first, because database stays null until then.
     */
    public static DownloadDao getDownloadDao() {
        return database.downloadDao();
    }

    public static DownloadDb getDatabase() {
        return database;
    }

    public static void init(Context context) {
        // Main-thread queries are allowed, so DAO calls may block the caller's thread.
        database = Room.databaseBuilder(context, DownloadDb.class, "down_app.db")
                .allowMainThreadQueries().build();
    }
}
