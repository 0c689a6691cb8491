/*
 * Handles the reply to one config fetch started by ConfigFetchTask. A good reply stores the bean
 * in the task's manager cache under the task's type. onFail schedules a delayed retry through the
 * manager, so consecutive failures keep chaining new tasks.
 */
package com.lanmelor;

import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.core.entity.config.ContactServiceBean;

import io.reactivex.disposables.Disposable;

public class ConfigFetchObserver extends CommonObserver<ResultBean> {
    public final ConfigFetchTask task;

    public ConfigFetchObserver(ConfigFetchTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(ResultBean response) {
        super.onSuccess(response);
        // An error-flagged reply or null data is dropped: nothing is cached and no retry is
        // scheduled.
        if (!response.getError()) {
            ContactServiceBean data = response.getJavaBean(ContactServiceBean.class);
            if (data != null) {
                ContactServiceManager.getContactServices(task.manager).put(task.type, data);
            }
        }
    }

    @Override
    public void onFail(String message) {
        super.onFail(message);
        ContactServiceManager.retryFetchDelayedFor(task.manager, task.type);
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
    }
}
