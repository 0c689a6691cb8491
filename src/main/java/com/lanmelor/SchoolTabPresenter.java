/*
 * Runs two independent loads. The school home page request is built from a created ApiService and
 * subscribed on the IO executor. The user info is fetched through the DataApi singleton's
 * callback. Each outcome, errors included, ends in one view callback, and the school tab
 * subscription is added to the presenter's shared disposables.
 */
package com.lanmelor;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.core.api.DataApi;
import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.ui.entity.jwschool.JwSchoolTabBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * Loads the school tab page and the user info, and delivers both results to MineView.
 */
public class SchoolTabPresenter extends BasePresenter<MineView> {
    public void loadSchoolTab() {
        // The observer is built on the calling thread and captured by the Runnable, and it is
        // subscribed later on the IO thread.
        final CommonObserver<ResultBean> commonObserver = new CommonObserver<ResultBean>() {
            @Override // com.hz.wzsdk.common.http.CommonObserver
            public void onSuccess(ResultBean resultBean) {
                super.onSuccess(resultBean);
                // A response that arrives but carries an error flag is reported as a failure with
                // the server message, and it is not parsed into a bean.
                if (resultBean.getError()) {
                    SchoolTabPresenter.this.view.OnSchoolTabFail(resultBean.getMsg());
                    return;
                }
                JwSchoolTabBean javaBean = resultBean.getJavaBean(JwSchoolTabBean.class);
                SchoolTabPresenter.this.view.OnSchoolTab(javaBean);
            }

            @Override // com.hz.wzsdk.common.http.CommonObserver
            public void onFail(String str) {
                super.onFail(str);
                SchoolTabPresenter.this.view.OnSchoolTabFail(str);
            }

            @Override // com.hz.wzsdk.common.http.CommonObserver, io.reactivex.Observer
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                // Stores the subscription handle in the presenter's disposables so that it is
                // tracked with the presenter's other requests.
                SchoolTabPresenter.this.disposables.add(disposable);
            }
        };
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                SchoolTabPresenter schoolTabPresenter = SchoolTabPresenter.this;
                // The request body is built from an empty parameter map, so the request carries no
                // page-specific parameters.
                schoolTabPresenter.subscribe(schoolTabPresenter.createService(ApiService.class).getSchoolHomePage(RequestBodyFactory.buildParams(new HashMap<>())), commonObserver);
            }
        });
    }

    public void loadMineInfo(boolean z) {
        DataApi.getInstance().getUserInfo(new DataApi.OnUserInfoCallback() {
            @Override // com.hz.wzsdk.core.api.DataApi.OnUserInfoCallback
            public void onUserInfo(MineInfo mineInfo) {
                SchoolTabPresenter.this.view.onMineInfoResult(mineInfo);
            }

            @Override // com.hz.wzsdk.core.api.DataApi.OnUserInfoCallback
            public void onFail(String str) {
                // A failure reaches the view as a null MineInfo, not as a separate error callback,
                // so onMineInfoResult must treat null as a failed load.
                SchoolTabPresenter.this.view.onMineInfoResult(null);
            }
        });
    }
}
