/*
 * Shows an assets record screen for one currency type: a switch control tied to a ViewPager of
 * three AssetsRecordDetailsFragment pages, a header with total, income and expense amounts, and a
 * popup that picks a time range. initView builds the pages and views, and initData does a first
 * summary load and routes page and switch changes to refreshData. Selecting a page or range ends
 * in updateData, which sets which header amounts are visible and asks AmountDetailPresenter for
 * new data on an IO executor. The result comes back through onAmountDetailResult. Each page's
 * chosen range index is kept in that child fragment's own argument bundle under "spinnerPosition".
 */
package com.hz.wzsdk.ui.ui.fragments.assets;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.resources.ResUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.CustomToolBar;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.ui.adapter.base.TabPagerAdapter;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.core.ui.base.QuickFragment;
import com.hz.wzsdk.core.ui.view.SwitchButton;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.assets.AmountDetailListBean;
import com.hz.wzsdk.ui.ui.fragments.libaray.BaseRcvPagingFragment;
import com.lanmelor.AdManager;
import com.lanmelor.AmountDetailListener;
import com.lanmelor.AmountDetailPresenter;
import com.lanmelor.AppExecutors;
import com.lanmelor.ContactServiceManager;
import com.lanmelor.InjectPresenter;
import com.lanmelor.RecordPopup;
import com.lanmelor.Task2;

import java.util.ArrayList;
import java.util.List;

public class AssetsRecordContainerFragment extends BaseCoreFragment implements AmountDetailListener {

    /**
     * Never changed in the shown code, so the switch always starts on the first tab.
     */
    private int mCurrentIndex = 0;
    private static final String CURRENCY_TYPE = "currencyType";

    /**
     * The currency type travels in the support arguments; initFragments reads it back and falls
     * back to 2 if it is absent.
     */
    public static AssetsRecordContainerFragment newInstance(int currencyType) {
        AssetsRecordContainerFragment assetsRecordContainerFragment = new AssetsRecordContainerFragment();
        Bundle args = new Bundle();
        args.putInt(CURRENCY_TYPE, currencyType);
        assetsRecordContainerFragment.addSupportArguments(args);
        return assetsRecordContainerFragment;
    }

    private SwitchButton switchButton;

    private CustomToolBar toolBar;
    private FrameLayout flAdContainer;
    private LinearLayout llTotal;
    private TextView tvAmount;
    private MultipleTextView mtvIncome;
    private MultipleTextView mtvPayout;
    private FrameLayout flAdContainer2;
    private TextView tvAssetsRecord;

    private int currencyType;

    @InjectPresenter
    private AmountDetailPresenter mPresenter;

    /**
     * Clearing first keeps repeated calls from appending duplicate pages; page indices 0, 1 and 2
     * are the positions that updateData switches on.
     */
    public void initFragments() {
        mFragments.clear();
        currencyType = getSupportArguments().getInt(CURRENCY_TYPE, 2);
        mFragments.add(AssetsRecordDetailsFragment.newInstance(currencyType, 0));
        mFragments.add(AssetsRecordDetailsFragment.newInstance(currencyType, 1));
        mFragments.add(AssetsRecordDetailsFragment.newInstance(currencyType, 2));
    }

    @Override
    public void onAmountDetailResult(AmountDetailListBean bean, boolean isFirstPage) {
        // With no data, a feed ad fills the top container and the amounts keep their previous
        // text.
        if (bean == null) {
            AdManager.getInstance().showFeedAd(_mActivity,
                    flAdContainer, ContentConfig.mBaseFinalBean.getHzAdLocation().getPagetopad());
            return;
        }
        flAdContainer.setVisibility(View.GONE);

        // Math.round gives a long that is promoted back to double, so 12.0 gives 0 and shows "12",
        // while 12.5 gives -0.5 and shows "12.50".
        if (Math.round(bean.getTotalIncomeAmount()) - bean.getTotalIncomeAmount() == 0) {//判断是否为整数
            tvAmount.setText(String.format("%.0f", bean.getTotalIncomeAmount()));//整数去掉小数点
        } else {
            tvAmount.setText(String.format("%.2f", bean.getTotalIncomeAmount()));//不是整数就保留两位小数
        }

        // Empty or null strings are skipped, so the old value stays on screen.
        if (!TextUtils.isEmpty(bean.getIncomeAmount())) {
            mtvIncome.setContentText(bean.getIncomeAmount());
        }
        if (!TextUtils.isEmpty(bean.getExpendAmount())) {
            mtvPayout.setContentText(bean.getExpendAmount());
        }
    }

    /**
     * The first time a page is reached this way, its range is set to index 1, matching the initial
     * load in initData. Later visits reuse the range saved in that page's arguments. For example,
     * the first visit to page 2 shows list.get(1) and calls updateData(2, 1).
     */
    private void refreshData(int position) {
        if (!mFragments.get(mViewPager.getCurrentItem()).getSupportArguments().getBoolean("NotFirstSpinner")) {
            mFragments.get(mViewPager.getCurrentItem()).getSupportArguments().putBoolean("NotFirstSpinner", true);
            tvAssetsRecord.setText(list.get(1));
            mFragments.get(mViewPager.getCurrentItem()).getSupportArguments().putInt("spinnerPosition", 1);
            //点击切换的时候，设置spinner的内容
        }

        // Bundle.getInt returns 0 when the key is missing.
        int spinnerPosition = mFragments.get(mViewPager.getCurrentItem()).getSupportArguments().getInt(
                "spinnerPosition");
        tvAssetsRecord.setText(list.get(spinnerPosition));
        updateData(position, spinnerPosition);
        ((AssetsRecordDetailsFragment) mFragments.get(position)).getData();

    }


