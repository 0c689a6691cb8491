/*
 * Closes the popup window of a TtsPayPopup after hiding the soft keyboard for its anchor view; it
 * does nothing when the popup has no window.
 */
package com.lanmelor;

public class DismissRunnable implements Runnable {
    public final TtsPayPopup holder;

    @Override
    public void run() {
        TtsPayPopup popup = this.holder;
        if (popup.popupWindow != null) {
            AppUtils2.hideSoftInput(popup.anchorView);
            this.holder.popupWindow.dismiss();
        }

    }

    public DismissRunnable(TtsPayPopup holder) {
        this.holder = holder;
    }
}
