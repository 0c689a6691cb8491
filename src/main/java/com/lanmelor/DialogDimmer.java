/*
 * Re-applies a BdDialog's window dim and its panel and button colours when a click result arrives,
 * using a stronger dim in night mode.
 */
package com.lanmelor;

import android.view.Window;

import com.baidu.android.ext.widget.dialog.BdDialog;

public class DialogDimmer implements ClickResultCallback {
    public final BdDialog dialog;

    public DialogDimmer(BdDialog bdDialog) {
        this.dialog = bdDialog;
    }

    @Override
    public void onResult(boolean z) {
        Window window;
        float f;
        // The boolean argument is ignored. Only ThemeUtils2.isNightMode() decides the dim: 0.65 at
        // night, 0.5 by day.
        if (ThemeUtils2.isNightMode()) {
            window = this.dialog.getWindow();
            f = 0.65f;
        } else {
            window = this.dialog.getWindow();
            f = 0.5f;
        }
        window.setDimAmount(f);
        this.dialog.updatePanelColor();
        this.dialog.updateButtonColors();
    }
}
