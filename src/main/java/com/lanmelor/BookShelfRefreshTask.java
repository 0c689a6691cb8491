/*
 * Runnable that, each time it runs, asks the shared BookShelfManager instance to refresh the
 * bookshelf, passing true.
 */
package com.lanmelor;

import com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab;

/**
 * 刷新书架数据的任务
 */
public class BookShelfRefreshTask implements Runnable {


    public BookShelfRefreshTask(NovelBookShelfTab tab) {

    }


    @Override
    public void run() {
        // 刷新书架
        BookShelfManager.getInstance().refresh(true);
    }
}
