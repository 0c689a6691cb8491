/*
 * Turns each click on the view into a call to ControlPanel.performAction with the panel given at
 * construction.
 */
package com.lanmelor;

import android.view.View;

public class ActionClickListener implements View.OnClickListener {
    public final ControlPanel panel;

    public ActionClickListener(ControlPanel controlPanel) {
        this.panel = controlPanel;
    }

    @Override
    public void onClick(View view) {
        ControlPanel.performAction(this.panel);
    }
}
