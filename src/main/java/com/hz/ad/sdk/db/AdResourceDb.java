/*
 * Declares the Room database holding AdBizInfoEntity rows at schema version 1 and exposes delete,
 * upsert and list helpers on it. Each helper forwards to the DAO from adResourceDao(), so
 * transactions and replace-on-conflict behaviour come from that DAO.
 */
package com.hz.ad.sdk.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.lanmelor.AdBizInfoEntity;
import com.lanmelor.AdResourceDao;

import java.util.List;

/**
 * With exportSchema false, no schema file is written at build time; a change to AdBizInfoEntity's
 * columns needs a new version.
 */
@Database(entities = {AdBizInfoEntity.class}, version = 1, exportSchema = false)
public abstract class AdResourceDb extends RoomDatabase {
    /**
     * 获取广告资源DAO
     */
    public abstract AdResourceDao adResourceDao();

    /**
     * 从数据库中删除
     */
    public void delete(AdBizInfoEntity adResourceInfo) {
        adResourceDao().delete(adResourceInfo);
    }

    /**
     * 从数据库中删除多条广告资源信息
     */
    public void deleteList(List<AdBizInfoEntity> adResourceList) {
        adResourceDao().deleteAll(adResourceList);
    }

    /**
     * 放入数据库
     */
    public void put(AdBizInfoEntity adResourceInfo) {
        adResourceDao().insert(adResourceInfo);
    }

    /**
     * 存入到数据库
     */
    public void putList(List<AdBizInfoEntity> adResourceList) {
        adResourceDao().putList(adResourceList);
    }

    /**
     * 查询所有数据库数据
     */
    public List<AdBizInfoEntity> queryAll() {
        return adResourceDao().queryAll();
    }
}
