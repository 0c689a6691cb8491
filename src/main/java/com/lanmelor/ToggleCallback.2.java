/*
 * Forwards a translucency change to a sliding panel layout. If a static accessor on that layout
 * returns another callback, the same call is repeated on it, so the setting cascades down the
 * chain.
 */
package com.lanmelor;

import com.baidu.searchbox.novel.common.ui.bdview.slide.CustomSlidingPanelLayout;

public class ToggleCallback implements ResultCallback2 {

    public final CustomSlidingPanelLayout layout;

    public ToggleCallback(CustomSlidingPanelLayout createdLayout) {
        layout = createdLayout;
    }

    @Override
    public void setActivityTranslucent(boolean setTranslucent) {
        layout.setActivityIsTranslucent(setTranslucent);
        if (CustomSlidingPanelLayout.apIObıapIObݛı(layout) != null) {
            ((ToggleCallback) CustomSlidingPanelLayout.apIObıapIObݛı(layout)).setActivityTranslucent(setTranslucent);
        }
    }
}
