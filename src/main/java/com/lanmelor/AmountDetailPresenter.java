/*
 * Fetches pages of fund-list records from ApiService.getFundList and reports each outcome to the
 * view through onAmountDetailResult(bean, failed). Each loader builds a CommonObserver on the
 * calling thread, then builds the request body with RequestBodyFactory.buildHaesParams and
 * subscribes on the AppExecutors IO executor. The observer stores its Disposable in the shared
 * disposables collection from BasePresenter. Every success, empty result or failure ends in
 * exactly one view callback, with null and true on any failure path.
 */
package com.lanmelor;

import android.util.Log;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.ui.entity.assets.AmountDetailListBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class AmountDetailPresenter extends BasePresenter<AmountDetailListener> {

    /**
     * Loads the first page of 10 records with fixed filters, currencyType 2 and fundType 0; unlike
     * loadAmountDetail it sends no type or groupType.
     */
    public void loadDefaultAmountDetail() {
        CommonObserver<ResultBean> commonObserver = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean data) {
                super.onSuccess(data);
                // Here any bean that parses counts as success, even with an empty list, so the
                // view must handle an empty page itself.
                if (!data.getError()) {
                    AmountDetailListBean amountDetailListBean = data.getJavaBean(AmountDetailListBean.class);
                    if (amountDetailListBean != null) {
                        AmountDetailPresenter.this.view.onAmountDetailResult(amountDetailListBean, false);
                        return;
                    }
                }
                // Reached for an error flag or a body that does not parse, so the view sees the
                // same (null, true) as a network failure.
                AmountDetailPresenter.this.view.onAmountDetailResult(null, true);
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                AmountDetailPresenter.this.view.onAmountDetailResult(null, true);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Keeping the Disposable in the presenter's collection lets the request be dropped
                // together with the presenter's other subscriptions.
                disposables.add(d);
            }
        };
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<>();
                params.put("currencyType",2);
                params.put("fundType",0);
                params.put("pageNum",1);
                params.put("pageSize",10);
                subscribe(createService(ApiService.class).getFundList(RequestBodyFactory.buildHaesParams(params)), commonObserver);
            }
        });
    }

    /**
     * Loads one page with caller-chosen paging and filters and always sends type 0. For example,
     * loadAmountDetail(20, 3, 1, 2, 0) asks for records 41 to 60 of fundType 1 and currencyType 2.
     */
    public void loadAmountDetail(final int listPageSize, final int pageNum, int fundType,int currencyType, int groupType) {
        final Map<String, Object> params = new HashMap<>();
        params.put("currencyType",currencyType);
        params.put("fundType",fundType);
        params.put("type",0);
        params.put("pageNum", pageNum);
        params.put("pageSize", listPageSize);
        params.put("groupType",groupType);
        Log.e("pgaipc669", params + "");
        CommonObserver<ResultBean> commonObserver = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean data) {
                super.onSuccess(data);
                if (!data.getError()) {
                    AmountDetailListBean amountDetailListBean = data.getJavaBean(AmountDetailListBean.class);
                    // A parsed bean with a null or empty list is reported as a failure, so a page
                    // past the last one ends paging with (null, true).
                    if (amountDetailListBean != null && amountDetailListBean.getList() != null && amountDetailListBean.getList().size() > 0) {
                        AmountDetailPresenter.this.view.onAmountDetailResult(amountDetailListBean, false);
                        return;
                    }
                }
                AmountDetailPresenter.this.view.onAmountDetailResult(null, true);
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                AmountDetailPresenter.this.view.onAmountDetailResult(null, true);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposables.add(d);
            }
        };

        // The params map is built and logged on the caller thread before the executor runs, so it
        // must not be changed after this call.
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                subscribe(createService(ApiService.class).getFundList(RequestBodyFactory.buildHaesParams(params)), commonObserver);
            }
        });
    }
}
