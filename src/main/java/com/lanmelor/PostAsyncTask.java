package com.lanmelor;

/**
 * Runnable that calls the page's JavaScript function of the given name, with no argument.
 */
public class PostAsyncTask implements Runnable {
    public final NovelJsBridge bridge;
    public final String callbackName;

    public PostAsyncTask(NovelJsBridge bridge, String callbackName) {
        this.bridge = bridge;
        this.callbackName = callbackName;
    }

    @Override
    public void run() {
        bridge.postJs(callbackName, "");
    }
}
