package com.baidu.searchbox.novel.common.ui.bdview.pullrefresh;

/** Written from its callers. */

public class PullToRefreshBase {
    public void setPullRefreshEnabled(boolean arg0) {
    }

    public Object getSmoothScrollDuration() {
        return null;
    }

    public void l2jF0Ĵl2jF0ຝĴ() {
    }

    public Object postDelayed(com.lanmelor.DelayedRefreshRunnable arg0, Object arg1) {
        return null;
    }

    public static class OnRefreshListener {
        public android.content.SharedPreferences sharedPreferences;
        public void logDebug(String arg0, String arg1) {
        }

        public void logError(String arg0, String arg1) {
        }

        public Object forceLimitOff;
        public OnRefreshListener getInstance() {
            return null;
        }

        public Object d() {
            return null;
        }

        public Object novel_view_shelf_cloud_sync_guide;
        public Object novel_bookshelf_no_book;
    }

}
