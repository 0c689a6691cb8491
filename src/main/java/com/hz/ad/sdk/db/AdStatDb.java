package com.hz.ad.sdk.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.lanmelor.AdBizInfo;
import com.lanmelor.AdStatDao;

import java.util.List;

/**
 * The ad statistics database (hz_ad_stat.db): ad events kept until they are reported. Version 4;
 * BaseAnalysisManager chains the migrations from 1.
 */
@Database(entities = {AdBizInfo.class}, version = 4, exportSchema = false)
public abstract class AdStatDb extends RoomDatabase {
    public abstract AdStatDao adStatDao();

    public void put(AdBizInfo bizInfo) {
        adStatDao().insert(bizInfo);
    }

    public void putList(List<AdBizInfo> bizInfos) {
        adStatDao().putList(bizInfos);
    }

    public List<AdBizInfo> queryAll() {
        return adStatDao().queryAll();
    }

    public void deleteList(List<AdBizInfo> bizInfos) {
        adStatDao().deleteList(bizInfos);
    }
}
