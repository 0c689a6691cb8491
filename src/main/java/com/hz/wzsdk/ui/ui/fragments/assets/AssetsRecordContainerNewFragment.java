/*
 * Shows a paged list of asset records, filtered by a fund-type tab and a date range, with income
 * and payout totals and ad slots. Tab clicks, the date picker, pull-to-refresh and load-more all
 * update the shared fields page, fundType and lastPosition, then call getData, which runs the
 * presenter's loadAmountDetail on an IO executor. The presenter answers through
 * onAmountDetailResult. That callback uses page == 1 to decide whether to replace the list
 * (showing the empty state when there is no data) or to append a further page. The handlers set in
 * initListener use the views found in initView, so initView has to have run first.
 */
package com.hz.wzsdk.ui.ui.fragments.assets;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.display.DensityUtils;
import com.hz.lib.xutil.resources.ResUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.common.widget.krv.CustomRecyclerView;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.assets.AmountDetailListBean;
import com.hz.wzsdk.ui.entity.assets.AssetsDateBean;
import com.hz.wzsdk.ui.ui.adapter.assets.AssetsRecordDetailsAdapter;
import com.hz.wzsdk.ui.ui.dialog.AssetsDatePickerDialog;
import com.lanmelor.AdManager;
import com.lanmelor.AmountDetailListener;
import com.lanmelor.AmountDetailPresenter;
import com.lanmelor.AppExecutors;
import com.lanmelor.ContactServiceManager;
import com.lanmelor.InjectPresenter;
import com.lanmelor.Task2;

import java.util.ArrayList;
import java.util.List;

public class AssetsRecordContainerNewFragment extends BaseCoreFragment implements AmountDetailListener {
    private LinearLayout llBack;
    private LinearLayout llRight;
    private TextView tvAll;
    private TextView tvIncome;
    private TextView tvPay;
    private ImageView iv1;
    private ImageView iv2;
    private ImageView iv3;
    private TextView tvAssetsRecord;
    private MultipleTextView mtvIncome;
    private MultipleTextView mtvPayout;
    private CustomRecyclerView crvList;
    private FrameLayout flAdContainer;
    private FrameLayout flAdContainer2;
    /**
     * Page number sent to the presenter. 1 means a fresh first page, and onAmountDetailResult
     * treats any other value as a load-more result.
     */
    private int page = 1;
    /**
     * Fixed number of records requested per page.
     */
    private int pageSize = 15;
    /**
     * Index of the selected date range in detaList, sent as groupType: 0 all, 1 last week, 2 last
     * month. It starts at 1 to match the entry initView marks as checked.
     */
    private int lastPosition = 1;
    /**
     * Selected tab, sent to the presenter as fundType: 0 all, 1 income, 2 payout, as set by
     * updateTab.
     */
    private int fundType = 0;
    /**
     * Date-range options handed to AssetsDatePickerDialog. initView builds three entries whose
     * indexes are the lastPosition values.
     */
    private List<AssetsDateBean> detaList;
    private AssetsRecordDetailsAdapter detailAdapter;
    private LinearLayout llEmpty;

    public static AssetsRecordContainerNewFragment newInstance() {
        return new AssetsRecordContainerNewFragment();
    }

    @InjectPresenter
    private AmountDetailPresenter mPresenter;

