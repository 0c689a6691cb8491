package com.lanmelor;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.ui.entity.shortvideo.ShortVideoCategoryBean;
import com.hz.wzsdk.ui.entity.shortvideo.ShortVideoListBean;
import com.hz.wzsdk.ui.entity.task.TaskMainBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * The short-drama tab: its category tags, the dramas of one category page by page, and the task
 * list that the tab's start button opens.
 */
public class ShortVideoPresenter extends BasePresenter<VideoTaskListener> {

    public void requestCategories(String devId) {
        final Map<String, Object> map = new HashMap<>();
        map.put("devId", devId);
        CommonObserver<ResultBean> observer = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                super.onSuccess(resultBean);
                if (!resultBean.getError()) {
                    view.onShortVideoCategoryResult(resultBean.getJavaBean(ShortVideoCategoryBean.class));
                } else {
                    view.onShortVideoCategoryFail(resultBean.getMsg());
                }
            }

            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
                view.onShortVideoCategoryFail(errorMsg);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                disposables.add(disposable);
            }
        };
        AppExecutors.getInstance().executeTask(new Runnable() {
            @Override
            public void run() {
                subscribe(createService(ApiService.class).getShortVideoCategoryList(RequestBodyFactory.buildParams(map)), observer);
            }
        });
    }

    /**
     * One page of dramas. queryType says what the list is filtered by ("category": categoryId);
     * keyword may be null.
     */
    public void requestShortVideoList(String devId, int page, int pageSize, int sortType, String queryType,
                                      String keyword, String categoryId) {
        final Map<String, Object> map = new HashMap<>();
        map.put("devId", devId);
        map.put("pageNum", page);
        map.put("pageSize", pageSize);
        map.put("sortType", sortType);
        map.put("queryType", queryType);
        if (keyword != null) {
            map.put("keyword", keyword);
        }
        map.put("categoryId", categoryId);
        CommonObserver<ResultBean> observer = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                super.onSuccess(resultBean);
                if (!resultBean.getError()) {
                    view.onShortVideoListResult(resultBean.getJavaBean(ShortVideoListBean.class));
                } else {
                    view.onShortVideoListFail(resultBean.getMsg());
                }
            }

            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
                view.onShortVideoListFail(errorMsg);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                disposables.add(disposable);
            }
        };
        AppExecutors.getInstance().executeTask(new Runnable() {
            @Override
            public void run() {
                subscribe(createService(ApiService.class).getShortVideoDetailList(RequestBodyFactory.buildParams(map)), observer);
            }
        });
    }

    /** The task list, as TaskPresenter2.loadTaskList asks it; position is handed back. */
    public void requestTaskList(final int isActivateFirstButton, final int position) {
        CommonObserver<ResultBean> observer = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean resultBean) {
                super.onSuccess(resultBean);
                TaskMainBean taskMainBean = resultBean.getError() ? null : resultBean.getJavaBean(TaskMainBean.class);
                if (taskMainBean != null) {
                    view.onTaskListResult(taskMainBean, position);
                } else {
                    view.onTaskListResultFail(resultBean.getMsg());
                }
            }

            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
                view.onTaskListResultFail(errorMsg);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                disposables.add(disposable);
            }
        };
        AppExecutors.getInstance().executeTask(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> map = new HashMap<>();
                map.put("isActivateFirstButton", isActivateFirstButton);
                subscribe(createService(ApiService.class).queryTask(RequestBodyFactory.buildParams(map)), observer);
            }
        });
    }
}
