package com.baidu.searchbox.discovery.novel.tab.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.searchbox.novel.common.ui.bdview.pullrefresh.PullToRefreshBase;

/**
 * Stand-in for the web tab's pull-to-refresh frame (outside code no registry serves): a frame
 * holding the tab's browser view under a pull-down header. The browser's own scroll switches the
 * pull on and off (setPullRefreshEnabled), so the frame is ready whenever its content is at the
 * top.
 */
public class NovelWebTabPullToRefreshView extends PullToRefreshBase<FrameLayout> {

    public NovelWebTabPullToRefreshView(Context context) {
        super(context);
    }

    @Override
    public FrameLayout createRefreshableView(Context context, AttributeSet attrs) {
        return new FrameLayout(context);
    }

    @Override
    public boolean isReadyForPullDown() {
        View content = refreshableView.getChildCount() > 0 ? refreshableView.getChildAt(0) : null;
        return content == null || !content.canScrollVertically(-1);
    }

    @Override
    public boolean isReadyForPullUp() {
        return false;
    }
}
