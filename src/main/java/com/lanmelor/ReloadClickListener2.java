package com.lanmelor;

import android.view.View;
import android.view.ViewGroup;

import app.reader.presenter.ReaderPresenter;
import reader.model.PageItem;

/**
 * Reload button of the chapter empty page: swaps the error view for the loading view and asks
 * the presenter for the page's chapter again.
 */
public class ReloadClickListener2 implements View.OnClickListener {
    public final ShiftPageAdapter adapter;
    public final ErrorViewHolder holder;
    public final ViewGroup container;
    public final ReaderPresenter presenter;
    public final PageItem item;

    public ReloadClickListener2(ShiftPageAdapter adapter, ErrorViewHolder holder, ViewGroup container,
                                ReaderPresenter presenter, PageItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.container = container;
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        holder.errorLayout.setVisibility(View.GONE);
        ShiftPageAdapter.setLoadingVisible(adapter, false);
        holder.loadingView.setVisibility(View.VISIBLE);
        ShiftPageAdapter.setCanShowAd(adapter, true);
        if (presenter != null) {
            presenter.requestChapterContent(item.chapterIndex);
        }
    }
}
