/*
 * Loads invite-related data from the server and hands the results to the attached InviteView2.
 * Each load method first builds a CommonObserver, then, on the IO executor, creates ApiService,
 * builds parameters with no extra input and subscribes the observable to that observer. Each
 * observer adds its Disposable to the shared disposables in onSubscribe. Success, error flags and
 * network failures are all routed back through the view accessors at the end of the file.
 */
package com.lanmelor;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.ui.entity.fdd.FddSignStatusBean;
import com.hz.wzsdk.ui.entity.fission.MultiFissionInfoBean;
import com.hz.wzsdk.ui.entity.invite.InviteConfigBean;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class InvitePresenter extends BasePresenter<InviteView2> {
    /**
     * 获取配置好的邀请活动信息
     */
    public void loadInviteConfig(){
        // Both an error flag and a body that does not map to InviteConfigBean reach the view as
        // getInviteConfig(null), so the view must treat null as failure. On success the bean is
        // passed through unchanged.
        final CommonObserver observer = new CommonObserver<ResultBean>(){
            @Override
            public void onSuccess(ResultBean data) {
                super.onSuccess(data);
                if (!data.getError()) {
                    InviteConfigBean inviteConfigBean = data.getJavaBean(InviteConfigBean.class);
                    if (inviteConfigBean != null){
                        getViewForInviteConfig(InvitePresenter.this).getInviteConfig(inviteConfigBean);
                    } else {
                        getViewForInviteConfigFail(InvitePresenter.this).getInviteConfig(null);
                    }
                } else{
                    getViewForInviteConfigFail(InvitePresenter.this).getInviteConfig(null);
                }
            }

            @Override
            public void onFail(String s) {
                super.onFail(s);
                getViewForInviteFail(InvitePresenter.this).getInviteConfig(null);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Adds this subscription to the presenter's shared disposables, so it is held with
                // the other requests' subscriptions.
                disposables.add(d);
            }
        };
        // Service creation and parameter building run on the IO executor rather than on the
        // calling thread. The observer is captured from the enclosing method, which is why it is
        // declared final.
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                ApiService iGetInfoService = createService(ApiService.class);
                Map<String, Object> map = RequestBodyFactory.buildParams(null);
                Observable<ResultBean> bannerObservable = iGetInfoService.inviteActConfig(map);
                subscribe(bannerObservable, observer);
            }
        });
    }

    /**
     * 多级分销信息
     */
    public void loadMultiFissionInfo(){
        // Unlike the invite config load, the mapped MultiFissionInfoBean is forwarded even if it
        // is null. A server error flag reports data.getMsg() and a network failure reports the
        // failure string, both through multiFissionInfoFail.
        final CommonObserver observer = new CommonObserver<ResultBean>(){
            @Override
            public void onSuccess(ResultBean data) {
                super.onSuccess(data);
                if (!data.getError()) {
                    MultiFissionInfoBean multiFissionBean = data.getJavaBean(MultiFissionInfoBean.class);
                    getViewForMultiFission(InvitePresenter.this).multiFissionInfo(multiFissionBean);
                } else{
                    getViewForMultiFissionInfoFail(InvitePresenter.this).multiFissionInfoFail(data.getMsg());
                }
            }

            @Override
            public void onFail(String s) {
                super.onFail(s);
                getViewForMultiFissionFail(InvitePresenter.this).multiFissionInfoFail(s);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposables.add(d);
            }
        };
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                ApiService iGetInfoService = createService(ApiService.class);
                Map<String, Object> map = RequestBodyFactory.buildParams(null);
                Observable<ResultBean> bannerObservable = iGetInfoService.getMultiFissionInfo(map);
                subscribe(bannerObservable, observer);
            }
        });
    }

    /**
     * 合同状态
     */
    public void loadFddSignStatus(){
        // Follows the multi-fission load: the mapped FddSignStatusBean goes to fddSignStatus even
        // if it is null, while the server message or the failure string goes to fddSignStatusFail.
        final CommonObserver observer = new CommonObserver<ResultBean>(){
            @Override
            public void onSuccess(ResultBean data) {
                super.onSuccess(data);
                if (!data.getError()) {
                    FddSignStatusBean fddSignStatusBean = data.getJavaBean(FddSignStatusBean.class);
                    getViewForFddSignStatus(InvitePresenter.this).fddSignStatus(fddSignStatusBean);
                } else{
                    getViewForFddSignStatusFail(InvitePresenter.this).fddSignStatusFail(data.getMsg());
                }
            }

            @Override
            public void onFail(String s) {
                super.onFail(s);
                getViewForFddFail(InvitePresenter.this).fddSignStatusFail(s);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposables.add(d);
            }
        };
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                ApiService iGetInfoService = createService(ApiService.class);
                Map<String, Object> map = RequestBodyFactory.buildParams(null);
                Observable<ResultBean> bannerObservable = iGetInfoService.getSignStatusById(map);
                subscribe(bannerObservable, observer);
            }
        });
    }

    /**
     * Each of these static accessors returns the same presenter.view field. The anonymous
     * observers call them with InvitePresenter.this to reach the view, and they get whatever view
     * is attached when the callback runs, which may be null.
     */
    public static InviteView2 getViewForMultiFissionFail(InvitePresenter presenter) {
        return presenter.view;
    }

    public static InviteView2 getViewForInviteConfigFail(InvitePresenter presenter) {
        return presenter.view;
    }

    public static InviteView2 getViewForInviteFail(InvitePresenter presenter) {
        return presenter.view;
    }

    public static InviteView2 getViewForFddFail(InvitePresenter presenter) {
        return presenter.view;
    }

    public static InviteView2 getViewForInviteConfig(InvitePresenter presenter) {
        return presenter.view;
    }

    public static InviteView2 getViewForMultiFission(InvitePresenter presenter) {
        return presenter.view;
    }

    public static InviteView2 getViewForFddSignStatusFail(InvitePresenter presenter) {
        return presenter.view;
    }

    public static InviteView2 getViewForMultiFissionInfoFail(InvitePresenter presenter) {
        return presenter.view;
    }

    public static InviteView2 getViewForFddSignStatus(InvitePresenter presenter) {
        return presenter.view;
    }
}
