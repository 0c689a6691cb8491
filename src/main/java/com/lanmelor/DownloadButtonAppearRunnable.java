package com.lanmelor;

import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerDownloadBtnView;

/**
 * Posted shortly after the inner download button's colour animation starts: redraws the button
 * while it is still shown and its animation was not paused in the meantime.
 */
public class DownloadButtonAppearRunnable implements Runnable {
    public final DownloadButtonListener listener;

    public DownloadButtonAppearRunnable(DownloadButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        NovelAdInnerDownloadBtnView view = listener.downloadButtonView;
        if (view.visible && !view.paused) {
            view.invalidate();
        }
    }
}
