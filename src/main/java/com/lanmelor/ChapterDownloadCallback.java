package com.lanmelor;

import com.baidu.searchbox.story.DataServiceCallbackImpl;

import app.message.ChapterInfo;

import java.util.HashMap;

public final class ChapterDownloadCallback implements Callback6 {
    public final String key;
    public final boolean checkKey;

    @Override
    public void onFinish() {
    }

    /**
     * Acts only on a non-null page that is free (no bean cost) or is the current chapter. Every
     * other case, including null info, ends in the call with true below. The page is stored only
     * with status 100; any other status returns without storing. A page with its text inline keeps
     * that text; a CDN page of the current chapter (when checkKey) is marked as asked of the CDN
     * and gets the text built from its status and content url.
     */
    @Override
    public void onResult(Object o) {
        ChapterInfo chapterInfo = (ChapterInfo) o;
        if (chapterInfo != null && (chapterInfo.getCostBeans() <= 0 || DataServiceCallbackImpl.getCurrentCid().equals(this.key))) {
            if (chapterInfo.getStatus() == 100) {
                String resultText = "";
                if (!chapterInfo.isCdn()) {
                    resultText = chapterInfo.getContent();
                } else if (this.checkKey && DataServiceCallbackImpl.getCurrentCid().equals(this.key)) {
                    String contentUrl = chapterInfo.getContentUrl();
                    // The url is captured above, before the page is marked as asked.
                    chapterInfo.markRequested();
                    resultText = NovelUtils.buildStatusText(chapterInfo.getStatus(), contentUrl);
                }
                chapterInfo.setContent(resultText);
                HashMap<String, ChapterInfo> hashMap = DataServiceCallbackImpl.catalogCache;
                // When the map is null the result is dropped.
                if (hashMap != null) {
                    hashMap.put(this.key, chapterInfo);
                }
            }
            return;
        }
        DataServiceCallbackImpl.passFlag(true);
    }

    public ChapterDownloadCallback(String str, boolean z) {
        this.key = str;
        this.checkKey = z;
    }
}
