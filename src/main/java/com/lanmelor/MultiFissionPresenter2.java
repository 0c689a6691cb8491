/*
 * Loads two remote results for an invite view and hands each result to it. Each method builds its
 * observer on the caller's thread. It then creates the API service on the IO executor and
 * subscribes the request to that observer there. Every subscription's Disposable is added to the
 * presenter's shared disposables collection.
 */
package com.lanmelor;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.ui.entity.fission.MultiFissionInfoBean;
import com.hz.wzsdk.ui.entity.invite.InviteConfigBean;

import io.reactivex.disposables.Disposable;

public class MultiFissionPresenter2 extends BasePresenter<InviteView> {

    public void loadMultiFissionInfo() {
        CommonObserver commonObserver = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean result) {
                super.onSuccess(result);
                // An error result goes to the failure callback with the result's message, which is
                // the same callback a transport failure uses.
                if (result.getError()) {
                    view.multiFissionInfoFail(result.getMsg());
                } else {
                    MultiFissionInfoBean bean = result.getJavaBean(MultiFissionInfoBean.class);
                    view.multiFissionInfo(bean);
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                view.multiFissionInfoFail(msg);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Adding the Disposable here puts this request in the same collection as every
                // other subscription of the presenter.
                disposables.add(d);
            }
        };
        // Creating the service and subscribing run on the IO executor, not on the calling thread.
        AppExecutors.getInstance().executeIo(() -> {
            ApiService service = createService(ApiService.class);
            subscribe(service.getMultiFissionInfo(RequestBodyFactory.buildParams(null)), commonObserver);
        });
    }

    public void loadInviteConfig() {
        CommonObserver commonObserver = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean result) {
                super.onSuccess(result);
                // An error result, a null bean and a failure all end in getInviteConfig(null), so
                // the view gets one call, and a null there means no config.
                if (!result.getError()) {
                    InviteConfigBean bean = result.getJavaBean(InviteConfigBean.class);
                    if (bean != null) {
                        view.getInviteConfig(bean);
                        return;
                    }
                }
                view.getInviteConfig(null);
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                view.getInviteConfig(null);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposables.add(d);
            }
        };
        AppExecutors.getInstance().executeIo(() -> {
            ApiService service = createService(ApiService.class);
            subscribe(service.inviteActConfig(RequestBodyFactory.buildParams(null)),
                    commonObserver);
        });
    }

}
