package com.lanmelor;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * Room access to the stored ad statistics (table AdBizInfo) waiting to be reported.
 */
@Dao
public interface AdStatDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void putList(List<AdBizInfo> adBizList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AdBizInfo bean);

    @Query("select * from AdBizInfo")
    List<AdBizInfo> queryAll();

    @Delete
    void deleteList(List<AdBizInfo> beans);

    @Delete
    void delete(AdBizInfo bean);
}
