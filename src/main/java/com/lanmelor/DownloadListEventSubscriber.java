/*
 * Handles an event for the download list activity. The event is cast to BaseEvent, so any other
 * type fails with ClassCastException before the info line is logged under the activity's tag.
 */
package com.lanmelor;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

public class DownloadListEventSubscriber implements Callback3 {
    public final NovelDownloadListActivity activity;

    public DownloadListEventSubscriber(NovelDownloadListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object event) {
        BaseEvent novelEvent = (BaseEvent) event;
        Logger2.logInfo(NovelDownloadListActivity.TAG, "NovelDownloadProcessEvent");
        throw null;
    }
}
