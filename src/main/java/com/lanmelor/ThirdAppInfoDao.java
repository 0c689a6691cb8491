/*
 * Room data access for the AppInfoList table. Both insert methods replace any existing row that
 * has the same primary key.
 */
package com.lanmelor;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.hz.wzsdk.core.entity.ThirdAppInfo;

import java.util.List;

@Dao
public interface ThirdAppInfoDao {

    /**
     * Uses LIKE matching, so pkgName may carry % or _ wildcards; without them it matches the whole
     * value.
     */
    @Query("select * from AppInfoList where package_name like:pkgName")
    List<ThirdAppInfo> queryByPackageName(String pkgName);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void putList(List<ThirdAppInfo> list);

    @Query("select * from AppInfoList")
    List<ThirdAppInfo> queryAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ThirdAppInfo thirdAppInfo);

    @Delete
    void deleteList(List<ThirdAppInfo> list);

    @Delete
    void delete(ThirdAppInfo thirdAppInfo);

}
