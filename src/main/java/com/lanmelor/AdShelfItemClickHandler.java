/*
 * Routes a click on an ad item in the book shelf either to the shelf ad view itself or to the
 * clicked item's own ad click, depending on a flag on the ad view.
 */
package com.lanmelor;

import com.baidu.searchbox.novel.shelf.widget.base.AbsNovelAdShelfItemView;
import com.baidu.searchbox.novel.shelf.widget.base.AbsNovelBookShelfADView;

import novel.core.reader.business.ad.stat.StatTarget;

/**
 * handle click event of ad item
 *
 */
public class AdShelfItemClickHandler {

    public final AbsNovelBookShelfADView adView;

    public AdShelfItemClickHandler(AbsNovelBookShelfADView adView) {
        this.adView = adView;
    }

    public void onAdItemClick(AbsNovelAdShelfItemView view, StatTarget clickTarget) {
        // When interception is on, the ad view handles the click as if it were clicked itself and
        // the click target is dropped; otherwise a null item view ignores the click.
        if (this.adView.interceptItemClick) {
            this.adView.onClick(this.adView);
        } else {
            if (view != null) {
                view.performAdClick(clickTarget);
            }
        }
    }


}
