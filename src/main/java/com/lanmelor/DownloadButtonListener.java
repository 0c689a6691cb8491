package com.lanmelor;

import android.os.Handler;

import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerDownloadBtnView;

public class DownloadButtonListener implements DownloadBtnCallback {
    public final NovelAdInnerDownloadBtnView downloadButtonView;

    public DownloadButtonListener(NovelAdInnerDownloadBtnView downloadButtonView) {
        this.downloadButtonView = downloadButtonView;
    }

    @Override
    public void onAnimStart() {
        NovelAdInnerDownloadBtnView.setVisible(downloadButtonView, true);
        NovelAdInnerDownloadBtnView.setPaused(downloadButtonView, false);
        // new Handler() binds to the calling thread's Looper, so onAnimStart must run on a
        // thread that has one. DownloadButtonAppearRunnable follows 50 ms later.
        new Handler().postDelayed(new DownloadButtonAppearRunnable(this), 50);
    }

    @Override
    public void onAnimEnd() {
        NovelAdInnerDownloadBtnView.setPaused(downloadButtonView, true);
    }
}
