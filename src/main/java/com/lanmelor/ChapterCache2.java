/*
 * Keeps one shared cache object that maps string keys to ReaderState entries and starts a
 * DownloadThread for each cache request. getInstance builds the object once and then refreshes its
 * listener and callback. startCacheTask and saveEntry re-fetch the database from dbHelper before
 * calling the static helpers, and they keep the entries map in step with what those helpers
 * return.
 */
package com.lanmelor;

import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.util.HashMap;
import java.util.Map;

/**
 * 章节缓存增强管理器
 *
 */
public final class ChapterCache2 {
    /** 单例实例 */
    public static ChapterCache2 instance;
    /** 加载监听器 */
    public AdLoader listener;
    /** 下载回调 */
    public DownloadCallback callback;
    /** 章节条目映射 */
    public Map<String, ReaderState> entries = new HashMap<>();
    /** 最后存储参数 */
    public String lastParam = "";
    /** 基础目录 */
    public static String baseDir = Environment.getExternalStorageDirectory() + "/azhong";
    /** 数据库助手类 */
    public com.alliance.ssp.ad.o.a dbHelper;
    /** 数据库实例 */
    public SQLiteDatabase database;

    /**
     * 构造函数
     * 
     * @param dbHelper 数据库助手
     * @param callback 下载回调
     */
    public ChapterCache2(com.alliance.ssp.ad.o.a dbHelper, DownloadCallback callback) {
        this.dbHelper = dbHelper;
        this.callback = callback;
        this.database = dbHelper.getWritableDatabase();
    }

    /**
     * 获取单例实例
     * 
     * @param dbHelper 数据库助手
     * @param adListener AD加载监听器
     * @param downloadCallback 下载回调
     * @return ChapterCache2实例
     */
    public static ChapterCache2 getInstance(com.alliance.ssp.ad.o.a dbHelper, AdLoader adListener,
                                            DownloadCallback downloadCallback) {
        // Only the first call builds the object, so dbHelper on any later call is ignored.
        if (instance == null) {
            instance = new ChapterCache2(dbHelper, downloadCallback);
        }
        // Listener and callback are overwritten on every call. For example, a second call with
        // callback B replaces callback A for all later tasks.
        instance.listener = adListener;
        instance.callback = downloadCallback;
        return instance;
    }

    /**
     * 开始缓存任务
     * 
     * @param key 章节键
     * @param param 缓存参数
     */
    public final void startCacheTask(String key, String param) {
        lastParam = param;
        database = dbHelper.getWritableDatabase();
        ReaderState entry = com.alliance.ssp.ad.o.a.BfwkOQĀBfwkOQबĀ(database, key);
        // put replaces any entry already stored under key with the one just read.
        entries.put(key, entry);
        // The thread gets the listener held by the static instance, which is the one set by the
        // last getInstance call, not a field set on this object directly.
        new DownloadThread(entries.get(key), dbHelper, callback, lastParam, instance.listener).start();
    }

    /**
     * 保存章节条目
     * 
     * @param readerState 阅读状态
     */
    public final void saveEntry(ReaderState readerState) {
        if (com.alliance.ssp.ad.o.a.ymGUnwĆymGUnwОĆ(database, readerState)) {
            database = dbHelper.getWritableDatabase();
            ReaderState existingEntry = com.alliance.ssp.ad.o.a.BfwkOQĀBfwkOQबĀ(database, readerState.key);
            // If the key is already mapped, the stored entry is kept and the one just read is
            // dropped.
            if (!entries.containsKey(readerState.key)) {
                entries.put(readerState.key, existingEntry);
            }
        } else {
            database = dbHelper.getWritableDatabase();
            com.alliance.ssp.ad.o.a.fjJQ4lĄfjJQ4lৌĄ(database, readerState);
            // In this branch the map stores the passed object itself and replaces any entry under
            // the same key.
            entries.put(readerState.key, readerState);
        }
    }

    /**
     * 标记为已加载
     * 
     * @param key 章节键
     */
    public final void markLoaded(String key) {
        // key must already be in entries. For an unknown key, get returns null and setting visible
        // throws NullPointerException.
        ReaderState entry = entries.get(key);
        entry.visible = true;
    }

    /**
     * 获取现有实例
     * 
     * @return 现有实例
     */
    public static ChapterCache2 getExistingInstance() {
        return instance;
    }
}
