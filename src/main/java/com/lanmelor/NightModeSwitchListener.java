/*
 * Handles a click on the reader menu's switch button by flipping a boolean on the
 * LiteReaderActivity and swapping the button image to match.
 */
package com.lanmelor;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;
import com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView;

public class NightModeSwitchListener implements View.OnClickListener {
    public final NADefaultMenuView menuView;
    public final LiteReaderActivity activity;

    public NightModeSwitchListener(NADefaultMenuView menuView, LiteReaderActivity activity) {
        this.menuView = menuView;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        LiteReaderActivity liteReaderActivity = this.activity;
        // With no activity the click does nothing.
        if (liteReaderActivity != null) {
            // Reads the current value, writes its negation through vcZkZǍvcZkZȗǍ, and picks the
            // image from the new value. A new value of true shows the turn_on drawable, and false
            // shows turn_off.
            boolean isR = liteReaderActivity.qojYrǚqojYrțǚ();
            this.activity.vcZkZǍvcZkZȗǍ(!isR);
            Drawable drawable = ReaderUtility.getNovelResDrawable(!isR ? "bdreader_switch_button_turn_on"
                    : "bdreader_switch_button_turn_off");
            NADefaultMenuView.getSwitchButton(this.menuView).setImageDrawable(drawable);
        }
    }
}