    @Override
    public void initListener() {
        super.initListener();

        // Fast double taps are ignored, so a quick repeated tap pops this fragment only once.
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                pop();
            }
        });
        // Opens customer service through ContactServiceManager, with the same double-tap guard as
        // the back button.
        llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                ContactServiceManager.getInstance().openCustomerService();
            }
        });

        // Each tab passes its own index to updateTab, and that index becomes fundType.
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateTab(0);
            }
        });

        tvIncome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateTab(1);
            }
        });

        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateTab(2);
            }
        });

        // Refresh resets to page 1 and shows the loading indicator. Load-more only advances page
        // and keeps the current tab and date range. The indicator is hidden in
        // onAmountDetailResult.
        crvList.setOnRefreshLoadMoreListener(new CustomRecyclerView.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                page = 1;
                showLoading(null);
                getData(fundType, lastPosition);
            }

            @Override
            public void onLoadMore() {
                page++;
                getData(fundType, lastPosition);
            }
        });

        tvAssetsRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entry for the current range is flagged as checked before the dialog is
                // built, so the dialog opens with that range marked.
                detaList.get(lastPosition).setCheck(true);
                new AssetsDatePickerDialog(_mActivity, detaList, new AssetsDatePickerDialog.ItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        // The label changes only for positions 0 to 2, the three entries in
                        // detaList. The chosen range then restarts paging from page 1.
                        if (position == 0) {
                            tvAssetsRecord.setText("全部");
                        } else if (position == 1) {
                            tvAssetsRecord.setText("最近一周");
                        } else if (position == 2) {
                            tvAssetsRecord.setText("最近一月");
                        }
                        lastPosition = position;
                        page = 1;
                        getData(fundType, lastPosition);
                    }
                }).show();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_assets_details_container_new;
    }

    @Override
    public void initView() {
        llBack = (LinearLayout) findViewById(R.id.ll_back);
        llRight = (LinearLayout) findViewById(R.id.ll_right);
        tvAll = (TextView) findViewById(R.id.tv_all);
        tvIncome = (TextView) findViewById(R.id.tv_income);
        tvPay = (TextView) findViewById(R.id.tv_pay);
        iv1 = (ImageView) findViewById(R.id.iv1);
        iv2 = (ImageView) findViewById(R.id.iv2);
        iv3 = (ImageView) findViewById(R.id.iv3);
        tvAssetsRecord = (TextView) findViewById(R.id.tv_assets_record);
        mtvPayout = (MultipleTextView) findViewById(R.id.mtv_payout);
        mtvIncome = (MultipleTextView) findViewById(R.id.mtv_income);
        crvList = (CustomRecyclerView) findViewById(R.id.crv_list);
        flAdContainer = (FrameLayout) findViewById(R.id.fl_ad_container);
        flAdContainer2 = (FrameLayout) findViewById(R.id.fl_ad_container2);

        // The list supports both pull-to-refresh and load-more, driven by the listener set in
        // initListener.
        crvList.setLoadMoreEnabled(true);
        crvList.setRefreshEnabled(true);
        crvList.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Adds a 10dp gap below every item.
        crvList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = (int) parent.getResources().getDimension(R.dimen.dp_10);
            }
        });
        detailAdapter = new AssetsRecordDetailsAdapter(_mActivity);
        crvList.setAdapter(detailAdapter);
        page = 1;
        // Three date-range options in the order all, last week, last month. Their indexes are the
        // groupType values, and only last week starts checked, matching lastPosition = 1.
        detaList = new ArrayList<>();
        AssetsDateBean bean1 = new AssetsDateBean();
        bean1.setCheck(false);
        bean1.setTitle("全部");
        detaList.add(bean1);

        AssetsDateBean bean2 = new AssetsDateBean();
        bean2.setCheck(true);
        bean2.setTitle("最近一周");
        detaList.add(bean2);

        AssetsDateBean bean3 = new AssetsDateBean();
        bean3.setCheck(false);
        bean3.setTitle("最近一月");
        detaList.add(bean3);

        // The bottom banner is requested once, when the view is built. The top feed ad in
        // flAdContainer is requested only when a first page comes back empty.
        AdManager.getInstance().showDefaultBannerAd(_mActivity, flAdContainer2, ContentConfig.mBaseFinalBean.getHzAdLocation().getPagebottomad());


        // Initial load uses the all tab (fundType 0), the last-week range (groupType 1) and page
        // 1.
        getData(fundType, lastPosition);

        llEmpty = (LinearLayout) findViewById(R.id.ll_empty);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onAmountDetailResult(AmountDetailListBean bean, boolean isLastPage) {
        hideLoading(null);
        if (page == 1) {
            // Finishes the refresh and resets load-more before the new first page is shown.
            crvList.refreshComplete();
            crvList.loadMoreReLoad();
            // A null bean, a null list and an empty list are all treated as no data. The adapter
            // is cleared, the empty view replaces the list, and a feed ad is loaded into
            // flAdContainer.
            if (bean == null || bean.getList() == null || bean.getList().size() == 0) {
                detailAdapter.clear();
                llEmpty.setVisibility(View.VISIBLE);
                crvList.setVisibility(View.GONE);
                AdManager.getInstance().showFeedAd(_mActivity, flAdContainer, ContentConfig.mBaseFinalBean.getHzAdLocation().getPagetopad());
            } else {
                // With data present, the top ad container is hidden and the list is shown again.
                flAdContainer.setVisibility(View.GONE);
                llEmpty.setVisibility(View.GONE);
                crvList.setVisibility(View.VISIBLE);
                // Each total is updated only when the response holds a non-empty string, so an
                // empty value leaves the previously shown total in place.
                if (!TextUtils.isEmpty(bean.getIncomeAmount()))
                    mtvIncome.setContentText(bean.getIncomeAmount());
                if (!TextUtils.isEmpty(bean.getExpendAmount()))
                    mtvPayout.setContentText(bean.getExpendAmount());
                detailAdapter.replaceAll(bean.getList());
            }
        } else {
            // For pages after the first, a last-page flag ends paging with hasNoMore. Otherwise
            // the page's items are appended, with a null bean adding nothing, and the load-more
            // footer is completed.
            if (isLastPage) {
                crvList.hasNoMore();
            } else {
                if (bean != null)
                    detailAdapter.addAll(bean.getList());
                crvList.loadMoreComplete();
            }
        }
    }

    /**
     * Sends the request off the main thread through executeSingleIo. page and pageSize are read
     * from the fields when the task runs, not when getData is called. The literal 2 is passed in
     * the currency-type position.
     */
    public void getData(int fundType, int groupType) {
        AppExecutors.getInstance().executeSingleIo(new Task2() {
            @Override
            public void work(Object... params) {
                mPresenter.loadAmountDetail(pageSize, page, fundType, 2, groupType);
            }
        });
    }

    /**
     * Switches to tab position (0 all, 1 income, 2 payout). It shows loading, resets to page 1,
     * stores the position as fundType, restyles the three tabs and reloads with the current date
     * range.
     */
    private void updateTab(int position) {
        showLoading(null);
        page = 1;
        fundType = position;
        // The selected tab gets the red colour, 17dp text and the button background, while the
        // others get white 16dp text and no background. One of iv1, iv2 and iv3 marks the
        // selection. Tab 0 shows both totals, tab 1 only income, and tab 2 only payout.
        if (position == 0) {
            mtvIncome.setVisibility(View.VISIBLE);
            mtvPayout.setVisibility(View.VISIBLE);
            tvAll.setTextColor(ResUtils.getColor(R.color.color_e83f3f));
            // TextView.setTextSize(float) takes sp units, so the pixel dimension is converted with
            // px2sp first.
            tvAll.setTextSize(DensityUtils.px2sp(ResUtils.getDimens(R.dimen.dp_17)));
            tvAll.setBackground(ResUtils.getDrawable(R.drawable.shape_assets_btn_bg));
            tvIncome.setTextColor(ResUtils.getColor(R.color.white));
            tvIncome.setTextSize(DensityUtils.px2sp(ResUtils.getDimens(R.dimen.dp_16)));
            tvIncome.setBackground(null);
            tvPay.setTextColor(ResUtils.getColor(R.color.white));
            tvPay.setTextSize(DensityUtils.px2sp(ResUtils.getDimens(R.dimen.dp_16)));
            tvPay.setBackground(null);
            iv1.setVisibility(View.VISIBLE);
            iv2.setVisibility(View.INVISIBLE);
            iv3.setVisibility(View.INVISIBLE);
        } else if (position == 1) {
            mtvIncome.setVisibility(View.VISIBLE);
            mtvPayout.setVisibility(View.GONE);
            tvAll.setTextColor(ResUtils.getColor(R.color.white));
            tvAll.setTextSize(DensityUtils.px2sp(ResUtils.getDimens(R.dimen.dp_16)));
            tvAll.setBackground(null);
            tvIncome.setTextColor(ResUtils.getColor(R.color.color_e83f3f));
            tvIncome.setTextSize(DensityUtils.px2sp(ResUtils.getDimens(R.dimen.dp_17)));
            tvIncome.setBackground(ResUtils.getDrawable(R.drawable.shape_assets_btn_bg));
            tvPay.setTextColor(ResUtils.getColor(R.color.white));
            tvPay.setTextSize(DensityUtils.px2sp(ResUtils.getDimens(R.dimen.dp_16)));
            tvPay.setBackground(null);
            iv1.setVisibility(View.INVISIBLE);
            iv2.setVisibility(View.VISIBLE);
            iv3.setVisibility(View.INVISIBLE);
        } else {
            mtvIncome.setVisibility(View.GONE);
            mtvPayout.setVisibility(View.VISIBLE);
            tvAll.setTextColor(ResUtils.getColor(R.color.white));
            tvAll.setTextSize(DensityUtils.px2sp(ResUtils.getDimens(R.dimen.dp_16)));
            tvAll.setBackground(null);
            tvIncome.setTextColor(ResUtils.getColor(R.color.white));
            tvIncome.setTextSize(DensityUtils.px2sp(ResUtils.getDimens(R.dimen.dp_16)));
            tvIncome.setBackground(null);
            tvPay.setTextColor(ResUtils.getColor(R.color.color_e83f3f));
            tvPay.setTextSize(DensityUtils.px2sp(ResUtils.getDimens(R.dimen.dp_17)));
            tvPay.setBackground(ResUtils.getDrawable(R.drawable.shape_assets_btn_bg));
            iv1.setVisibility(View.INVISIBLE);
            iv2.setVisibility(View.INVISIBLE);
            iv3.setVisibility(View.VISIBLE);
        }
        // Reloads with the new fundType and the unchanged date range.
        getData(fundType, lastPosition);
    }
}
