package com.lanmelor;

import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;

import app.novel.sdk.ui.widget.toast.ToastHelper;

/** Shows the read-aloud's hint (e.g. no network) as a toast; runs on the main thread. */
public class TtsToastTask implements Runnable {
    public final NovelCoreReaderManagerCallbackImpl callback;
    public final String hint;

    public TtsToastTask(NovelCoreReaderManagerCallbackImpl callback, String hint) {
        this.callback = callback;
        this.hint = hint;
    }

    @Override
    public void run() {
        ToastHelper.makeText(AppEnvironment.getContext(), hint).show();
    }
}
