/*
 * Handles a tap on the reader's refresh control by hiding the action layout, showing the content
 * layout, updating flags on the adapter, asking the presenter for the current chapter again,
 * logging a click stat and scheduling a follow-up task.
 */
package com.lanmelor;

import android.view.View;
import android.view.ViewGroup;
import app.reader.presenter.ReaderPresenter;
import reader.model.PageItem;

public class RefreshClickListener implements View.OnClickListener {
    public final EmptyStateViews viewHolder;
    public final ReaderPresenter retryCallback;
    public final ShiftPageAdapter loadingHelper;
    public final PageItem settings;
    public final ViewGroup container;

    /**
     * The adapter comes first here, which differs from the field order, so callers must keep this
     * order.
     */
    public RefreshClickListener(ShiftPageAdapter bookRowData, EmptyStateViews emptyStateViews,
                                ReaderPresenter presenter, PageItem pageItem, ViewGroup container) {
        loadingHelper = bookRowData;
        viewHolder = emptyStateViews;
        retryCallback = presenter;
        settings = pageItem;
        this.container = container;
    }

    @Override
    public void onClick(View view) {
        // Swap the error view for the loading view and retry loading the page
        viewHolder.actionLayout.setVisibility(View.GONE);
        ShiftPageAdapter.setLoadingVisible(loadingHelper, false);
        viewHolder.contentLayout.setVisibility(View.VISIBLE);
        ShiftPageAdapter.setCanShowAd(loadingHelper, true);
        // With no presenter, the views and stat still update but no request is made.
        if (retryCallback != null) {
            retryCallback.requestChapterContent(settings.chapterIndex);
        }
        StatisticsTracker.reportGidCidStat("", "click", "reader_loading", "reader_loading_refresh", "");
        // The runnable holds this listener, so after 5000 ms it can reach the same views, adapter
        // and page.
        view.postDelayed(new RefreshRunnable(this), 5000);
    }
}
