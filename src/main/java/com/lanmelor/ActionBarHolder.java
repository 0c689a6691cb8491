package com.lanmelor;

import com.baidu.searchbox.ui.BdActionBar;

/** Holds a page's action bar, whose title template CursorUtils.setActionBarTemplate sets. */
public class ActionBarHolder {
    public BdActionBar listener;
}
