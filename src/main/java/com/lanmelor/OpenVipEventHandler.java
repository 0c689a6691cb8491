package com.lanmelor;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

import core.core.novel.business.model.MemberRouter;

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
        // The membership page opens for the activity's book; the book id comes from the activity,
        // not from the event.
        MemberRouter.with(activity).open(NovelDownloadListActivity.bookIdOf(activity));
    }
}
