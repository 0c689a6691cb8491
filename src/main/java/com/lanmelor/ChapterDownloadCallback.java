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
     * Acts only on non-null info whose download state is at most 0, or whose current key equals
     * this key. Every other case, including null info, ends in the call with true below. Info is
     * stored only at progress 100; lower progress returns without storing.
     */
    @Override
    public void onResult(Object o) {
        ChapterInfo chapterInfo = (ChapterInfo) o;
        if (chapterInfo != null && (chapterInfo.getDownloadState() <= 0 || DataServiceCallbackImpl.getCurrentCid().equals(this.key))) {
            if (chapterInfo.getProgress() == 100) {
                String resultText = "";
                // Unaffordable chapters get their text link. Affordable ones get status text only
                // when checkKey is set and the key matches; all others get an empty string.
                if (!chapterInfo.isAffordable()) {
                    resultText = chapterInfo.getTextLink();
                } else if (this.checkKey && DataServiceCallbackImpl.getCurrentCid().equals(this.key)) {
                    String userName = chapterInfo.getUserName();
                    // The user name is captured above, before clearTemp runs.
                    chapterInfo.clearTemp();
                    resultText = NovelUtils.buildStatusText(chapterInfo.getStatus(), userName);
                }
                chapterInfo.setResultText(resultText);
                HashMap<String, ChapterInfo> hashMap = DataServiceCallbackImpl.catalogCache;
                // When the map is null the result is dropped.
                if (hashMap != null) {
                    hashMap.put(this.key, chapterInfo);
                }
            }
            return;
        }
        DataServiceCallbackImpl.RDyN0ĪRDyN0ࠝĪ(true);
    }

    public ChapterDownloadCallback(String str, boolean z) {
        this.key = str;
        this.checkKey = z;
    }
}
