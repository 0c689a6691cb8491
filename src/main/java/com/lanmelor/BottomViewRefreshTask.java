package com.lanmelor;

/**
 * Posted after a page overlay draw: puts the reader's bottom view into its host while the page has
 * a reading position, and takes it out otherwise.
 */
public class BottomViewRefreshTask implements Runnable {
    public final BookInfo host;
    public final boolean show;

    public BottomViewRefreshTask(BookInfo host, boolean show) {
        this.host = host;
        this.show = show;
    }

    @Override
    public void run() {
        if (show) {
            host.refreshBottomView();
        } else if (host.container != null) {
            host.container.removeAllViews();
        }
    }
}
