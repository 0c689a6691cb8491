package com.lanmelor;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.hz.wzsdk.common.http.ErrorBusinessBean;

import java.util.List;

/**
 * The queued business errors (table ErrorBusinessBean in error_url.db) that UrlReportUtils uploads.
 */
@Dao
public interface ErrorBusinessDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ErrorBusinessBean errorBean);

    @Delete
    void delete(ErrorBusinessBean errorBean);

    @Delete
    void deleteList(List<ErrorBusinessBean> errorBean);

    @Update
    int update(ErrorBusinessBean errorBean);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void putList(List<ErrorBusinessBean> errorBeans);

    @Query("select * from ErrorBusinessBean")
    List<ErrorBusinessBean> queryAll();
}
