package com.baidu.searchbox.discovery.novel;

/** Written from its callers. */

public class DiscoveryNovelSecondActivity extends android.app.Activity {
    public android.content.Intent getIntent() {
        return null;
    }

    public static void handleIntent(com.baidu.searchbox.discovery.novel.DiscoveryNovelSecondActivity arg0, Object arg1) {
    }

    public static com.baidu.searchbox.discovery.novel.DiscoveryNovelSecondActivity.Navigator getNavigator(com.baidu.searchbox.discovery.novel.DiscoveryNovelSecondActivity arg0) {
        return null;
    }

    public static class Navigator {
        public static com.lanmelor.NavigationNode getCurrentNode() {
            return null;
        }

    }

}
