/*
 * Plain mutable holder for an action bar's setup: its view, listener, header, content and
 * container views, visibility, and current and pending mode.
 */
package com.lanmelor;

import android.view.View;
import android.widget.FrameLayout;

import com.baidu.searchbox.ui.BdActionBar;

public final class ActionBarState {
    public boolean visible = true;
    public int mode;
    public BdActionBar.Listener actionBarListener;
    public View headerView;
    public BdActionBar actionBar;
    public View contentView;
    /**
     * Starts at -1, outside the mode values set elsewhere.
     */
    public int pendingMode = -1;
    public FrameLayout container;
}
