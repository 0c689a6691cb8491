/*
 * Turns any click on the view it is attached to into a toggle of the given control panel.
 */
package com.lanmelor;

import android.view.View;

public class PanelClickListener implements View.OnClickListener
{
    public final ControlPanel panel;

    public PanelClickListener(ControlPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void onClick(View v)
    {
        // The clicked view is ignored; every click toggles the same panel.
        ControlPanel.togglePanel(panel);
    }
}
