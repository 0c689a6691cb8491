package com.baidu.searchbox.discovery.novel;

/** Written from its callers. */

public class DiscoveryNovelPersonalActivity extends android.app.Activity {
    public static com.baidu.searchbox.discovery.novel.DiscoveryNovelPersonalActivity.JAPLRǨJAPLRࠈǨ JAPLRǨJAPLRࠈǨ(com.baidu.searchbox.discovery.novel.DiscoveryNovelPersonalActivity arg0) {
        return null;
    }

    public static class JAPLRǨJAPLRࠈǨ {
        public static com.lanmelor.UserProfile getUserProfile() {
            return null;
        }

    }

}
