package com.baidu.searchbox.discovery.novel;

/** The chapter comments web page: a light-browser page opened on "bdsb_light_start_url". */
public class DiscoveryNovelWebCommentActivity extends com.baidu.searchbox.novel.view.activity.NovelLightBrowserActivity {
}
