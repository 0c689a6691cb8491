/*
 * Click listener for the reader menu that closes the change-source menu and then refreshes the
 * owning menu.
 */
package com.lanmelor;

import android.view.View;

public class ClickDispatcher2 implements View.OnClickListener {
    public final ReaderMenuManager owner;

    public ClickDispatcher2(ReaderMenuManager owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The menu is dismissed before the refresh so the refresh runs with the menu already
        // closed.
        this.owner.changeSourceMenu.dismiss();
        this.owner.refreshMenu();
    }
}
