package com.lanmelor;

/**
 * 缓存刷新任务
 */
public final class CacheFlushTask2 implements Runnable {

    /**
     * Removes the toast ToastUtils3.showToastForAnimator shows, once its duration is over.
     */
    @Override
    public void run() {
        ToastUtils3.dismissToast();
    }
}
