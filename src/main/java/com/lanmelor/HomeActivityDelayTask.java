package com.lanmelor;

import com.baidu.searchbox.discovery.novel.NovelHomeActivity;

public class HomeActivityDelayTask implements Runnable {

    public HomeActivityDelayTask(NovelHomeActivity activity) {
    }

    @Override
    public void run() {
        NovelFileUtils.moveOfflineBooks(10);
    }
}
