package com.lanmelor;

/** Re-themes the reader's in-page ad when the reader's theme changes. */

public class ThemeChangeListener implements Callback3 {
    public final OverlayHost host;

    public ThemeChangeListener(com.lanmelor.OverlayHost arg0) {
        this.host = arg0;
    }

    @Override
    public void onEvent(Object event) {
        host.setChecked(ThemeUtils2.isNightMode());
    }

}
