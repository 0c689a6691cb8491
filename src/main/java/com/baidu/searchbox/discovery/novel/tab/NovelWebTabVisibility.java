package com.baidu.searchbox.discovery.novel.tab;

/** Written from its callers. */

public class NovelWebTabVisibility {
    public com.baidu.searchbox.discovery.novel.tab.NovelWebTabVisibility.Owner owner;
    public static class Owner {
        public com.baidu.searchbox.discovery.novel.tab.NovelWebTabVisibility.Owner.JsBridge jsBridge;
        public void loadUrlDelayed(String arg0, String arg1) {
        }

        public static class JsBridge {
            public String getPageVisibilityData() {
                return null;
            }

        }

    }

}
