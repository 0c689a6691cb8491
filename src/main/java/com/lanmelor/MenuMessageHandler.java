/*
 * Handles messages for a TTS reader presenter by their what code: 1000 and 1001 show trial
 * dialogs, 1002 shows the pay popup, and 1003 hides the free trial dialog. Dialogs and the popup
 * are built from the host view's activity. Codes other than 1002 do nothing while that view is
 * null, and 1002 does nothing if the view is null and no popup was built yet.
 */
package com.lanmelor;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

public class MenuMessageHandler implements Handler.Callback {
    public final TtsReaderPresenter host;

    public MenuMessageHandler(TtsReaderPresenter host, StartupWaitTask task) {
        this.host = host;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every path returns false, which lets the Handler's own handleMessage run as well.
        // Unknown codes fall through untouched.
        switch (msg.what) {
            case 1000:
                if (host.view != null) {
                    // For 1000 and 1001, msg.obj must be an Intent, or the cast throws.
                    TtsTrialDialogs.showFreeTrialDialog(host.view.getActivity(), (Intent) msg.obj);
                }
                break;
            case 1001:
                if (host.view != null) {
                    TtsTrialDialogs.showMultiRoleTrialDialog(host.view.getActivity(), (Intent) msg.obj);
                }
                break;
            case 1002:
                // The pay popup is created once and kept on the host, so later 1002 messages reuse
                // it.
                if (host.payPopup == null) {
                    if (host.view == null) {
                        Logger2.error("MenuMessageHandler: no view to show the pay popup on");
                        return false;
                    }
                    host.payPopup = new TtsPayPopup(host.view.getActivity());
                }
                // Each menu that is showing is dismissed before the pay popup is shown.
                TtsPayPopup.active = host.payPopup;
                ToneMenuHolder toneMenuHolder = ToneMenuHolder.getInstance();
                if (toneMenuHolder.toneMenuView != null && toneMenuHolder.toneMenuView.isShowing()) {
                    toneMenuHolder.toneMenuView.dismiss();
                }
                if (CountdownMenuHolder.countdownMenuView != null && CountdownMenuHolder.countdownMenuView.a()) {
                    CountdownMenuHolder.countdownMenuView.dismiss();
                }
                SpeedMenuHolder speedMenuHolder = SpeedMenuHolder.getInstance();
                if (speedMenuHolder.speedMenuView != null && speedMenuHolder.speedMenuView.isShowing()) {
                    speedMenuHolder.speedMenuView.dismiss();
                }
                CatalogMenuHolder catalogMenuHolder = CatalogMenuHolder.getInstance();
                if (catalogMenuHolder.catalogMenuView != null && catalogMenuHolder.catalogMenuView.isShowing()) {
                    catalogMenuHolder.catalogMenuView.dismiss();
                }
                // The popup is recorded as TtsPayPopup.active before the menus are checked, and it
                // is shown last.
                host.payPopup.show();
                break;
            case 1003:
                if (host.view != null) {
                    TtsTrialDialogs.hideFreeTrialDialog(host.view.getActivity(), null);
                }
                break;
        }
        return false;
    }
}
