package com.lanmelor;

import android.text.TextUtils;

import app.message.ChapterInfo;

/**
 * The "piratedcontent" answer of ReaderDataRepository: the chapter's title and text (fetched from
 * its content link off the main thread when the answer carries only the link) go into the chapter
 * (a new one for a load by id), which is cached and handed to the callback.
 */
public class PiratedContentCallback implements Callback2 {
    public final ReaderDataRepository repository;
    public final ResultCallback6 callback;
    public final String chapterId;
    public final AdInfo4 chapter;

    public PiratedContentCallback(ReaderDataRepository repository, ResultCallback6 callback, String chapterId, AdInfo4 chapter) {
        this.repository = repository;
        this.callback = callback;
        this.chapterId = chapterId;
        this.chapter = chapter;
    }

    public PiratedContentCallback(ReaderDataRepository repository, ResultCallback6 callback, String chapterId) {
        this(repository, callback, chapterId, null);
    }

    @Override
    public void onSuccess(Object result) {
        final ChapterInfo data = result instanceof NovelContainer ? ((NovelContainer) result).getDataset() : null;
        if (data == null) {
            if (callback != null) {
                callback.onError(2, "server return chapter content is null");
            }
            return;
        }
        if (!TextUtils.isEmpty(data.getContent())) {
            deliver(data, data.getContent());
            return;
        }
        NovelShelfUtils.submitTask(new Runnable() {
            @Override
            public void run() {
                deliver(data, ReaderDataRepository.loadChapterContentOf(repository, data));
            }
        }, "loadPiratedChapterContent", 1);
    }

    void deliver(ChapterInfo data, String content) {
        if (TextUtils.isEmpty(content)) {
            if (callback != null) {
                callback.onError(2, "chapter content is empty");
            }
            return;
        }
        AdInfo4 target = chapter != null ? chapter : new AdInfo4(chapterId, data.getTitle(), null, content);
        target.adSourceId = data.getTitle();
        target.placeName = content;
        repository.cacheChapter(target);
        if (callback != null) {
            callback.onSuccess(target);
        }
    }
}
