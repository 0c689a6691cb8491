package com.lanmelor;

import android.os.Handler;

import com.baidu.searchbox.novel.ad.video.vv.widget.NovelAdVvBottomDownloadBtnView;

public class DownloadBtnListener implements DownloadBtnCallback {
    public final NovelAdVvBottomDownloadBtnView view;


    public DownloadBtnListener(NovelAdVvBottomDownloadBtnView view) {
        this.view = view;
    }

    @Override
    public void onAnimStart() {
        view.markResetPending();
        view.clickBlocked = false;
        // The no-argument Handler binds to the calling thread's Looper, so onAnimStart must run on a
        // thread that has one.
        Handler handler = new Handler();
        // Runs ShowDownloadButtonRunnable 50 ms later, not immediately.
        handler.postDelayed(new ShowDownloadButtonRunnable(this), 50L);
    }

    @Override
    public void onAnimEnd() {
        view.clickBlocked = true;
    }
}
