/*
 * Runnable that, when run, binds a large video ad to its view by passing its message and view to
 * NovelAdHelper.bindLargeVideoAd.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;

public class ViewUpdateTask implements Runnable {

    public final String message;
    public final View view;

    public ViewUpdateTask(NovelCoreReaderManagerCallbackImpl callbackImpl, String message, View view) {
        this.message = message;
        this.view = view;
    }

    @Override
    public void run() {
        NovelAdHelper.bindLargeVideoAd(message, view);
    }
}
