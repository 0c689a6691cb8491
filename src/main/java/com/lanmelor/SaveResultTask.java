/*
 * Runnable that makes a fetched ad the controller's current request and rebuilds its ad info from
 * it. When the controller has a non-empty ad subtype, it also stores the ad in SharedCache under
 * that subtype. It then runs the controller's pending task, logging any exception from it.
 */
package com.lanmelor;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

public class SaveResultTask implements Runnable {
    public final ChapterTailAdCallback request;
    public final AdData result;

    public SaveResultTask(ChapterTailAdCallback chapterTailAdCallback, AdData adData) {
        this.request = chapterTailAdCallback;
        this.result = adData;
    }

    @Override
    public void run() {
        // The result becomes the host's current ad first; the info below is rebuilt from it.
        ChapterTailAdController host = this.request.controller;
        ChapterTailAdController.setCurrentRequest(host, this.result);
        ChapterTailAdController.setAdInfo(host,
                ColorResolver.buildAdResult(ChapterTailAdController.getCurrentRequest(host), null, null));
        // A null or empty subtype skips caching, and a null cache map also leaves nothing stored.
        if (!TextUtils.isEmpty(ChapterTailAdController.getAdSubType(host))) {
            SharedCache instance = SharedCache.getInstance();
            String adSubType = ChapterTailAdController.getAdSubType(host);
            AdData adItem = ChapterTailAdController.getCurrentRequest(host);
            ConcurrentHashMap<String, AdData> cache = instance.cache;
            if (cache != null) {
                cache.put(adSubType, adItem);
            }
        }
        // The exception is logged here so that it does not escape run() to whatever is executing
        // this task.
        try {
            ChapterTailAdController.processTask(host);
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }
}
