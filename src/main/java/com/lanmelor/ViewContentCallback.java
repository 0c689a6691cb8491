package com.lanmelor;

import com.baidu.searchbox.story.DataServiceCallbackImpl;

import java.util.HashMap;

import app.message.ChapterInfo;

/**
 * The answer of DataServiceCallbackImpl.startViewContent: the fetched chapter page is kept in the
 * chapter page cache under its chapter name, where the chapter loader looks first. A failure
 * leaves the cache as it was.
 */
public final class ViewContentCallback implements Callback6 {
    public final String chapterName;
    public final String catalogUrl;
    public final int statusCode;

    public ViewContentCallback(String chapterName, String catalogUrl, int statusCode) {
        this.chapterName = chapterName;
        this.catalogUrl = catalogUrl;
        this.statusCode = statusCode;
    }

    @Override
    public void onSuccess(Object result) {
        ChapterInfo page = (ChapterInfo) result;
        HashMap<String, ChapterInfo> cache = DataServiceCallbackImpl.catalogCache;
        if (page != null && cache != null) {
            cache.put(chapterName, page);
        }
    }
}
