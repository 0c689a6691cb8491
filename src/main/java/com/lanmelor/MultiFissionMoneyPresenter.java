/*
 * Requests the user's wallet from ApiService and reports either the parsed MultiFissionMyMoneyBean
 * or a failure message to the attached view. The request is issued on the IO executor, and its
 * subscription is added to the presenter's disposables.
 */
package com.lanmelor;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.ui.entity.fission.MultiFissionMyMoneyBean;

import io.reactivex.disposables.Disposable;

public class MultiFissionMoneyPresenter extends BasePresenter<MultiFissionMoneyView> {
    public void loadMultiFissionMoney() {
        // The observer is built first so that the IO task below can subscribe it to the request.
        CommonObserver observerSubscribe = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                super.onSuccess(resultBean);
                // A response that arrives but is flagged as an error goes to the failure callback
                // with its message, the same path a transport failure takes.
                if (!resultBean.getError()) {
                    MultiFissionMoneyView moneyView = MultiFissionMoneyPresenter.this.view;
                    moneyView.multiFissionMyMoney(resultBean.getJavaBean(MultiFissionMyMoneyBean.class));
                    return;
                }
                MultiFissionMoneyPresenter.this.view.multiFissionMyMoneyFail(resultBean.getMsg());
            }

            @Override
            public void onFail(String str) {
                super.onFail(str);
                MultiFissionMoneyPresenter.this.view.multiFissionMyMoneyFail(str);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                // Keeping the disposable in the presenter's disposables ties the request to that
                // collection.
                MultiFissionMoneyPresenter.this.disposables.add(disposable);
            }
        };
        // Only the service call and subscription run on the IO executor; the callbacks go to the
        // view.
        AppExecutors.getInstance().executeIo(new Runnable() {

            public void run() {
                MultiFissionMoneyPresenter multiFissionMoneyPresenter = MultiFissionMoneyPresenter.this;
                // The request parameters are built with a null argument.
                multiFissionMoneyPresenter.subscribe(multiFissionMoneyPresenter.createService(ApiService.class).getMyWallet(RequestBodyFactory.buildParams(null)), observerSubscribe);
            }
        });
    }
}
