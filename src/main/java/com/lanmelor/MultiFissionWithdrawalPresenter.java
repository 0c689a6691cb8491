/*
 * loadWithdrawalDetail builds its observer first. It then builds the request parameters on the IO
 * executor and subscribes the service call to that observer. If the response's error flag is
 * false, the response is converted into a MultiFissionInviteWithdrawalDetailBean and sent to
 * multiFissionWithdrawalDetail. A flagged error or a failed request both end in
 * multiFissionWithdrawalDetailFail with a message.
 */
package com.lanmelor;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.ui.entity.fission.MultiFissionInviteWithdrawalDetailBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads a withdrawal's detail and reports the result to the attached MultiFissionWithdrawalDetailView.
 */
public class MultiFissionWithdrawalPresenter extends BasePresenter<MultiFissionWithdrawalDetailView> {

    public void loadWithdrawalDetail(final String withdrawId) {
        CommonObserver observer = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean md) {
                super.onSuccess(md);
                // A false error flag means the body is parsed into the bean; otherwise the
                // server's message goes to the failure callback.
                if (!md.getError()) {
                    MultiFissionInviteWithdrawalDetailBean data = md.getJavaBean(MultiFissionInviteWithdrawalDetailBean.class);
                    ((MultiFissionWithdrawalDetailView) getViewForSuccess(MultiFissionWithdrawalPresenter.this)).multiFissionWithdrawalDetail(data);
                } else {
                    ((MultiFissionWithdrawalDetailView) getViewForError(MultiFissionWithdrawalPresenter.this)).multiFissionWithdrawalDetailFail(md.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                // A request failure uses the same view callback as a server error, so the view
                // tells them apart only by the message.
                super.onFail(msg);
                ((MultiFissionWithdrawalDetailView) getViewForFail(MultiFissionWithdrawalPresenter.this)).multiFissionWithdrawalDetailFail(msg);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // The subscription is stored in the inherited disposables collection so it can be
                // disposed together with the presenter's other requests.
                disposables.add(d);
            }
        };

        // withdrawId is final so the anonymous Runnable can capture it; building the parameters
        // and subscribing both happen off the caller's thread.
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap();
                params.put("withdrawId", withdrawId);
                subscribe(createService(ApiService.class).getMultiFissionWithdrawDetail(RequestBodyFactory.buildParams(params)), observer);
            }
        });
    }

    /**
     * The three accessors return the same view field; the callbacks cast it to
     * MultiFissionWithdrawalDetailView, so the attached view must be of that type.
     */
    public static BaseView getViewForFail(MultiFissionWithdrawalPresenter ofView) {
        return ofView.view;
    }

    public static BaseView getViewForSuccess(MultiFissionWithdrawalPresenter ofView) {
        return ofView.view;
    }

    public static BaseView getViewForError(MultiFissionWithdrawalPresenter ofView) {
        return ofView.view;
    }
}
