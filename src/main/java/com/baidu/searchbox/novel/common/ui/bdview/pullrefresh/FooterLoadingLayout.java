package com.baidu.searchbox.novel.common.ui.bdview.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * The pull-up footer: asks to pull for more, shows loading, or says there is no more.
 */
public class FooterLoadingLayout extends LoadingLayout {
    public TextView hintView;
    public boolean hasMore = true;

    public FooterLoadingLayout(Context context) {
        this(context, null);
    }

    public FooterLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View createLoadingView(Context context, AttributeSet attrs) {
        hintView = new TextView(context);
        hintView.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        hintView.setPadding(0, pad, 0, pad);
        return hintView;
    }

    @Override
    public int getContentSize() {
        int height = hintView != null ? hintView.getHeight() : 0;
        return height > 0 ? height : (int) (44 * getResources().getDisplayMetrics().density);
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        setState(hasMore ? State.RESET : State.NO_MORE_DATA);
    }

    @Override
    public void onReset() {
        hintView.setText("上拉加载更多");
    }

    @Override
    public void onPullToRefresh() {
        hintView.setText("上拉加载更多");
    }

    @Override
    public void onReleaseToRefresh() {
        hintView.setText("松开加载更多");
    }

    @Override
    public void onRefreshing() {
        hintView.setText("正在加载…");
    }

    @Override
    public void onNoMoreData() {
        hintView.setText("没有更多了");
    }
}
