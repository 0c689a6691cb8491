/*
 * Consumes touches on the reader menu while pirated-website reading is on and the catalog exists
 * but is not flagged. In that case it shows an "invalid" toast at most once every three seconds,
 * keeping the last tip time on the menu view.
 */
package com.lanmelor;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView;

public class MenuTouchListener implements View.OnTouchListener {
    public final NADefaultMenuView menuView;

    public MenuTouchListener(NADefaultMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        TextModelList chapter = ReaderUtility.getCatalog();
        if (PirateBookLoader.getInstance().book.getPiratedWebsiteReadExp() && chapter != null && !chapter.flagged) {
            long now = System.currentTimeMillis();
            // If the last tip was at 10000 ms, a touch at 12500 ms shows nothing, while one at
            // 13001 ms shows the tip and stores 13001.
            if (now - NADefaultMenuView.getLastInvalidTipTime(this.menuView) > 3000L) {
                ChapterUtils.logEvent(ReaderUtility.getAppContext(), ResourceKey.create("toastType").withDefault("normal").build(), this.menuView.getResources().getString(com.example.novelaarmerge.R.string.novel_seekbar_invalid));
                NADefaultMenuView.setLastInvalidTipTime(this.menuView, now);
            }

            // True swallows the touch even when the tip is suppressed.
            return true;
        } else {
            return false;
        }
    }
}
