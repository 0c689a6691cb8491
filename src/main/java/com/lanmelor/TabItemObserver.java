package com.lanmelor;

import com.baidu.searchbox.novel.common.ui.bdview.tabs.BaseTabItemView;

/**
 * Recolours a tab item's title when the reader switches between day and night.
 */
public class TabItemObserver implements ThemeListener {

    public final BaseTabItemView view;

    public TabItemObserver(BaseTabItemView view) {
        this.view = view;
    }

    @Override
    public void onThemeChanged(boolean isNightMode) {
        BaseTabItemView.updateTabTextColor(view, view.getHomeTabInfo(), isNightMode);
    }
}
