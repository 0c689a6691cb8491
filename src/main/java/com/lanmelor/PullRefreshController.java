/*
 * Turns a web tab's pull-to-refresh on or off from reported dy values: refresh is enabled when dy
 * is zero or negative and disabled when it is positive.
 */
package com.lanmelor;

import com.baidu.searchbox.discovery.novel.tab.NovelCommonWebTab;
import com.baidu.searchbox.novel.common.ui.bdview.pullrefresh.PullToRefreshBase;

public class PullRefreshController extends BaseRenderer {
    public final NovelCommonWebTab tab;

    public PullRefreshController(final NovelCommonWebTab inputTab) {
        super();
        tab = inputTab;
    }

    @Override
    public void onPosition(int dy) {
        PullToRefreshBase base;
        boolean enabled;
        // For example, dy 0 or -3 enables refresh, and dy 5 disables it.
        if (dy <= 0) {
            base = NovelCommonWebTab.getPullRefreshView(tab);
            enabled = true;
        } else {
            base = NovelCommonWebTab.getPullRefreshView(tab);
            enabled = false;
        }
        base.setPullRefreshEnabled(enabled);
    }
}
