/*
 * When run, clears the layout's pressed state, sets its pressed position to -1, unpresses the view
 * and requests a redraw.
 */
package com.lanmelor;

import com.baidu.searchbox.novel.common.ui.bdview.customs.viewpager.AdapterLinearLayout;

public class ResetPressRunnable implements Runnable {

    public final AdapterLinearLayout layout;

    public ResetPressRunnable(AdapterLinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        AdapterLinearLayout.clearPressedState(layout);
        layout.setPressedPosition(-1);
        layout.setPressed(false);
        // Redraw so the cleared pressed look shows.
        layout.invalidate();
    }
}
