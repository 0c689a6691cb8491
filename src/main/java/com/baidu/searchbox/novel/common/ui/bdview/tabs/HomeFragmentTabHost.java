package com.baidu.searchbox.novel.common.ui.bdview.tabs;

/** Written from its callers. */

public class HomeFragmentTabHost {
    public void setup(app.core.ui.base.HostActivity arg0, Object arg1, int arg2) {
    }

    public com.baidu.searchbox.novel.common.ui.bdview.tabs.HomeFragmentTabHost.TabSpec newTabSpec(String arg0) {
        return null;
    }

    public void setOnTabChangedListener(android.widget.TabHost.OnTabChangeListener arg0) {
    }

    public void setCurrentTabByTag(String arg0) {
    }

    public Object addTab(Object arg0, java.lang.Object arg1, java.lang.Object arg2) {
        return null;
    }

    public static class TabSpec {
        public static Object setIndicator(android.view.View arg0) {
            return null;
        }

    }

}
