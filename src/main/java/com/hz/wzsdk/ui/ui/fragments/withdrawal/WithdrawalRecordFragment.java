/*
 * Shows a paged withdrawal history with total and audited amounts, a top feed ad for the empty
 * state and a bottom banner. Each getData call queues the requested page number and runs the
 * presenter's load on the single IO executor. The presenter answers through
 * onWithdrawalRecordResult, which takes the oldest queued page to decide between first-page
 * handling and later-page handling. First-page handling replaces the list or shows the empty view.
 * Later-page handling appends rows or marks the end. Pull-to-refresh resets page to 1, load-more
 * increments it, and the first request comes from onFirstLoadRemoteData.
 */
package com.hz.wzsdk.ui.ui.fragments.withdrawal;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.CustomToolBar;
import com.hz.wzsdk.common.widget.krv.CustomRecyclerView;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.assets.WithdrawalRecordListBean;
import com.hz.wzsdk.ui.ui.adapter.withdrawal.WithdrawalRecordAdapter;
import com.lanmelor.AdManager;
import com.lanmelor.AppExecutors;
import com.lanmelor.BackgroundWork;
import com.lanmelor.ContactServiceManager;
import com.lanmelor.InjectPresenter;
import com.lanmelor.WithdrawalRecordPresenter;
import com.lanmelor.WithdrawalRecordView;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class WithdrawalRecordFragment extends BaseCoreFragment implements WithdrawalRecordView {

    private RelativeLayout mRlContent;
    private CustomToolBar mToolBar;
    private TextView mTvAmount;
    private CustomRecyclerView mCtvRecord;
    private WithdrawalRecordAdapter mRecordAdapter;
    @InjectPresenter
    private WithdrawalRecordPresenter mRecordPresenter;
    /**
     * Set only by onRefresh and cleared by the next first-page result, so refreshComplete is
     * called for pull refreshes but not for the initial load.
     */
    private boolean mIsPullRefresh;
    /**
     * 1-based number of the latest page requested. Load-more increments it before requesting, so
     * the first load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Pages of the requests sent, in order, so each result is matched to the page it was asked for.
     */
    private final Queue<Integer> mPendingPages = new ConcurrentLinkedQueue<>();
    private TextView tvAuditAmount;
    private FrameLayout flAdContainer;

    private FrameLayout flAdContainer2;

    @Override
    public void initListener() {
        super.initListener();
        mToolBar.setOnBackClickListener(new CustomToolBar.OnBackClickListener() {
            @Override
            public void onClick(ImageView rightTv) {
                pop();
            }
        });

        mToolBar.setOnRightClickListener(new CustomToolBar.OnRightClickListener() {
            @Override
            public void onClick(View view) {
                ContactServiceManager.getInstance().openCustomerService();
            }
        });

        mCtvRecord.setOnRefreshLoadMoreListener(new CustomRecyclerView.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                getData();
            }

            @Override
            public void onRefresh() {
                mIsPullRefresh = true;
                // Resetting to 1 makes the answer count as a first page, so it replaces the list
                // instead of appending to it.
                page = 1;
                getData();
            }
        });
    }
    @Override
    public void initView() {
        DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.task_money_Recording_show.key,DelayPutStatHelper.DelayPutStatMnum.task_money_Recording_show.loc,true);
        mRlContent = findViewById(R.id.rl_content);
        mToolBar = findViewById(R.id.tool_bar);
        mTvAmount = findViewById(R.id.tv_amount);
        mCtvRecord = findViewById(R.id.crv_record);
        tvAuditAmount = findViewById(R.id.tv_audit_amount);
        flAdContainer = findViewById(R.id.fl_ad_container);
        flAdContainer2 = findViewById(R.id.fl_ad_container2);
        mCtvRecord.setLayoutManager(new LinearLayoutManager(_mActivity.getBaseContext()));
        mCtvRecord.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a dp_10 gap below every row.
                outRect.bottom = (int) parent.getResources().getDimension(R.dimen.dp_10);
            }
        });
        mCtvRecord.setLoadMoreEnabled(true);
        mCtvRecord.setRefreshEnabled(true);
        mRecordAdapter = new WithdrawalRecordAdapter(getActivity());
        mCtvRecord.setAdapter(mRecordAdapter);
    }

    @Override
    public void onFirstLoadRemoteData() {
        super.onFirstLoadRemoteData();
        // The overlay shown here is removed at the start of every result callback.
        showLoading(mRlContent);
        getData();
    }

    @Override
    public void onWithdrawalRecordResult(WithdrawalRecordListBean withdrawalRecordListBean, boolean isNoMore) {
        hideLoading(mRlContent);
        mCtvRecord.setRefreshing(false);
        // Each amount is updated only when its text is non-empty, so a null bean or an empty value
        // keeps the previous text.
        if (withdrawalRecordListBean != null && !TextUtils.isEmpty(withdrawalRecordListBean.getShowTotalWithdrawAmount())) {
            mTvAmount.setText(withdrawalRecordListBean.getShowTotalWithdrawAmount());
        }
        if (withdrawalRecordListBean != null && !TextUtils.isEmpty(withdrawalRecordListBean.getShowAuditedAmountTotal())) {
            tvAuditAmount.setText(withdrawalRecordListBean.getShowAuditedAmountTotal());
        }
        // The oldest queued page is taken as the page of this result, falling back to the page
        // field when the queue is empty. Example: a refresh queues 1 and a load-more then queues
        // 2, so the first result replaces the list and the second appends.
        Integer resultPage = mPendingPages.poll();
        if ((resultPage != null ? resultPage : page) == 1) {
            if (mIsPullRefresh) {
                mIsPullRefresh = false;
                mCtvRecord.refreshComplete();
            }
            if (withdrawalRecordListBean == null) {
                // A null first page shows the empty view and the top feed ad only when the adapter
                // holds no rows. Otherwise the existing rows stay as they are.
                if (mRecordAdapter.getData() == null || mRecordAdapter.getData().size() == 0) {
                    showEmptyView(mRlContent);
                    AdManager.getInstance().showFeedAd(_mActivity, flAdContainer, ContentConfig.mBaseFinalBean.getHzAdLocation().getPagetopad());
                }
            } else {
                mRecordAdapter.replaceAll(withdrawalRecordListBean.getList());
                hideEmptyView(mRlContent);
                // Real data hides the top feed-ad container that the empty state may have shown.
                flAdContainer.setVisibility(View.GONE);
            }
        } else {
            // For later pages, isNoMore ends paging and drops that result's list. On page 1 the
            // flag is not checked.
            if (isNoMore) {
                mCtvRecord.hasNoMore();
            } else {
                // A null bean appends nothing but still completes the load-more state.
                if (withdrawalRecordListBean != null)
                    mRecordAdapter.addAll(withdrawalRecordListBean.getList());
                mCtvRecord.loadMoreComplete();
            }
        }
    }

    private void getData() {
        // Requests run one at a time off the main thread. page is read when getData is called.
        final int requestPage = page;
        // Queued before the work is submitted, so the queue order follows the order of submission.
        mPendingPages.offer(requestPage);
        AppExecutors.getInstance().executeSingleIo(new BackgroundWork() {
            @Override
            public void work(Object... params) {
                // The presenter is filled in through @InjectPresenter and delivers its answer to
                // onWithdrawalRecordResult.
                mRecordPresenter.loadWithdrawalRecords(requestPage);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_withdrawal_record;
    }

    @Override
    public void initData() {
        // The bottom banner is loaded once here, apart from the list data and from the top feed
        // ad.
        AdManager.getInstance().showDefaultBannerAd(_mActivity, flAdContainer2, ContentConfig.mBaseFinalBean.getHzAdLocation().getPagebottomad());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
