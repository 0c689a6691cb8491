/*
 * Handles a click on the barrage menu item. It flips the user's barrage setting and shows a
 * matching toast through the novel bridge when one exists. It then reports a click stat, closes
 * the menu and sets the selected state of the first child of the view the reader returns to match
 * the new setting.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.reader.view.ReaderMarkMoreView;

import org.geometerplus.android.fbreader.FBReader;

/**
 * 弹幕开关监听
 */
public class BarrageToggleListener implements View.OnClickListener {

    public final ReaderMarkMoreView view;

    public BarrageToggleListener(ReaderMarkMoreView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // A click is dropped whenever isThrottled(500L) reports true.
        if (ReaderUtility.isThrottled(500L)) {
            return;
        }

        // With no main menu view nothing changes, not even the setting.
        if (view.mainMenuView == null) {
            return;
        }

        DanmuGuideManager.getInstance().showGuideDelayed();
        // Both branches mirror each other: the new state decides the toast text and the final stat
        // label.
        if (!ReaderUtility.isDanmuUserOpen()) {
            ReaderUtility.setDanmuUserOpen(true);
            BookHelper connector = ReaderUtility.getNovelBridge();
            if (connector != null) {
                connector.handleNotification("NOTIFY_SHOW_MID_TOAST", "弹幕已开启");
            }
            ReaderHelper2.reportGidCidStat("novel", "click", "readpage", "barrage", "openbarrage");
        } else {
            ReaderUtility.setDanmuUserOpen(false);
            BookHelper connector = ReaderUtility.getNovelBridge();
            if (connector != null) {
                connector.handleNotification("NOTIFY_SHOW_MID_TOAST", "弹幕已关闭");
            }
            ReaderHelper2.reportGidCidStat("novel", "click", "readpage", "barrage", "closebarrage");
        }
        view.dismissMenu(true);
        FBReader reader = ReaderUtility.getReader();
        if (reader != null && reader.ZpYRMǒZpYRMஉǒ() != null) {
            // The first child's selected state follows the setting as it now stands.
            View barrageIcon = reader.ZpYRMǒZpYRMஉǒ().getChildAt(0);
            if (barrageIcon != null) {
                barrageIcon.setSelected(ReaderUtility.isDanmuUserOpen());
            }
        }
    }
}