    /**
     * A new popup is built on each click and kept in recordPopup so that a back press can dismiss
     * it.
     */
    private void showPop(View v) {
        recordPopup = new RecordPopup(_mActivity, list, new RecordPopup.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                tvAssetsRecord.setText(list.get(position));

                // The range applies only to the page currently showing, and the other pages keep
                // their own saved range.
                BaseRcvPagingFragment spinnerFragment = (BaseRcvPagingFragment) mFragments.get(
                        mViewPager.getCurrentItem());//选中的fragment页面

                Bundle currentdsdsd = spinnerFragment.getSupportArguments();
                // Guarantees there is a bundle to write the range and page reset into.
                if (currentdsdsd == null) {
                    spinnerFragment.setArguments(new Bundle());
                    currentdsdsd = spinnerFragment.getSupportArguments();
                }
                currentdsdsd.putInt("spinnerPosition", position);//保存索引
                currentdsdsd.putInt("page", 1);//点击了改变spinner内容时，必定会重置页面
                // The edited bundle is handed back so the child reads the new range and page when
                // it reloads.
                spinnerFragment.addSupportArguments(currentdsdsd);
                spinnerFragment.spinnerFreshData();
                spinnerFragment.getData();

                // Reloads the header summary for the current page with the newly chosen range.
                updateData(mViewPager.getCurrentItem(), position);
            }
        });

        recordPopup.showAsDropDown(v, 0, 0);
    }

    /**
     * Range labels, where a label's index is the value passed as current to the presenter.
     * initView fills it, so it must be populated before any refreshData or showPop call.
     */
    private List<String> list = new ArrayList<>();

    @Override
    public void initData() {


        // First summary load for page 0 with range index 1, the same default that refreshData
        // gives each page.
        updateData(0, 1);

        AdManager.getInstance().showDefaultBannerAd(_mActivity, flAdContainer2,
                ContentConfig.mBaseFinalBean.getHzAdLocation().getPagebottomad());


        // Both a swipe and a tap on the switch lead to refreshData, so each path reloads the same
        // way.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                refreshData(position);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        switchButton.setOnSwitchListener(new SwitchButton.OnSwitchListener() {
            @Override
            public void onSwitch(View view, int position) {
                refreshData(position);
            }
        });
    }

    private RecordPopup recordPopup;

    @Override
    public void initView() {
        // The pages must exist before the adapter is created from mFragments.
        initFragments();
        // Records a show statistic each time the view is built.
        DelayPutStatHelper.DelayPutStatMnum task_earnings_show = DelayPutStatHelper.DelayPutStatMnum.task_earnings_show;
        DelayPutStatHelper.getInstance().putStat(task_earnings_show.key, task_earnings_show.loc, true);

        list.clear();
        list.add("全部");
        list.add("最近一周");
        list.add("最近一个月");

        switchButton = findViewById(R.id.sb_tab);
        mViewPager = findViewById(R.id.nsp);
        toolBar = findViewById(R.id.tool_bar);
        flAdContainer = findViewById(R.id.fl_ad_container);
        llTotal = findViewById(R.id.ll_total);
        tvAmount = findViewById(R.id.tv_amount);
        mtvIncome = findViewById(R.id.mtv_income);
        mtvPayout = findViewById(R.id.mtv_payout);
        flAdContainer2 = findViewById(R.id.fl_ad_container2);
        tvAssetsRecord = findViewById(R.id.tv_assets_record);
        //导航栏
        mViewPager.setNoScroll(false);
        mViewPager.setAdapter(new TabPagerAdapter<QuickFragment>(
                getChildFragmentManager(), mFragments,ResUtils.getStringArray(R.array.assets_details_type)));
        switchButton.setViewPager(mViewPager);

        // Keeping every page alive preserves each child's arguments and loaded list across
        // switches.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        switchButton.setCurrentItem(mCurrentIndex);
    }

    @Override
    public void initListener() {
        super.initListener();
        toolBar.setOnRightClickListener(new CustomToolBar.OnRightClickListener() {
            @Override
            public void onClick(View view) {
                ContactServiceManager.getInstance().openCustomerService();
            }
        });
        toolBar.setOnBackClickListener(v -> pop());

        tvAssetsRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps so that two popups are not stacked.
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                showPop(v);
            }
        });
    }

    /**
     * Page 0 shows both income and expense, page 1 only income, and page 2 only expense. Any other
     * position leaves visibility unchanged but still loads data.
     */
    private void updateData(int position, int current) {
        if (position == 0) {
            mtvIncome.setVisibility(View.VISIBLE);
            mtvPayout.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            mtvIncome.setVisibility(View.VISIBLE);
            mtvPayout.setVisibility(View.GONE);
        } else if (position == 2) {
            mtvIncome.setVisibility(View.GONE);
            mtvPayout.setVisibility(View.VISIBLE);

        }
        getData(position, current);
        ((AssetsRecordDetailsFragment) mFragments.get(position)).getData();

    }

    /**
     * The presenter call runs on a single IO executor with the fixed values 15 and 1. Its result
     * arrives later through onAmountDetailResult, which updates the views.
     */
    public void getData(int position, int current) {
        AppExecutors.getInstance().executeSingleIo(new Task2() {
            @Override
            public void work(Object... objects) {
                mPresenter.loadAmountDetail(15, 1,
                        position, currencyType, current);

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_assets_details_container;
    }

    @Override
    public boolean onBackPressedSupport() {
        // An open popup is closed, and the back press is still passed to the superclass in the
        // same call.
        if (recordPopup != null && recordPopup.isShowing()) {
            recordPopup.dismiss();
        }
        return super.onBackPressedSupport();
    }
}
