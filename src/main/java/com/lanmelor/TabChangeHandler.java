package com.lanmelor;

/** Written from its callers. */

public class TabChangeHandler implements android.widget.TabHost.OnTabChangeListener {
    public TabChangeHandler(com.lanmelor.TabHostController arg0) {
    }

}
