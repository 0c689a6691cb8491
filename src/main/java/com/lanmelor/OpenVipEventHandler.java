package com.lanmelor;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

public class OpenVipEventHandler implements Callback3 {

    public final NovelDownloadListActivity activity;

    public OpenVipEventHandler(
            NovelDownloadListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpenVip(Object vipEvent) {
        OpenVipEvent event = (OpenVipEvent) vipEvent;
        Logger2.log(NovelDownloadListActivity.TAG, "NovelDownloadOpenVipEvent");
        // Does nothing when the activity has no VIP helper. The book id comes from the activity,
        // not from the event.
        if (NovelDownloadListActivity.getVipHelper(activity) != null) {
            NovelDownloadListActivity.getVipHelper(activity)
                    .openVip(NovelDownloadListActivity.bookIdOf(activity));
        }
    }
}
