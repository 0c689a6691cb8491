package com.hz.wzsdk.ui.ui.fragments.libaray;

import com.hz.wzsdk.common.base.RVAdapter;
import com.hz.wzsdk.common.widget.krv.CustomRecyclerView;
import com.hz.wzsdk.core.ui.base.QuickFragment;
import com.hz.wzsdk.ui.R;

import java.util.List;

/**
 * A pager page holding one paged list. Subclasses set the layout manager and adapter, request
 * the current page in getData and hand each answer to getDataCallBack. page is one-based: page 1
 * replaces the list, a later page appends to it.
 */
public abstract class BaseRcvPagingFragment<T> extends QuickFragment {

    /** What one page answer carries. */
    public interface PagingData<T> {
        List<T> getList();
    }

    public CustomRecyclerView mRecycle;
    public RVAdapter<T> mAdapter;
    public int page = 1;

    public abstract void getData();

    public abstract void initLayoutManager();

    public abstract void initAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rcv_paging;
    }

    @Override
    public void initView() {
        mRecycle = findViewById(R.id.crv_list);
        initLayoutManager();
        initAdapter();
        mRecycle.setAdapter(mAdapter);
        mRecycle.setRefreshEnabled(true);
        mRecycle.setOnRefreshLoadMoreListener(new CustomRecyclerView.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                page++;
                getData();
            }
        });
    }

    /**
     * Back to the first page with an empty list, before a request with other filters.
     */
    public void spinnerFreshData() {
        page = 1;
        if (mAdapter != null) {
            mAdapter.clear();
        }
        if (mRecycle != null) {
            mRecycle.loadMoreReLoad();
        }
    }

    /**
     * A null bean or an empty list on page 1 shows the empty view; on a later page, or with
     * isLastPage, it ends loading more.
     */
    public void getDataCallBack(PagingData<T> bean, boolean isLastPage) {
        post(new Runnable() {
            @Override
            public void run() {
                if (mRecycle == null || mAdapter == null) {
                    return;
                }
                List<T> list = bean == null ? null : bean.getList();
                boolean empty = list == null || list.isEmpty();
                if (page == 1) {
                    mRecycle.refreshComplete();
                    mRecycle.loadMoreReLoad();
                    if (empty) {
                        mAdapter.clear();
                        showEmptyView();
                    } else {
                        hideEmptyView();
                        mAdapter.replaceAll(list);
                    }
                } else if (empty || isLastPage) {
                    mRecycle.hasNoMore();
                } else {
                    mAdapter.addAll(list);
                    mRecycle.loadMoreComplete();
                }
            }
        });
    }
}
