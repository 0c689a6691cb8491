package com.lanmelor;

import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerDetailBtnView;

/**
 * Posted shortly after the detail button's colour animation starts: redraws the button while it is
 * still shown and its animation was not paused in the meantime.
 */
public class AppearRunnable implements Runnable {

    public final DetailBtnListener listener;

    public AppearRunnable(DetailBtnListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        NovelAdInnerDetailBtnView view = listener.view;
        if (view.visible && !view.paused) {
            view.invalidate();
        }
    }
}
