package com.baidu.searchbox.discovery.novel;

/** Written from its callers. */

public class DiscoveryNovelSecondActivity extends android.app.Activity {
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DiscoveryNovelDetailActivity.showRequestPage(this);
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
