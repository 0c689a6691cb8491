package com.hz.wzsdk.core.db.download;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * The app download database (down_app.db).
 */
@Database(entities = {DownloadApp.class}, version = 1, exportSchema = false)
public abstract class DownloadDb extends RoomDatabase {
    public abstract DownloadDao downloadDao();
}
