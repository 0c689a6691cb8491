/*
 * Click listener that passes its owner's this$0 field to a static ZLAndroidWidget method; the
 * clicked View is not used.
 */
package com.lanmelor;

import android.view.View;

import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;

public class WidgetClickListener implements View.OnClickListener {

    public final ZLAndroidWidget.a owner;

    public WidgetClickListener(ZLAndroidWidget.a owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View widgetButtons) {
        ZLAndroidWidget.mJnPŹmJnPדŹ(owner.this$0);
    }
}
