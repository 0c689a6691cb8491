package com.lanmelor;

import android.content.Context;

/**
 * Notes each opening of the read-history page (NovelUtility.openReadHistory): the time it was
 * last opened, and a "show" event of the page with the home page's from-action.
 */
public class ReadHistoryTracker {
    private static final ReadHistoryTracker INSTANCE = new ReadHistoryTracker();

    public long lastOpenTime;

    public static ReadHistoryTracker getInstance() {
        return INSTANCE;
    }

    public void onOpen(Context context) {
        lastOpenTime = System.currentTimeMillis();
        Object fromAction = com.baidu.searchbox.discovery.novel.NovelHomeActivity.sFromAction;
        CursorUtils.reportComeFromEvent(fromAction == null ? null : String.valueOf(fromAction), "show",
                "readhistory", null, null, null, null);
    }
}
