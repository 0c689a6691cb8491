package com.lanmelor;

/**
 * 缓存刷新任务
 */
public final class CacheFlushTask2 implements Runnable {

    /**
     * Runs CacheFlusher.flush on whichever thread executes this task.
     */
    @Override
    public void run() {
        CacheFlusher.flush();
    }
}
