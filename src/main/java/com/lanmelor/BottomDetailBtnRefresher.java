/*
 * Restyles the bottom detail button of a NovelAdVvBottomDetailBtnView for the current night or day
 * mode when the task runs. It first clears the view's refresh-pending flag. It then reads the mode
 * once and applies it to the card background, the icon and the subtitle, skipping each part whose
 * container is null.
 */
package com.lanmelor;

import com.baidu.searchbox.novel.ad.video.vv.widget.NovelAdVvBottomDetailBtnView;

public class BottomDetailBtnRefresher implements Runnable {

    public final NovelAdVvBottomDetailBtnView view;

    public BottomDetailBtnRefresher(NovelAdVvBottomDetailBtnView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // The flag is cleared before any styling, so a refresh requested while this runs is
        // recorded and not lost.
        NovelAdVvBottomDetailBtnView.setRefreshPending(this.view, false);
        boolean nightMode = NovelAdVvBottomDetailBtnView.isNightMode(this.view);

        // rootCard handling: set color according to night/daymode
        if (NovelAdVvBottomDetailBtnView.rootCard(this.view) != null) {
            // ARGB colors: both are white, with alpha 0x19 at night and 0x33 by day, so the card
            // is fainter in night mode.
            NovelAdVvBottomDetailBtnView.getCardView(this.view).setCardBackgroundColor(nightMode ? 0x19FFFFFF : 0x33FFFFFF);
        }

        // icon container handling
        if (NovelAdVvBottomDetailBtnView.iconContainerView(this.view) != null) {
            NovelAdVvBottomDetailBtnView.getIconView(this.view).setImageResource(nightMode ? com.example.novelaarmerge.R.drawable.novel_ic_ad_inner_detail_btn_icon_night : com.example.novelaarmerge.R.drawable.novel_ic_ad_inner_detail_btn_icon_day);
        }

        // subtitle text color
        if (NovelAdVvBottomDetailBtnView.subtitleContainer(this.view) != null) {
            // Night mode uses white at alpha 0x7F (about half opacity); day mode uses opaque
            // white.
            NovelAdVvBottomDetailBtnView.getSubtitleView(this.view).setTextColor(nightMode ? 0x7FFFFFFF : 0xFFFFFFFF);
        }
    }
}
