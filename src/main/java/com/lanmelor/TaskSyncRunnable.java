package com.lanmelor;

/**
 * The constructor argument is ignored; run() always uses TtsToneMenu.instance.
 */
public class TaskSyncRunnable implements Runnable {

    @Override
    public void run() {
        TtsManager.getInstance().flushPending();
        TtsManager.getInstance().removeListener(TtsToneMenu.instance.getClass());
    }

    public TaskSyncRunnable(TtsToneMenu menu) {}
}
