package com.lanmelor;

import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerDetailBtnView;

import app.ad.view.inner.DetailAdView;

/**
 * Hands a tap on a large ad card's detail button to the card's listener.
 */
public class DetailCallback implements NovelAdInnerDetailBtnView.DetailBtnCallback {
    public final DetailAdView card;

    public DetailCallback(DetailAdView card) {
        this.card = card;
    }

    @Override
    public void OnDetailClick() {
        if (card.listener != null) {
            card.listener.onDetailClick();
        }
    }
}
