/*
 * Shows a paged list of withdrawal records filtered by month, with pull-to-refresh, load-more and
 * a bottom banner ad. initView sets up the views and the adapter, and initData and
 * onFirstLoadRemoteData start loading. Every request goes through getData to the injected
 * presenter, which answers through multiFissionWithdrawalList or multiFissionWithdrawalListFail.
 * startTime, pageNum and isPullRefresh are shared: listeners set them before calling getData, and
 * the callbacks read pageNum to choose between replacing and appending rows.
 */
package com.hz.wzsdk.ui.ui.fragments.invite;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hz.lib.xutil.data.DateUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.CustomToolBar;
import com.hz.wzsdk.common.widget.krv.CustomRecyclerView;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.fission.MultiFissionInviteWithdrawalListNewBean;
import com.hz.wzsdk.ui.ui.adapter.fission.FissionsInviteWithdrawalRecordAdapter;
import com.hz.wzsdk.ui.ui.dialog.DateYMPickerDialog;
import com.lanmelor.InjectPresenter;
import com.lanmelor.AdManager;
import com.lanmelor.MultiFissionWithdrawalView;
import com.lanmelor.WithdrawalListPresenter;

import java.util.List;

/**
 * <p>描述：提现记录</p>
 */
public class JwInviteMoneyWithdrawalRecordFragment extends BaseCoreFragment implements MultiFissionWithdrawalView {
    @InjectPresenter
    public WithdrawalListPresenter presenter;
    private FissionsInviteWithdrawalRecordAdapter adapter;
    private CustomRecyclerView rvList;
    private FrameLayout flAdContainer;
    /**
     * Month filter sent with each request; it stays null until a date callback fires, so the first
     * loads go out with null.
     */
    private String startTime;
    /**
     * Sent unchanged as the page size of every request, while pageNum starts at 1, the page the
     * callbacks treat as a full replace.
     */
    private int pageSize = 2;
    private int pageNum = 1;
    private TextView tvDate;
    public boolean isPullRefresh;
    private LinearLayout mLinear;
    private RelativeLayout rlDate;

    private CustomToolBar toolBar;
    /**
     * Time of the last accepted pull in milliseconds; it starts at 0, so the first pull always
     * passes the 3-second check.
     */
    private long lastRefreshTime;


    public static JwInviteMoneyWithdrawalRecordFragment newInstance() {
        Bundle bundle = new Bundle();
        JwInviteMoneyWithdrawalRecordFragment fragment = new JwInviteMoneyWithdrawalRecordFragment();
        fragment.addSupportArguments(bundle);
        return fragment;
    }


    @Override
    public void initData() {
        showLoading(null);
        getData();
    }


