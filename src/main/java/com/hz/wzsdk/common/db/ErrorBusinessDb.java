package com.hz.wzsdk.common.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.hz.wzsdk.common.http.ErrorBusinessBean;
import com.lanmelor.ErrorBusinessDao;

/**
 * The business error queue database (error_url.db).
 */
@Database(entities = {ErrorBusinessBean.class}, version = 1, exportSchema = false)
public abstract class ErrorBusinessDb extends RoomDatabase {
    public abstract ErrorBusinessDao errorBusinessDao();
}
