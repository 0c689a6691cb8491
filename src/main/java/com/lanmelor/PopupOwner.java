package com.lanmelor;

/**
 * Owner of a popup window, told when the popup is dismissed.
 */
public interface PopupOwner {
    void onDismissed();
}
