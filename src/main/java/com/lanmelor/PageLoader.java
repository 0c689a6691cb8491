package com.lanmelor;

/**
 * Loads one page by its index (LoaderTask runs it off the caller's stack).
 */
public abstract class PageLoader {
    public abstract void loadPage(int index);
}
