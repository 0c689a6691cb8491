/*
 * Turns off NovelCoreReaderManagerCallbackImpl's static isAutoBuyEnabled flag when run; the
 * constructor argument is ignored.
 */
package com.lanmelor;

import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;

public class ReaderFlagResetTask implements Runnable {

    public ReaderFlagResetTask(NovelCoreReaderManagerCallbackImpl outer) {
    }

    @Override
    public void run() {
        NovelCoreReaderManagerCallbackImpl.isAutoBuyEnabled = false;
    }
}
