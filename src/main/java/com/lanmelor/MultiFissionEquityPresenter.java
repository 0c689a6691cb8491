package com.lanmelor;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.ui.entity.fission.MultiFissionEquityBean;
import com.hz.wzsdk.ui.entity.invite.InviteConfigBean;

import io.reactivex.disposables.Disposable;

/**
 * The multi-level invite equity page: the user's equity and the invite rules, each in its own
 * request.
 */
public class MultiFissionEquityPresenter extends BasePresenter<InviteEquityView> {

    public void loadMyEquity() {
        final CommonObserver<ResultBean> observer = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                super.onSuccess(resultBean);
                if (resultBean.getError()) {
                    view.myEquityFail(resultBean.getMsg());
                } else {
                    view.myEquitySuccess(resultBean.getJavaBean(MultiFissionEquityBean.class));
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                view.myEquityFail(error);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                disposables.add(disposable);
            }
        };
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                subscribe(createService(ApiService.class).getMyEquity(RequestBodyFactory.buildParams(null)), observer);
            }
        });
    }

    /** Any failure hands null to the view. */
    public void loadInviteConfig() {
        final CommonObserver<ResultBean> observer = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                super.onSuccess(resultBean);
                view.getInviteConfig(resultBean.getError() ? null : resultBean.getJavaBean(InviteConfigBean.class));
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                view.getInviteConfig(null);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                disposables.add(disposable);
            }
        };
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                subscribe(createService(ApiService.class).inviteActConfig(RequestBodyFactory.buildParams(null)), observer);
            }
        });
    }
}
