/*
 * Fetches one page of withdrawal records for the attached view. loadWithdrawalRecords builds an
 * observer, then on an IO executor builds the request body and subscribes the service call to it.
 * A non-empty list reaches the view with false, while an empty or missing list, an error flag or a
 * failure all reach it as null with true. Each subscription's Disposable is added to disposables.
 */
package com.lanmelor;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.ui.entity.assets.WithdrawalRecordListBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 提现记录
 */
public class WithdrawalRecordPresenter extends BasePresenter<WithdrawalRecordView> {

    /**
     * Each call asks for 15 records of the given pageNum with walletType fixed to 1.
     */
    public void loadWithdrawalRecords(final int pageNum) {
        CommonObserver<ResultBean> callback = new CommonObserver<ResultBean>() {

            @Override
            public void onSuccess(ResultBean resultBean) {
                super.onSuccess(resultBean);
                // A response whose list is empty gives the view (null, true), the same signal as
                // an error or a failed request.
                if (!resultBean.getError()) {
                    WithdrawalRecordListBean recordListBean = resultBean.getJavaBean(WithdrawalRecordListBean.class);
                    if (recordListBean != null && recordListBean.getList() != null && recordListBean.getList().size() > 0) {
                        ((WithdrawalRecordView) getViewForRecords(WithdrawalRecordPresenter.this)).onWithdrawalRecordResult(recordListBean, false);
                    } else {
                        ((WithdrawalRecordView) getViewForList(WithdrawalRecordPresenter.this)).onWithdrawalRecordResult(null, true);
                    }
                } else {
                    ((WithdrawalRecordView) getOuterView(WithdrawalRecordPresenter.this)).onWithdrawalRecordResult(null, true);
                }
            }

            @Override
            public void onFail(String s) {
                super.onFail(s);
                ((WithdrawalRecordView) getViewForFailure(WithdrawalRecordPresenter.this)).onWithdrawalRecordResult(null, true);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                // Keeping the Disposable in disposables lets this request be disposed along with
                // the presenter's other subscriptions.
                disposables.add(disposable);
            }
        };


        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> param = new HashMap<>();
                param.put("pageNum", pageNum);
                param.put("pageSize", 15);
                param.put("walletType", 1);
                subscribe(createService(ApiService.class).getWithdrawRec(RequestBodyFactory.buildParams(param)), callback);
            }
        });
    }

    /**
     * All four accessors below return presenter.view unchanged, so each branch of the observer
     * reaches the same view.
     */
    public static BaseView getOuterView(WithdrawalRecordPresenter presenter) {
        return presenter.view;
    }

    public static BaseView getViewForRecords(WithdrawalRecordPresenter presenter) {
        return presenter.view;
    }

    public static BaseView getViewForList(WithdrawalRecordPresenter presenter) {
        return presenter.view;
    }

    public static BaseView getViewForFailure(WithdrawalRecordPresenter presenter) {
        return presenter.view;
    }
}
