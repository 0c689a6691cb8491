package com.lanmelor;

/** Written from its callers. */

public class TabFactory extends com.lanmelor.BaseFragment2 {
    public static com.baidu.searchbox.discovery.novel.tab.NovelTab novelTab;
    public com.baidu.searchbox.discovery.novel.tab.NovelTab createTab(android.content.Context arg0, com.lanmelor.AdDownloadInfo arg1) {
        return null;
    }

}
