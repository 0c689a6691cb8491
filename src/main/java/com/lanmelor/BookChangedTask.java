package com.lanmelor;

import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;

/** After the reader switched books: refreshes the read-aloud notification on the main thread. */
public class BookChangedTask implements Runnable {
    public final NovelCoreReaderManagerCallbackImpl callback;

    public BookChangedTask(NovelCoreReaderManagerCallbackImpl callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.refreshNotification();
    }
}
