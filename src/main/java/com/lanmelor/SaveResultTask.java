package com.lanmelor;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

public class SaveResultTask implements Runnable {
    public final ChapterTailAdCallback request;
    public final AdItem2 result;

    public SaveResultTask(ChapterTailAdCallback chapterTailAdCallback, AdItem2 adItem2) {
        this.request = chapterTailAdCallback;
        this.result = adItem2;
    }

    @Override
    public void run() {
        // updateAdInfo runs first; the rebuilt info below reads the item and info it leaves on
        // host.
        ChapterTailAdController.updateAdInfo(this.request.host, this.result);
        ChapterTailAdController host = this.request.host;
        // adId and adName are carried over from the current info, or passed as null when there is
        // none.
        ChapterTailAdController.setAdInfo(host, AdInfoFactory.create(ChapterTailAdController.getAdItem(host),
                ChapterTailAdController.getAdInfo(this.request.host) != null
                        ? ChapterTailAdController.getAdInfo(this.request.host).adId : null,
                ChapterTailAdController.getAdInfo(this.request.host) != null
                        ? ChapterTailAdController.getAdInfo(this.request.host).adName : null));
        // ConcurrentHashMap rejects null keys, so null and empty subtypes are never cached.
        if (!TextUtils.isEmpty(ChapterTailAdController.getAdSubType(this.request.host))) {
            SharedCache instance = SharedCache.getInstance();
            String adSubType = ChapterTailAdController.getAdSubType(this.request.host);
            AdItem2 adItem = ChapterTailAdController.getAdItem(this.request.host);
            ConcurrentHashMap<String, AdItem2> cache = instance.cache;
            if (cache != null) {
                cache.put(adSubType, adItem);
            }
        }
        // processTask runs after the info and cache updates; its exceptions are logged, not
        // rethrown.
        try {
            ChapterTailAdController.processTask(this.request.host);
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }
}
