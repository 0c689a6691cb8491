package com.lanmelor;

import com.baidu.searchbox.story.DataServiceCallbackImpl;

/**
 * Runnable that marks the callback's catalog as ready when it runs.
 */
public class DataServiceReadyRunnable implements Runnable {
    public final DataServiceCallbackImpl callback;

    public DataServiceReadyRunnable(DataServiceCallbackImpl dataServiceCallbackImpl) {
        this.callback = dataServiceCallbackImpl;
    }

    @Override
    public void run() {
        DataServiceCallbackImpl.setCatalogReady(this.callback, true);
    }
}
