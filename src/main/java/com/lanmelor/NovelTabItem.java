package com.lanmelor;

/** Written from its callers. */

public class NovelTabItem extends com.lanmelor.TabItem {
    public static com.baidu.searchbox.discovery.novel.tab.NovelTab novelTab;
}
