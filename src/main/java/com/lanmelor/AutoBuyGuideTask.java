package com.lanmelor;

import com.baidu.searchbox.story.DataServiceCallbackImpl;

import app.novel.sdk.ui.widget.toast.ToastHelper;

/**
 * Posted to the main thread the first time a book's chapter is bought automatically: tells the
 * reader that auto buy is on.
 */
public class AutoBuyGuideTask implements Runnable {
    public final ChapterContentCallback callback;

    public AutoBuyGuideTask(ChapterContentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ToastHelper.makeText(DataServiceCallbackImpl.contextOf(callback.callbackImpl),
                com.example.novelaarmerge.R.string.novel_pay_preview_autobuy_tip_new).show();
    }
}
