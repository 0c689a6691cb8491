/*
 * Requests a user's fission income data and passes the results to the attached
 * MultiFissionListener view. Each request method builds a CommonObserver and then hands a task to
 * AppExecutors. That task creates the ApiService, builds the request body through
 * RequestBodyFactory and subscribes the observer. On success the response is mapped to the bean
 * type for that request. A server-side error flag and a transport failure both end in the same
 * multiFissionFail callback. Each subscription's Disposable goes into the shared disposables
 * collection, which lets the presenter cancel requests still in flight.
 */
package com.lanmelor;

import android.text.TextUtils;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.ui.entity.fission.MultiFissionIncomeBean;
import com.hz.wzsdk.ui.entity.fission.MultiFissionIncomeDayStatBean;
import com.hz.wzsdk.ui.entity.fission.MultiFissionIncomeDetailNewBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class MultiFissionPresenter extends BasePresenter<MultiFissionListener> {

    /**
     * //获取我的收益
     */
    public void requestMyIncome() {
        // The observer is created on the calling thread and captured by the task below. Its
        // callbacks are the only path back to the view.
        CommonObserver<ResultBean> responseBodyObservable = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean response) {
                super.onSuccess(response);
                // getError true means the call reached the server but was rejected. The server's
                // message goes to the view instead of a parsed bean.
                if (!response.getError()) {
                    MultiFissionIncomeBean javaBean = response.getJavaBean(MultiFissionIncomeBean.class);
                    view.multiFissionMyIncome(javaBean);
                } else {
                    view.multiFissionFail(response.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                // Network or parsing failures use the same view callback as server errors, so the
                // view handles both alike.
                view.multiFissionFail(msg);
            }


            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Without this line the request could not be cancelled through the presenter's
                // disposables.
                disposables.add(d);
            }
        };
        //在这里要执行一个io操作
        AppExecutors.getInstance().executeTask(new Runnable() {

            @Override
            public void run() {
                // This endpoint takes no parameters, so null is passed to buildParams.
                subscribe(createService(ApiService.class).getProfitSummary(RequestBodyFactory.buildParams(null)), responseBodyObservable);
            }
        });
    }

    /**
     * 按日统计收益
     */
    public void requestIncomeDayStat(String timeStart, String timeEnd, int pageNum, int pageSize) {
        // The observer follows the same pattern as requestMyIncome but parses a
        // MultiFissionIncomeDayStatBean and reports through multiFissionMyIncomeDayStat.
        CommonObserver<ResultBean> responseBodyObservable = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean response) {
                super.onSuccess(response);
                if (!response.getError()) {
                    MultiFissionIncomeDayStatBean javaBean = response.getJavaBean(MultiFissionIncomeDayStatBean.class);
                    view.multiFissionMyIncomeDayStat(javaBean);
                } else {
                    view.multiFissionFail(response.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                view.multiFissionFail(msg);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposables.add(d);
            }
        };
        //在这里要执行一个io操作
        AppExecutors.getInstance().executeTask(new Runnable() {

            @Override
            public void run() {
                // The map holds both strings and boxed ints, which is why its values are typed
                // Object. The time bounds are passed exactly as the caller gives them, null
                // included.
                Map<String, Object> params = new HashMap<>();
                params.put("timeStart", timeStart);
                params.put("timeEnd", timeEnd);
                params.put("pageSize", pageSize);
                params.put("pageNum", pageNum);
                subscribe(createService(ApiService.class).getIncomeDayStat(RequestBodyFactory.buildParams(params)), responseBodyObservable);
            }
        });

    }

    /**
     * 收益列表详情
     *
     * @param withdrawMemberId 选传，为空时不传
     */
    public void requestIncomeDetail(String timeStart, String timeEnd, String withdrawMemberId, int pageNum, int pageSize, int inviteType) {
        // Success produces a MultiFissionIncomeDetailNewBean, which is delivered through
        // multiFissionMyIncomeDetail. Failures take the same route as in the other requests.
        CommonObserver<ResultBean> responseBodyObservable = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean response) {
                super.onSuccess(response);
                if (!response.getError()) {
                    MultiFissionIncomeDetailNewBean javaBean = response.getJavaBean(MultiFissionIncomeDetailNewBean.class);
                    view.multiFissionMyIncomeDetail(javaBean);
                } else {
                    view.multiFissionFail(response.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                view.multiFissionFail(msg);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposables.add(d);
            }
        };
        AppExecutors.getInstance().executeTask(new Runnable() {

            @Override
            public void run() {
                Map<String, Object> params = new HashMap<>();
                params.put("timeStart", timeStart);
                params.put("timeEnd", timeEnd);
                // A null or empty member id leaves the key out of the request completely, rather
                // than sending it with an empty value.
                if (!TextUtils.isEmpty(withdrawMemberId)) {
                    params.put("withdrawMemberId", withdrawMemberId);
                }
                params.put("pageSize", pageSize);
                params.put("pageNum", pageNum);
                params.put("inviteType", inviteType);
                subscribe(createService(ApiService.class).getProfitDetail(RequestBodyFactory.buildParams(params)), responseBodyObservable);
            }
        });

    }

}
