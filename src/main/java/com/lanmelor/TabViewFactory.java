package com.lanmelor;

/** Written from its callers. */

public class TabViewFactory {
    public android.view.View createTabView(app.core.ui.base.HostActivity arg0, com.lanmelor.TabItem arg1) {
        return null;
    }

    public Object tabHost;
}
