package com.lanmelor;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.core.entity.MatrixBean;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.ui.entity.achieve.AchieveTaskListBean;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/** Loads the look-around page's recommended apps (one page of the matrix) and its achievement tasks. */
public class LookAroundPresenter extends BasePresenter<LookAroundView> {

    public void loadRecommendApps(final int type, final int pageNum, final int pageSize) {
        final CommonObserver<ResultBean> observer = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                super.onSuccess(resultBean);
                if (view == null) {
                    return;
                }
                if (!resultBean.getError()) {
                    view.onRecAppMatrixSuccess(resultBean.getJavaBean(MatrixBean.class));
                } else {
                    view.onRecAppMatrixFail(resultBean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                if (view != null) {
                    view.onRecAppMatrixFail(msg);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposables.add(d);
            }
        };
        AppExecutors.getInstance().executeSingleIo(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<>();
                params.put("type", type);
                params.put("pageNum", pageNum);
                params.put("pageSize", pageSize);
                subscribe(createService(WzApi.class).getRecAppMatrix(RequestBodyFactory.buildParams(params)), observer);
            }
        });
    }

    public void loadAchieveTask() {
        final CommonObserver<ResultBean> observer = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                super.onSuccess(resultBean);
                if (view == null) {
                    return;
                }
                if (!resultBean.getError()) {
                    view.onAchieveTaskSuccess(resultBean.getJavaBean(AchieveTaskListBean.class));
                } else {
                    view.onAchieveTaskFailed(resultBean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                if (view != null) {
                    view.onAchieveTaskFailed(msg);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                disposables.add(d);
            }
        };
        AppExecutors.getInstance().executeSingleIo(new Runnable() {
            @Override
            public void run() {
                subscribe(createService(ApiService.class).getAchievementList(RequestBodyFactory.buildParams(null)), observer);
            }
        });
    }
}
