package com.lanmelor;

import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerDetailBtnView;

import app.ad.view.inner.DetailAdView;

/**
 * Runs the listener's delay after a large ad card is shown: its detail button turns to the
 * highlighted look.
 */
public class HideTask implements Runnable {
    public final DetailAdView card;

    public HideTask(DetailAdView card) {
        this.card = card;
    }

    @Override
    public void run() {
        NovelAdInnerDetailBtnView button = DetailAdView.getDetailButtonView(card);
        if (button != null && card.isTimerRunning) {
            button.startAnimation();
        }
    }
}
