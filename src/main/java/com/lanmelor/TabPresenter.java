package com.lanmelor;

/** Written from its callers. */

public class TabPresenter {
    public void selectTab(com.baidu.searchbox.discovery.novel.tab.NovelTab arg0) {
    }

}
