package com.baidu.searchbox.discovery.novel;

/** Written from its callers. */

public class DiscoveryNovelSearchResultActivity extends android.app.Activity {
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DiscoveryNovelDetailActivity.showRequestPage(this);
    }
}
