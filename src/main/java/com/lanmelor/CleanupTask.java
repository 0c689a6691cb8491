/*
 * Clears the DanmuManager obtained for the application-wide context each time the task runs.
 */
package com.lanmelor;

import novel.danmu.manager.DanmuManager;

public final class CleanupTask implements Runnable {
    @Override
    public void run() {
        DanmuManager.getInstance(AppEnvironment.getContext()).clear();
    }
}
