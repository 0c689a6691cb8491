package com.baidu.searchbox.discovery.novel;

/** Written from its callers. */

public class DiscoveryThirdNovelDetailActivity extends android.app.Activity {
    /** A third-party site's book detail page: the light browser start URL its opener passes. */
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DiscoveryNovelDetailActivity.showPage(this, getIntent().getStringExtra("bdsb_light_start_url"), null, null);
    }
}
