package com.baidu.searchbox.discovery.novel;

/** Written from its callers. */

public class DiscoveryNovelSearchResultActivity extends android.app.Activity {
}
