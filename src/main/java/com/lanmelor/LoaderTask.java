/*
 * Runnable that calls loadPage with a fixed index on a fixed PageLoader, so one page load can be
 * posted or queued as a task.
 */
package com.lanmelor;

public class LoaderTask implements Runnable {

    public final PageLoader loader;
    public final int index;

    public LoaderTask(PageLoader page, int num) {
        this.loader = page;
        this.index = num;
    }

    @Override
    public void run() {
        this.loader.loadPage(this.index);
    }
}
