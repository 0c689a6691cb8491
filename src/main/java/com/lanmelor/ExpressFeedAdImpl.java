package com.lanmelor;

/**
 * An Alliance express feed ad as its view wrapper (FeedAdViewWrapper) drives it: rendered into
 * the wrapped view, destroyed with it. The ad kinds themselves extend this.
 */
public abstract class ExpressFeedAdImpl {

    public abstract void render();

    public abstract void destroy();
}
