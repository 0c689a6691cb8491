package com.baidu.searchbox.discovery.novel;

/** Written from its callers. */

public class DiscoveryNovelCommentActivity extends android.app.Activity {
}
