/*
 * Loads one page of withdrawal records for the view. loadWithdrawalList builds an observer that
 * converts a result without an error into MultiFissionInviteWithdrawalListNewBean and passes it to
 * the view. It sends error messages and request failures to the view's fail method and adds its
 * subscription to disposables. The request is built and subscribed on the IO executor with
 * endTime, pageNum, pageSize and a fixed walletType of 2.
 */
package com.lanmelor;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.ui.entity.fission.MultiFissionInviteWithdrawalListNewBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class WithdrawalListPresenter extends BasePresenter<MultiFissionWithdrawalView> {

    /**
     * 多重裂变提现记录
     */
    public void loadWithdrawalList(String endTime, int pageNum, int pageSize) {
        CommonObserver<ResultBean> mObserver = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                super.onSuccess(resultBean);
                // When getError is true the server reported an error, so its message goes to the
                // fail callback and no data is parsed.
                if (!resultBean.getError()) {
                    MultiFissionInviteWithdrawalListNewBean data = resultBean.getJavaBean(MultiFissionInviteWithdrawalListNewBean.class);
                    view.multiFissionWithdrawalList(data);
                } else {
                    view.multiFissionWithdrawalListFail(resultBean.getMsg());
                }
            }

            @Override
            public void onFail(String s) {
                super.onFail(s);
                view.multiFissionWithdrawalListFail(s);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // The subscription is kept in the presenter's disposables together with its other
                // subscriptions.
                disposables.add(d);
            }
        };
        // The observer is created first and captured by this runnable, which builds the parameters
        // and subscribes off the calling thread.
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<>();
                params.put("endTime", endTime);
                params.put("pageNum", pageNum);
                params.put("pageSize", pageSize);
                params.put("walletType", 2);
                subscribe(createService(ApiService.class).getWithdrawList(RequestBodyFactory.buildParams(params)), mObserver);
            }
        });
    }
}
