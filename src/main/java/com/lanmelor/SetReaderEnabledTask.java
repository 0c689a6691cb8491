/*
 * Runnable that, when run, enables the reader on the BookShelfManager singleton; the constructor
 * argument is ignored.
 */
package com.lanmelor;

import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;

public class SetReaderEnabledTask implements Runnable {

    public SetReaderEnabledTask(NovelCoreReaderManagerCallbackImpl ignored) {}

    @Override public void run() {
        BookShelfManager.getInstance().setReaderEnabled(true);
    }
}
