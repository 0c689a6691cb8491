/*
 * Stores a bridge, a cursor and two strings when built, and when run passes all four unchanged to
 * OrderJsonBuilder.process, so that call can be handed to an executor as a Runnable.
 */
package com.lanmelor;

public final class AnalyticsTask implements Runnable {

    public final JsBridge6 jsBridge;

    public final UriCursor uriCursor;

    public final String firstText;

    public final String secondText;

    /* 对象初始化 */
    public AnalyticsTask(JsBridge6 jsBridge, UriCursor uriCursor, String firstText, String secondText) {
        this.jsBridge = jsBridge;
        this.uriCursor = uriCursor;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /* 任务体 */
    @Override
    public void run() {
        OrderJsonBuilder.process(jsBridge, uriCursor, firstText, secondText);
    }
}