    @Override
    public void initListener() {
        super.initListener();
        toolBar.setOnBackClickListener(new CustomToolBar.OnBackClickListener() {
            @Override
            public void onClick(ImageView v) {
                pop();
            }
        });
        rvList.setOnRefreshLoadMoreListener(new CustomRecyclerView.OnRefreshLoadMoreListener() {
            // 上拉加载
            @Override
            public void onLoadMore() {
                // The page is advanced before the request; on failure
                // multiFissionWithdrawalListFail steps it back.
                pageNum++;
                getData();
            }

            @Override
            public void onRefresh() {
                // 3秒内重复下拉不重新请求
                if (System.currentTimeMillis() - lastRefreshTime > 3000) {
                    isPullRefresh = true;
                    pageNum = 1;
                    lastRefreshTime = System.currentTimeMillis();
                    showLoading(null);
                    getData();
                } else {
                    isPullRefresh = false;
                    rvList.refreshComplete();
                }
            }
        });
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateYMPickerDialog dateYMPickerDialog = new DateYMPickerDialog(_mActivity, System.currentTimeMillis(), new DateYMPickerDialog.DateSelectCallback() {
                    @Override
                    public void onDateSelected(String formatTime) {
                        // A value containing a hyphen is split on it, with the first part shown
                        // before 年 and the second before 月; without a hyphen the label stays the
                        // same, but the filter and reload below still run.
                        if (!TextUtils.isEmpty(formatTime) && formatTime.contains("-")) {
                            String[] split = formatTime.split("-");
                            tvDate.setText(split[0] + "年" + split[1] + "月");
                        }
                        // Paging restarts at page 1 so the reply replaces the list instead of
                        // appending to it.
                        startTime = formatTime;
                        pageNum = 1;
                        getData();
                    }
                });
                dateYMPickerDialog.show();
            }
        });
    }


    @Override
    public void initView() {
        DelayPutStatHelper.getInstance().putStat(
                DelayPutStatHelper.DelayPutStatMnum.invite_money_Recording_show.key, DelayPutStatHelper.DelayPutStatMnum.invite_money_Recording_show.loc, true);
        tvDate = (TextView) findViewById(R.id.tv_date);
        rvList = (CustomRecyclerView) findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshEnabled(true);
        rlDate = (RelativeLayout) findViewById(R.id.rl_date);
        mLinear = (LinearLayout) findViewById(R.id.linear);

        toolBar = (CustomToolBar) findViewById(R.id.tool_bar);

        flAdContainer = (FrameLayout) findViewById(R.id.fl_ad_container);

        // Only the label is set to the current month here; startTime is not touched.
        tvDate.setText(DateUtils.millis2String(System.currentTimeMillis(), "yyyy年MM月"));
        // The adapter's date callback does the same work as the header picker; when rows are shown
        // the header date bar is hidden, so this callback is the path that sets startTime from the
        // list.
        adapter = new FissionsInviteWithdrawalRecordAdapter(_mActivity, new FissionsInviteWithdrawalRecordAdapter.DateSelectCallback() {

            @Override
            public void onDateSelected(String formatTime) {
                startTime = formatTime;
                if (!TextUtils.isEmpty(formatTime) && formatTime.contains("-")) {
                    String[] split = formatTime.split("-");
                    tvDate.setText(split[0] + "年" + split[1] + "月");
                }
                pageNum = 1;
                getData();
            }
        });
        rvList.setAdapter(adapter);
        AdManager.getInstance().showDefaultBannerAd(_mActivity, flAdContainer, ContentConfig.mBaseFinalBean.getHzAdLocation().getPagebottomad());
    }

    @Override
    public void onFirstLoadRemoteData() {
        super.onFirstLoadRemoteData();
        getData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invite_money_withdrawal_record;
    }

    /**
     * Sends startTime, pageNum and pageSize as they stand, so callers must update those fields
     * before calling.
     */
    private void getData() {
        presenter.loadWithdrawalList(startTime, pageNum, pageSize);
    }


    @Override
    public void multiFissionWithdrawalList(MultiFissionInviteWithdrawalListNewBean data) {
        rvList.setVisibility(View.VISIBLE);
        hideLoading(null);
        hideEmptyView(mLinear);
        // Page 1 (first load, accepted refresh or new month) replaces all rows; later pages
        // append.
        if (pageNum == 1) {
            if (isPullRefresh) {
                isPullRefresh = false;
                rvList.refreshComplete();
            }
            rvList.loadMoreReLoad();
            if (data != null) {
                List<MultiFissionInviteWithdrawalListNewBean.ListBean> list = data.getList();
                adapter.replaceAll(list);
            }
            // A missing or empty first page hides the list and shows the date bar with the empty
            // view; any rows hide the date bar instead.
            if (data == null || (data.getList() == null || data.getList().size() == 0)) {
                tvDate.setVisibility(View.VISIBLE);
                rlDate.setVisibility(View.VISIBLE);
                rvList.setVisibility(View.GONE);
                showEmptyView(mLinear);
            } else {
                tvDate.setVisibility(View.GONE);
                rlDate.setVisibility(View.GONE);
            }
        } else {
            // A later page with rows is appended; an empty or missing one calls hasNoMore, and
            // pageNum stays on that empty page.
            if (data != null && data.getList() != null && data.getList().size() != 0) {
                adapter.addAll(data.getList());
                rvList.loadMoreComplete();
            } else {
                rvList.hasNoMore();
            }
        }
    }

    @Override
    public void multiFissionWithdrawalListFail(String msg) {
        hideLoading(null);
        // Only a load-more failure rolls pageNum back: if page 3 fails it returns to 2, so the
        // next onLoadMore asks for 3 again. A page-1 failure leaves the rows as they were.
        if (pageNum > 1) {
            pageNum--;
            rvList.loadMoreComplete();
        }
        // The refresh header is closed on failure as well as on success.
        if (isPullRefresh) {
            isPullRefresh = false;
            rvList.refreshComplete();
        }
        ToastUtils.toast(msg);
    }


}
