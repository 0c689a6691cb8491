package com.baidu.searchbox.novel.common.ui.bdview.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView under the pull-to-refresh header and footer. Once told there is no more data, the
 * footer shows that state instead of loading more.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ListView createRefreshableView(Context context, AttributeSet attrs) {
        return new ListView(context, attrs);
    }

    @Override
    public boolean isReadyForPullDown() {
        return !refreshableView.canScrollVertically(-1);
    }

    @Override
    public boolean isReadyForPullUp() {
        return !refreshableView.canScrollVertically(1);
    }

    public void setHasMoreData(boolean hasMoreData) {
        LoadingLayout footer = getFooterLoadingLayout();
        if (!hasMoreData && footer != null) {
            footer.setState(LoadingLayout.State.NO_MORE_DATA);
        }
    }
}
