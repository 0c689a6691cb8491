package com.hz.wzsdk.core.db.download;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

/**
 * Reads and writes the download records of down_app.db.
 */
@Dao
public interface DownloadDao {
    @Query("SELECT * FROM down_app WHERE packageName = :packageName LIMIT 1")
    DownloadApp queryByPackageName(String packageName);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void put(DownloadApp app);
}
