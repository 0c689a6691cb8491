/*
 * Runs a cancel step for a widget. If the widget's first static accessor returns an object, that
 * object's handleCancel gets a second value read from the widget plus the stored cancel listener.
 */
package com.lanmelor;

import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;

public class WidgetRunnable implements Runnable {
    public final ZLAndroidWidget widget;
    public final CancelListener data;

    public WidgetRunnable(ZLAndroidWidget widget, CancelListener data) {
        this.widget = widget;
        this.data = data;
    }

    @Override
    public void run() {
        if (ZLAndroidWidget.Xrf33ĬXrf33ࡂĬ(this.widget) != null) {
            ZLAndroidWidget.Xrf33ĬXrf33ࡂĬ(this.widget).handleCancel(ZLAndroidWidget.Epc8UŒEpc8UޮŒ(this.widget), this.data);
        }
    }
}
