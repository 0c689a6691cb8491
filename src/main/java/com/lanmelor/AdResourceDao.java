/*
 * Room data access for rows of the AdResourceInfo table: inserts replace any row with the same
 * primary key, queryAll returns every row, and deletes match rows by primary key.
 */
package com.lanmelor;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface AdResourceDao {

    @Insert (onConflict = OnConflictStrategy.REPLACE)
    void putList(List<AdBizInfoEntity> book);

    @Insert (onConflict = OnConflictStrategy.REPLACE)
    void insert(AdBizInfoEntity book);

    @Query("select * from AdResourceInfo")
    List<AdBizInfoEntity> queryAll();

    @Delete
    void deleteAll(List<AdBizInfoEntity> bookEntities);

    @Delete
    void delete(AdBizInfoEntity adBizInfoEntity);
}
