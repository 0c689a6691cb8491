/*
 * Forwards a popup window's dismissal to the owner's onDismissed callback and does nothing else.
 */
package com.lanmelor;

import android.widget.PopupWindow;

public class PopupDismissListener2 implements PopupWindow.OnDismissListener {

    public final PopupOwner owner;

    public PopupDismissListener2(PopupOwner popupOwner) {
        this.owner = popupOwner;
    }

    @Override
    public void onDismiss() {
        owner.onDismissed();
    }
}
