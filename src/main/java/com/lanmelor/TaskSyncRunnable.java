package com.lanmelor;

/**
 * The constructor argument is ignored; run() always uses ToneMenuController.instance.
 */
public class TaskSyncRunnable implements Runnable {

    @Override
    public void run() {
        TtsManager.getInstance().flushPending();
        TtsManager.getInstance().removeListener(ToneMenuController.instance.getClass());
    }

    public TaskSyncRunnable(ToneMenuController menu) {}
}
