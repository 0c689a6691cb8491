package com.lanmelor;

import app.novel.shelf.tab.NovelTopTabFragment;

/**
 * Reports the tab at a pager position selected, once its page has been created.
 */
public class TabPageSelectTask implements Runnable {
    public final NovelTopTabFragment host;
    public final int position;

    public TabPageSelectTask(NovelTopTabFragment host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void run() {
        host.tabs.get(position).onTabSelected();
    }
}
