package com.baidu.searchbox.discovery.novel;

/** Written from its callers. */

public class DiscoveryNovelSpecialActivity extends android.app.Activity {
}
