package com.lanmelor;

/** Keeps the controller's current tag and its items' selected flags in step with the shown tab. */

public class TabChangeHandler implements android.widget.TabHost.OnTabChangeListener {
    public final TabHostController controller;

    public TabChangeHandler(com.lanmelor.TabHostController arg0) {
        this.controller = arg0;
    }

    @Override
    public void onTabChanged(String tabId) {
        controller.currentTag = tabId;
        if (controller.tabItems != null) {
            for (TabItem item : controller.tabItems) {
                item.selected = android.text.TextUtils.equals(tabId, item.label);
            }
        }
    }
}
