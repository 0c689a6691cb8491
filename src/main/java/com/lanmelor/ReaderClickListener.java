/*
 * Click handler that triggers an action on the host's reader, then hides the speech control menu.
 */
package com.lanmelor;

import android.view.View;

import org.geometerplus.android.fbreader.FBReader;

public class ReaderClickListener implements View.OnClickListener {

    public final MenuHost host;

    public ReaderClickListener(MenuHost menuService) {
        this.host = menuService;
    }

    @Override
    public void onClick(View view) {
        FBReader reader = this.host.reader;
        // Without a reader the call is skipped, but the menu is still hidden.
        if (reader != null) {
            reader.yBIGƅyBIGࠖƅ();
        }
        this.host.hideSpeechControlMenu();
    }
}
