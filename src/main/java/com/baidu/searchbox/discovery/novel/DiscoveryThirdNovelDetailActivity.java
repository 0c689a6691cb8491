package com.baidu.searchbox.discovery.novel;

/** Written from its callers. */

public class DiscoveryThirdNovelDetailActivity extends android.app.Activity {
}
