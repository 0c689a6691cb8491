package com.lanmelor;

import com.baidu.searchbox.novel.ad.video.vv.widget.NovelAdVvBottomDownloadBtnView;

/**
 * Posted shortly after the download button's colour animation starts: redraws the button while its
 * highlight is pending and the animation has not ended in the meantime.
 */
public class ShowDownloadButtonRunnable implements Runnable {

    public final DownloadBtnListener listener;

    public ShowDownloadButtonRunnable(DownloadBtnListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        NovelAdVvBottomDownloadBtnView view = listener.view;
        if (view.resetPending && !view.clickBlocked) {
            view.invalidate();
        }
    }
}
