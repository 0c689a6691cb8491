/*
 * Runnable that loads the listener's content into the listener's reader view, reading both when it
 * runs.
 */
package com.lanmelor;

public class TaskStarter implements Runnable {
    public final ReaderContentListener target;
    public TaskStarter(ReaderContentListener listener) {
        target = listener;
    }
    @Override
    public void run() {
        target.readerView.loadContent(target.content);
    }
}
