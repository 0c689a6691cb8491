package com.baidu.searchbox.novel.view.activity;

/** Written from its callers. */

public class NovelLightBrowserActivity extends android.app.Activity {
    /** A web page in the light browser: the start URL its openers pass. */
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity.showPage(this, getIntent().getStringExtra("bdsb_light_start_url"), null, null);
    }
}
