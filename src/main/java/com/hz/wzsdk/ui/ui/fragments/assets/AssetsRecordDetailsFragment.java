/*
 * Shows one paged list of amount records for the currency and fund type given to newInstance,
 * built on the BaseRcvPagingFragment paging base. getData reads those arguments and asks
 * AmountDetailPresenter for 15 records of the current page on an IO thread. The presenter calls
 * onAmountDetailResult, which hands the result back to the base class through getDataCallBack. The
 * adapter's ads are released in onDestroy.
 */
package com.hz.wzsdk.ui.ui.fragments.assets;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.assets.AmountDetailListBean;
import com.hz.wzsdk.ui.ui.adapter.assets.AssetsRecordDetailsAdapter;
import com.hz.wzsdk.ui.ui.fragments.libaray.BaseRcvPagingFragment;
import com.lanmelor.AmountDetailListener;
import com.lanmelor.AmountDetailPresenter;
import com.lanmelor.AppExecutors;
import com.lanmelor.InjectPresenter;
import com.lanmelor.Task2;

public class AssetsRecordDetailsFragment extends BaseRcvPagingFragment<AmountDetailListBean.AmountDetailBean> implements AmountDetailListener {

    private static final String CURRENCY_TYPE = "currencyType";
    private static final String FUND_TYPE = "fundType";
    private static final String GROUP_TYPE = "groupType";
    private int fundType;
    private int currencyType;
    private int groupType;

    /**
     * Stores both values in the support arguments for getData to read back. No group type is
     * stored here.
     */
    public static AssetsRecordDetailsFragment newInstance(int currencyType, int fundType) {
        AssetsRecordDetailsFragment fragment = new AssetsRecordDetailsFragment();

        Bundle args = new Bundle();
        args.putInt(CURRENCY_TYPE, currencyType);
        args.putInt(FUND_TYPE, fundType);
        fragment.addSupportArguments(args);

        return fragment;
    }

    @InjectPresenter
    private AmountDetailPresenter mPresenter;


    @Override
    public void initData() {

    }

    @Override
    public void getData() {
        // Missing arguments fall back to fund type 0 and currency type 2. groupType is read from
        // the "spinnerPosition" key, which newInstance does not set, so it is 1 unless that key is
        // added to the arguments elsewhere.
        fundType = getSupportArguments().getInt(FUND_TYPE, 0);
        currencyType = getSupportArguments().getInt(CURRENCY_TYPE, 2);
        groupType = getSupportArguments().getInt("spinnerPosition", 1);

        // page is a base-class field and is read when the task runs, so it reflects the page the
        // base class is loading at that moment.
        AppExecutors.getInstance().executeSingleIo(new Task2() {
            @Override
            public void work(Object... params) {
                mPresenter.loadAmountDetail(15, page, fundType, currencyType, groupType);
            }
        });
    }

    @Override
    public void initLayoutManager() {
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        mRecycle.setLayoutManager(llm);
        mRecycle.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                //设置偏移间隙
                if (parent.getChildAdapterPosition(view) == 0)
                    outRect.top = (int) parent.getResources().getDimension(R.dimen.dp_3);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is cast back to the AssetsRecordDetailsAdapter that initAdapter created so
        // its ads can be released.
        if (mAdapter != null) {
            ((AssetsRecordDetailsAdapter) mAdapter).destroyAd();
        }
    }

    @Override
    public void initAdapter() {
        mAdapter = new AssetsRecordDetailsAdapter(getActivity());
    }

    @Override
    public void onAmountDetailResult(AmountDetailListBean bean, boolean isLastPage) {
        // Passes the page and its last-page flag unchanged to the base class's paging logic.
        getDataCallBack(bean, isLastPage);
    }

}
