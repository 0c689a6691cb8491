package com.lanmelor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Shows a toast's view as a popup below an anchor view (NovelShelfManager.showTipOnAnchor), and
 * takes it down again after a short toast's time.
 */
public final class ToastPopupUtils {
    public static final long SHOW_MILLIS = 2000L;

    public static void showAtAnchor(Object toastView, View anchor, int offset) {
        if (!(toastView instanceof View) || anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        View content = (View) toastView;
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        final PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.showAsDropDown(anchor, 0, offset);
        anchor.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (popup.isShowing()) {
                    popup.dismiss();
                }
            }
        }, SHOW_MILLIS);
    }
}
