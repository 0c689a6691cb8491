/*
 * Presenter that loads a task list and a task process detail from ApiService and hands the results
 * to its TaskListListener view. Each load first builds a CommonObserver, then on an AppExecutors
 * task puts a single parameter in a map, builds the request body with RequestBodyFactory and
 * subscribes. Each subscription's Disposable is added to the disposables collection from
 * BasePresenter. The static getters all return the same view field, one getter per outcome.
 */
package com.lanmelor;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.core.entity.home.TaskProcessDetailBean;
import com.hz.wzsdk.ui.entity.task.TaskMainBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class TaskPresenter2 extends BasePresenter<TaskListListener>{

    /**
     * page is not sent to the server; it is only passed back to onTaskListResult along with a
     * successful result.
     */
    public void loadTaskList(int isActivateFirstButton, int page){
        CommonObserver<ResultBean> commonObserver = new CommonObserver<ResultBean>(){

            @Override
            public void onSuccess(ResultBean resultBean) {
                super.onSuccess(resultBean);
                // Three outcomes reach the view: a parsed bean goes to onTaskListResult, a bean
                // that parses to null gives onTaskListResultFail(null), and an error flag gives
                // onTaskListResultFail with the server message.
                if(!resultBean.getError()){
                    TaskMainBean taskMainBean = resultBean.getJavaBean(TaskMainBean.class);
                    if(taskMainBean != null){
                        ((TaskListListener) getListView(TaskPresenter2.this)).onTaskListResult(taskMainBean, page);
                    }else {
                        ((TaskListListener) getListEmptyView(TaskPresenter2.this)).onTaskListResultFail(null);
                    }
                }else{
                    ((TaskListListener) getListFailView(TaskPresenter2.this)).onTaskListResultFail(resultBean.getMsg());
                }
            }

            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
                ((TaskListListener) getListErrorView(TaskPresenter2.this)).onTaskListResultFail(errorMsg);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                // Adding the disposable to the shared disposables lets this request be disposed
                // together with the presenter's other subscriptions.
                disposables.add(disposable);
            }
        };

        // The observer is created on the caller's thread, while the map and request are built
        // inside the executor task; isActivateFirstButton is the only request parameter.
        AppExecutors.getInstance().executeTask(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> map = new HashMap<>();
                map.put("isActivateFirstButton", isActivateFirstButton);
                subscribe(createService(ApiService.class).queryTask(RequestBodyFactory.buildParams(map)), commonObserver);
            }
        });

    }


    /**
     * processSource is sent as the request parameter and also passed back to both the success and
     * the failure callbacks.
     */
    public void loadTaskProcessDetail(int processSource){
        CommonObserver<ResultBean> commonObserver = new CommonObserver<ResultBean>(){

            @Override
            public void onSuccess(ResultBean resultBean) {
                super.onSuccess(resultBean);
                if(!resultBean.getError()){
                    // Unlike the list load, there is no null check here, so the bean is passed to
                    // onTaskProcessDetail even if it parses to null.
                    TaskProcessDetailBean taskProcessDetailBean = resultBean.getJavaBean(TaskProcessDetailBean.class);
                    ((TaskListListener) getDetailView(TaskPresenter2.this)).onTaskProcessDetail(taskProcessDetailBean, processSource);
                }else{
                    ((TaskListListener) getDetailFailView(TaskPresenter2.this)).onTaskProcessDetailFail(resultBean.getMsg(), processSource);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                super.onFail(errorMsg);
                ((TaskListListener) getDetailErrorView(TaskPresenter2.this)).onTaskProcessDetailFail(errorMsg, processSource);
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
                map.put("processSource", processSource);
                subscribe(createService(ApiService.class).getTaskProcessDetail(RequestBodyFactory.buildParams(map)), commonObserver);
            }
        });

    }

    /**
     * Every static getter returns the same view field, so which getter a callback uses does not
     * change which view is called.
     */
    public static BaseView getListFailView(TaskPresenter2 presenter) {
        return presenter.view;
    }

    public static BaseView getDetailFailView(TaskPresenter2 presenter) {
        return presenter.view;
    }

    public static BaseView getDetailErrorView(TaskPresenter2 presenter) {
        return presenter.view;
    }

    public static BaseView getListView(TaskPresenter2 presenter) {
        return presenter.view;
    }

    public static BaseView getDetailView(TaskPresenter2 presenter) {
        return presenter.view;
    }

    public static BaseView getListEmptyView(TaskPresenter2 presenter) {
        return presenter.view;
    }

    public static BaseView getListErrorView(TaskPresenter2 presenter) {
        return presenter.view;
    }

}
