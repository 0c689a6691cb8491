/*
 * Callback tied to one word. On a successful load, the data is cast to a String and saved as that
 * word's word list. On a failure, the word is stored under the request_word_data reader config
 * key, except when it is null or empty.
 */
package com.lanmelor;

import android.text.TextUtils;

import app.ad.model2.ReaderManager;

public class WordDataSaver implements Callback6 {
    public final AdDataManager adDataManager;
    public final String word;

    public WordDataSaver(AdDataManager adDataManager, String word) {
        this.adDataManager = adDataManager;
        this.word = word;
    }

    @Override
    public void onAdLoaded(Object data) {
        String wordListData = (String) data;
        adDataManager.saveWordList(wordListData, word);
    }

    @Override
    public void onAdFailed() {
        if (!TextUtils.isEmpty(word)) {
            ReaderManager.getInstance(AppEnvironment.getContext()).putReaderConfig("request_word_data", word);
        }
    }
}
