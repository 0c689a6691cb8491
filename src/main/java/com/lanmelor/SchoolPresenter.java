/*
 * Requests school tab data, lesson data and a click report, then hands the results to the
 * presenter's view. Each load method builds a CommonObserver and posts the network call to the
 * shared IO executor. There a service from createService is subscribed with that observer. A
 * success with no error flag becomes a bean for the view; a flagged error or a failed request
 * passes a message to the view's fail callback. Each observer adds its Disposable to disposables
 * when subscribed.
 */
package com.lanmelor;

import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.ui.entity.jwschool.JwSchoolLessonBean;
import com.hz.wzsdk.ui.entity.jwschool.JwSchoolTabBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class SchoolPresenter extends BasePresenter<SchoolView> {

    public void loadSchoolTab(){
        CommonObserver<ResultBean> commonObserver = new CommonObserver<ResultBean>(){
            @Override
            public void onSuccess(ResultBean resultBean) {
                super.onSuccess(resultBean);
                // When getError is false the body holds usable data; otherwise the server's
                // message goes to the same fail callback used for network failures.
                if (!resultBean.getError()) {
                    JwSchoolTabBean bean = resultBean.getJavaBean(JwSchoolTabBean.class);
                    getTabView(SchoolPresenter.this).OnSchoolTab(bean);

                } else {
                    getTabSuccessFailView(SchoolPresenter.this).OnSchoolTabFail(resultBean.getMsg());
                }
            }

            @Override
            public void onFail(String e) {
                super.onFail(e);
                getTabFailView(SchoolPresenter.this).OnSchoolTabFail(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Keeps this request's subscription in the presenter's disposables collection
                // alongside those of the other requests.
                disposables.add(d);
            }
        };

        // The service is created and subscribed on the IO executor, not on the calling thread; the
        // Runnable captures the observer built above.
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                ApiService api = createService(ApiService.class);
                // The tab request uses signed default params and sends no extra fields, unlike the
                // two id-based loads.
                subscribe(api.getSchoolHomePage(RequestBodyFactory.getSignedParams()), commonObserver);
            }
        });

    }
    public void loadTutorialDetail(final int tutorialId){

        CommonObserver<ResultBean> observer = new CommonObserver<ResultBean>(){

            // Only failures are surfaced, as a toast with the message; success goes to the base
            // observer and nothing reaches the view.
            @Override
            public void onFail(String e) {
                super.onFail(e);
                ToastUtils.toast(e);
            }

            @Override
            public void onSuccess(ResultBean resultBean) {
                super.onSuccess(resultBean);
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
                ApiService api = createService(ApiService.class);
                Map<String, Object> map = new HashMap<>();
                // The id is boxed into the map that the request body is built from; the lesson
                // load does the same with classId.
                map.put("tutorialId",tutorialId);
                subscribe(api.reportSchoolClick(RequestBodyFactory.buildParams(map)), observer);
            }
        });
    }


    public void loadSchoolLessonData(final int classId){

        CommonObserver<ResultBean> commonObserver = new CommonObserver<ResultBean>(){
            @Override
            public void onSuccess(ResultBean resultBean) {
                super.onSuccess(resultBean);
                if (!resultBean.getError()) {
                    JwSchoolLessonBean bean = resultBean.getJavaBean(JwSchoolLessonBean.class);
                    getLessonDataView(SchoolPresenter.this).OnSchoolLessonData(bean);

                } else {
                    getLessonDataFailView(SchoolPresenter.this).OnSchoolLessonDataFail(resultBean.getMsg());
                }
            }

            @Override
            public void onFail(String e) {
                super.onFail(e);
                getLessonFailView(SchoolPresenter.this).OnSchoolLessonDataFail(e);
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
                ApiService api = createService(ApiService.class);
                Map<String, Object> map = new HashMap<>();
                map.put("classId",classId);
                subscribe(api.getSchoolList( RequestBodyFactory.buildParams(map)), commonObserver);
            }
        });

    }

    /**
     * All six accessors return the same view field; the observers reach the view through them.
     */
    public static SchoolView getLessonFailView(SchoolPresenter presenter) {
        return presenter.view;
    }

    public static SchoolView getTabFailView(SchoolPresenter presenter) {
        return presenter.view;
    }

    public static SchoolView getLessonDataView(SchoolPresenter presenter) {
        return presenter.view;
    }

    public static SchoolView getTabSuccessFailView(SchoolPresenter presenter) {
        return presenter.view;
    }

    public static SchoolView getLessonDataFailView(SchoolPresenter presenter) {
        return presenter.view;
    }

    public static SchoolView getTabView(SchoolPresenter presenter) {
        return presenter.view;
    }
}
