/*
 * Presenter that loads two sets of invite data from the remote API and passes the results to its
 * view. Each load first builds an observer, then posts a task to the IO executor. That task
 * creates the API service, builds a request body with null params, and subscribes the observer to
 * the call. Each subscription is added to the presenter's disposables when onSubscribe fires.
 * Multi-fission failures reach the view with a message, while invite-config failures always reach
 * it as a null config.
 */
package com.lanmelor;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.ui.entity.fission.MultiFissionInfoBean;
import com.hz.wzsdk.ui.entity.invite.InviteConfigBean;

import io.reactivex.disposables.Disposable;

public class FissionInvitePresenter extends BasePresenter<InviteView> {
    public void loadMultiFissionInfo() {
        // Declared final so the IO runnable below can capture it. The HTTP call itself starts only
        // when that runnable subscribes.
        final CommonObserver<ResultBean> commonDataObserver = new CommonObserver<ResultBean>() {
            @Override // com.hz.wzsdk.common.http.CommonObserver
            public void onSuccess(ResultBean resultBean) {
                super.onSuccess(resultBean);
                // A server-side error and a transport failure both go to multiFissionInfoFail,
                // with the server message or the failure text. On success the bean is passed on as
                // parsed.
                if (!resultBean.getError()) {
                    MultiFissionInfoBean multiFissionInfoBean = resultBean.getJavaBean(MultiFissionInfoBean.class);
                    FissionInvitePresenter.this.view.multiFissionInfo(multiFissionInfoBean);
                } else {
                    FissionInvitePresenter.this.view.multiFissionInfoFail(resultBean.getMsg());
                }
            }

            @Override // com.hz.wzsdk.common.http.CommonObserver
            public void onFail(String str) {
                super.onFail(str);
                FissionInvitePresenter.this.view.multiFissionInfoFail(str);
            }

            @Override // com.hz.wzsdk.common.http.CommonObserver
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                // Keeping the disposable lets the presenter cancel the request later.
                FissionInvitePresenter.this.disposables.add(disposable);
            }
        };
        // Service creation and subscription run on the IO executor, not on the calling thread.
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                FissionInvitePresenter fissionInvitePresenter = FissionInvitePresenter.this;
                fissionInvitePresenter.subscribe(fissionInvitePresenter.createService(ApiService.class).getMultiFissionInfo(RequestBodyFactory.buildParams(null)), commonDataObserver);
            }
        });
    }

    public void loadInviteConfig() {
        final CommonObserver<ResultBean> commonDataObserver = new CommonObserver<ResultBean>() {
            @Override // com.hz.wzsdk.common.http.CommonObserver
            public void onSuccess(ResultBean resultBean) {
                super.onSuccess(resultBean);
                // A server error, a bean that fails to parse to null, or onFail all give the view
                // null, so the view cannot tell these cases apart.
                if (resultBean.getError()) {
                    FissionInvitePresenter.this.view.getInviteConfig(null);
                    return;
                }
                InviteConfigBean inviteConfigBean = resultBean.getJavaBean(InviteConfigBean.class);
                if (inviteConfigBean != null) {
                    FissionInvitePresenter.this.view.getInviteConfig(inviteConfigBean);
                } else {
                    FissionInvitePresenter.this.view.getInviteConfig(null);
                }
            }

            @Override // com.hz.wzsdk.common.http.CommonObserver
            public void onFail(String str) {
                super.onFail(str);
                FissionInvitePresenter.this.view.getInviteConfig(null);
            }

            @Override // com.hz.wzsdk.common.http.CommonObserver
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                FissionInvitePresenter.this.disposables.add(disposable);
            }
        };
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                FissionInvitePresenter fissionInvitePresenter = FissionInvitePresenter.this;
                // Same pattern as loadMultiFissionInfo, but calls the invite-activity config
                // endpoint.
                fissionInvitePresenter.subscribe(fissionInvitePresenter.createService(ApiService.class).inviteActConfig(RequestBodyFactory.buildParams(null)), commonDataObserver);
            }
        });
    }
}
