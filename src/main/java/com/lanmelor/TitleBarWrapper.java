package com.lanmelor;

import com.baidu.searchbox.ui.BdActionBar;

/**
 * Hands a page's title bar to code outside the activity.
 */
public class TitleBarWrapper {
    public final BdActionBar actionBar;

    public TitleBarWrapper(BdActionBar actionBar) {
        this.actionBar = actionBar;
    }
}
